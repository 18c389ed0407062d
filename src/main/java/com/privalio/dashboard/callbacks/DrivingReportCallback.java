/*
 * Lifecycle callback for loading driving-behaviour reports: a start signal, then either the four
 * report models delivered together in one call, or an error.
 */
package com.privalio.dashboard.callbacks;

import com.privalio.ctkit.sdk.data.CTDrivingBehaviourReportModel;

public interface DrivingReportCallback {

    void onLoadStart();

    void onReportsLoaded(CTDrivingBehaviourReportModel harshAccelerationReportModel,
                         CTDrivingBehaviourReportModel harshBrakingReportModel,
                         CTDrivingBehaviourReportModel harshCorneringReportModel,
                         CTDrivingBehaviourReportModel temperatureReportModel);

    void onError(Throwable t);
}
