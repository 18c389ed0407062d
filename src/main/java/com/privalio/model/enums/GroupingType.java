/*
 * Names two grouping modes, time of day and day of week. Gson reads and writes each constant by
 * its annotated string, and getGroupingType returns the same string, which the driving behaviour
 * repository passes to its REST calls.
 */
package com.privalio.model.enums;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public enum GroupingType {
    @SerializedName("time_of_day")
    TIME_OF_DAY("time_of_day"),
    @SerializedName("day_of_week")
    DAY_OF_WEEK("day_of_week");

    @SerializedName("grouping_type")
    @Expose
    private String groupingType;

    GroupingType(String groupingType) {
        this.groupingType = groupingType;
    }

    public final String getGroupingType() {
        return this.groupingType;
    }
}
