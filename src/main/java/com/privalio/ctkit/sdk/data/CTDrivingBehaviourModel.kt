/*
 * Gson-mapped driving statistics for a grouping slot: calories, average speed, carbon dioxide,
 * ride count, distance, power distribution and shift advice, each held as an integer.
 */
package com.privalio.ctkit.sdk.data

import com.privalio.model.enums.GroupingType
import com.privalio.model.enums.ScheduleSlot
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every numeric field defaults to 0, so an absent key reads as zero rather than null, while
 * grouping and groupingType stay null; several JSON names differ from the properties, for example
 * calories maps to caloriesBurned.
 */
data class CTDrivingBehaviourModel(
    @field:SerializedName("calories")
    @field:Expose
    var caloriesBurned: Int = 0,

    @field:SerializedName("speed")
    @field:Expose
    var averageSpeed: Int = 0,

    @field:SerializedName("carbon_dioxide")
    @field:Expose
    var carbonDioxide: Int = 0,

    @field:SerializedName("num_rides")
    @field:Expose
    var numRides: Int = 0,

    @field:SerializedName("grouping")
    @field:Expose
    var grouping: ScheduleSlot? = null,

    @field:SerializedName("grouping_type")
    @field:Expose
    var groupingType: GroupingType? = null,

    @field:SerializedName("distance")
    @field:Expose
    var distance: Int = 0,

    @field:SerializedName("avg_power_distribution")
    @field:Expose
    var avgPowerDistribution: Int = 0,


    @field:SerializedName("shift_advice")
    @field:Expose
    var shiftAdvice: Int = 0
)
