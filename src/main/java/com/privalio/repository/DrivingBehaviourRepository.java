/*
 * Fetches driving behaviour items over a date range, for one bike or for all bikes, and folds them
 * into one report. Both fetch methods format the dates as timestamps with a numeric offset, pass
 * the grouping string, and map the returned list through buildReport. buildReport sums the
 * counters and averages speed and power per item.
 */
package com.privalio.repository;

import com.privalio.ctkit.sdk.data.CTDrivingBehaviourModel;
import com.privalio.ctkit.sdk.data.CTDrivingBehaviourReportModel;
import com.privalio.services.RestService;
import com.privalio.model.enums.GroupingType;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class DrivingBehaviourRepository {



 /**
  * Uses the default time zone and an offset without a colon, such as +0100. Locale.US keeps the
  * digits ASCII, and a new formatter on each call avoids sharing a SimpleDateFormat across
  * threads.
  */
 private final String formatDate(Date date) {
  SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
  String formatted = format.format(date);
  return formatted;
 }

 /**
  * Adds each item to the grouped list and adds its rides, calories, distance, CO2 and shift advice
  * onto a fresh model. Speed and power are plain per-item averages with no weighting: items with
  * speeds 10 and 20 give 15 whatever their distances. averageOfInt gives NaN for an empty list.
  */
 private final CTDrivingBehaviourReportModel buildReport(List<CTDrivingBehaviourModel> dataItems) {
  CTDrivingBehaviourReportModel model = new CTDrivingBehaviourReportModel();

     ArrayList<Integer> useMeForSpeedAverage = new ArrayList<Integer>();
     ArrayList<Integer> useMeForPowerAverage = new ArrayList<Integer>();
     for (CTDrivingBehaviourModel dataItem : dataItems) {
         model.getGroupedItem().add(dataItem);
         model.setTotalRides(model.getTotalRides() + dataItem.getNumRides());
         model.setCaloriesBurned(model.getCaloriesBurned() + dataItem.getCaloriesBurned());
         model.setTotalDistance(model.getTotalDistance() + dataItem.getDistance());
         model.setTotalCarbonDioxide(model.getTotalCarbonDioxide() + dataItem.getCarbonDioxide());
         model.setShiftAdvice(model.getShiftAdvice() + dataItem.getShiftAdvice());
         useMeForSpeedAverage.add(dataItem.getAverageSpeed());
         useMeForPowerAverage.add(dataItem.getAvgPowerDistribution());
     }
     model.setAverageSpeed(kotlin.collections.CollectionsKt.averageOfInt(useMeForSpeedAverage));
     model.setAvgPowerDistribution(kotlin.collections.CollectionsKt.averageOfInt(useMeForPowerAverage));
     return model;
    }


    /**
     * Dates and groupBy must be non-null; formatting or getGroupingType throws before any request
     * is built.
     */
    public final Observable<CTDrivingBehaviourReportModel> getDrivingBehaviour(
            int bikeId,
            Date from,
            Date till,
            GroupingType groupBy) {
        Observable<CTDrivingBehaviourReportModel> report = RestService.configurator.getCalls().fetchDrivingBehaviour(
                bikeId,
                this.formatDate(from),
                this.formatDate(till),
                groupBy.getGroupingType()).map(it -> this.buildReport(it));
  return report;
 }

 /**
  * Runs the same pipeline as getDrivingBehaviour, but through the global call, which takes no bike
  * id.
  */
 public final Observable<CTDrivingBehaviourReportModel> getGlobalDrivingBehaviour(
         Date from,
         Date till,
         GroupingType groupBy) {
     Observable<List<CTDrivingBehaviourModel>> telematics = RestService.configurator.getCalls()
             .fetchGlobalDrivingBehaviour(this.formatDate(from), this.formatDate(till), groupBy.getGroupingType());
     Observable<CTDrivingBehaviourReportModel> report = telematics.map(it -> this.buildReport(it));
  return report;
 }

}
