package com.privalio.actions;

import org.rekotlin.Action;

/**
 * Marks that an emergency contact was removed.
 */
public final class FriendRemoved implements Action {
}
