package com.privalio.actions;

import org.rekotlin.Action;

/**
 * Resets the geofence state to its defaults.
 */
public final class GeofenceClearAction implements Action {
}
