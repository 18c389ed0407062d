/*
 * Lists five dashboard screen identifiers; the order of declaration fixes each constant's ordinal.
 */
package com.privalio.ridelist.model;

public enum DashboardScreen {
    BikeDashBoard,
    RideDashBoard,
    RideList,
    LocationDashBoard,
    RideDetails
}
