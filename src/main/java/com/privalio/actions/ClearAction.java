package com.privalio.actions;

import org.rekotlin.Action;

/**
 * Marker action with no fields; only its type carries meaning to handlers.
 */
public final class ClearAction implements Action {
}
