package com.privalio.core.actions;

import org.rekotlin.Action;

/**
 * Asks for the dashboard slices to be cleared.
 */
public final class ClearDashboardAction implements Action {
}
