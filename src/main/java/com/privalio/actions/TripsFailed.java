package com.privalio.actions;

import org.rekotlin.Action;

/**
 * Marks that loading the location history filters failed.
 */
public final class TripsFailed implements Action {
}
