package com.privalio.core.actions;

import org.rekotlin.Action;

/**
 * Marks that the dashboard clear actions have been sent.
 */
public final class ClearCompletedAction implements Action {
}
