/*
 * Holds two sets of grouping keys in one enum: four parts of the day by name, and seven weekdays
 * as numeric strings. Gson reads and writes each constant by its annotated string, which is also
 * stored in grouping.
 */
package com.privalio.model.enums;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public enum ScheduleSlot {
    @SerializedName("morning")
    MORNING("morning"),
    @SerializedName("afternoon")
    AFTERNOON("afternoon"),
    @SerializedName("evening")
    EVENING("evening"),
    @SerializedName("night")
    NIGHT("night"),
    /**
     * Weekday numbering starts with Sunday as 0, so Saturday is 6.
     */
    @SerializedName("0")
    SUNDAY("0"),
    @SerializedName("1")
    MONDAY("1"),
    @SerializedName("2")
    TUESDAY("2"),
    @SerializedName("3")
    WEDNESDAY("3"),
    @SerializedName("4")
    THURSDAY("4"),
    @SerializedName("5")
    FRIDAY("5"),
    @SerializedName("6")
    SATURDAY("6");

    @SerializedName("grouping")
    @Expose
    private String grouping;

    ScheduleSlot(String value) {
        this.grouping = value;
    }
}
