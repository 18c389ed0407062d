package com.privalio.core.actions;

import org.rekotlin.Action;

/**
 * Marks a successful login.
 */
public final class LoginSuccessAction implements Action {
}
