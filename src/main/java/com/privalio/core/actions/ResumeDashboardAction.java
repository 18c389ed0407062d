package com.privalio.core.actions;

import org.rekotlin.Action;

/**
 * Asks for the dashboard data to be loaded again after a resume.
 */
public final class ResumeDashboardAction implements Action {
}
