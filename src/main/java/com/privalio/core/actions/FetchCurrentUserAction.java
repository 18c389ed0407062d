package com.privalio.core.actions;

import org.rekotlin.Action;

/**
 * Asks for the current user to be loaded.
 */
public final class FetchCurrentUserAction implements Action {
}
