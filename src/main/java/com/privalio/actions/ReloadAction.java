package com.privalio.actions;

import org.rekotlin.Action;

/**
 * Marker action with no fields; handlers react to its type alone.
 */
public final class ReloadAction  implements Action {
}
