package com.privalio.actions;

import org.rekotlin.Action;

/**
 * Clears the login error once it has been shown.
 */
public final class DismissErrorAction implements Action {
}
