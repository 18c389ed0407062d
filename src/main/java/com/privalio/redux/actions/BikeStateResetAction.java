package com.privalio.redux.actions;

import org.rekotlin.Action;

/**
 * Resets the bike state slice to its defaults.
 */
public final class BikeStateResetAction implements Action {
}
