package com.privalio.actions;

import org.rekotlin.Action;

/**
 * Marks that answering an invite has started; only its class carries meaning.
 */
public final class InviteSentAction implements Action {
}
