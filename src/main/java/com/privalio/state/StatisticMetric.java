/*
 * Lists four chart values; the order of declaration fixes each constant's ordinal.
 */
package com.privalio.state;

/**
 * The value of a statistic that a chart shows.
 */
public enum StatisticMetric {
    CALORIES,
    DISTANCE,
    SPEED,
    CO2
}
