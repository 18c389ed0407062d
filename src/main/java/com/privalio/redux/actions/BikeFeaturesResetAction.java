package com.privalio.redux.actions;

import org.rekotlin.Action;

/**
 * Resets the bike features slice to its defaults.
 */
public final class BikeFeaturesResetAction implements Action {
}
