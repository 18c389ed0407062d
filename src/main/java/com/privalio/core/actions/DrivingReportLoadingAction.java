package com.privalio.core.actions;

import org.rekotlin.Action;

/**
 * Marks that the driving report is loading.
 */
public final class DrivingReportLoadingAction implements Action {
}
