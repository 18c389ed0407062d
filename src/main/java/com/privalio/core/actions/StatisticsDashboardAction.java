package com.privalio.core.actions;

import org.rekotlin.Action;

/**
 * Asks for the statistics dashboard data to be loaded.
 */
public final class StatisticsDashboardAction implements Action {
}
