package com.privalio.core.actions;

import org.rekotlin.Action;

/**
 * Asks for the location dashboard data to be loaded.
 */
public final class LocationDashboardAction implements Action {
}
