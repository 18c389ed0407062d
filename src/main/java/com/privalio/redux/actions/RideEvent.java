package com.privalio.redux.actions;

import org.rekotlin.Action;

/**
 * Marks a ride list refresh.
 */
public final class RideEvent implements Action {
}
