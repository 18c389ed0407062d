package com.privalio.ctkit.sdk.data

/**
 * A driving report folded from several CTDrivingBehaviourModel items: the totals over all items,
 * the averages of their speed and power distribution, and the items themselves in groupedItem.
 */
data class CTDrivingBehaviourReportModel(
    var totalRides: Int = 0,
    var totalDistance: Int = 0,
    var totalCarbonDioxide: Int = 0,
    var caloriesBurned: Int = 0,
    var shiftAdvice: Int = 0,
    var averageSpeed: Double = 0.0,
    var avgPowerDistribution: Double = 0.0,
    var groupedItem: ArrayList<CTDrivingBehaviourModel> = ArrayList()
)
