package com.privalio.actions;

import org.rekotlin.Action;

/**
 * Marks that accepting an invite has started; only its class carries meaning.
 */
public final class AcceptInviteRequested implements Action {
}
