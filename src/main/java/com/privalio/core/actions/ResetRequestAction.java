package com.privalio.core.actions;

import org.rekotlin.Action;

/**
 * Asks for the statistics slice to be reset.
 */
public final class ResetRequestAction implements Action {
}
