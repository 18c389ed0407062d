package com.privalio.redux.actions;

import org.rekotlin.Action;

/**
 * Marks a logout.
 */
public final class LogoutEvent implements Action {
}
