package com.privalio.redux.actions;

import org.rekotlin.Action;

/**
 * Resets the battery slice to its defaults.
 */
public final class BatteryResetAction implements Action {
}
