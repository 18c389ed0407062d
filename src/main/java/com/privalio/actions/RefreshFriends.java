package com.privalio.actions;

import org.rekotlin.Action;

/**
 * Resets the emergency contact state after a change.
 */
public final class RefreshFriends implements Action {
}
