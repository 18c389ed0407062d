/*
 * Selects which ride value createDataSet turns into a Fit data set.
 */
package com.privalio.fit;

public enum RideMetric {
    Calories,
    Distance,
    Speed
}
