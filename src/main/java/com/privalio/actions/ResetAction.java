package com.privalio.actions;

import org.rekotlin.Action;

/**
 * Field-free marker action; only its type carries meaning when dispatched.
 */
public final class ResetAction implements Action {
}
