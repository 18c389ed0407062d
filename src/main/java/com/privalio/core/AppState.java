/*
 * Immutable root state of 27 slices, held only in final fields and read through getters. The full
 * constructor stores the slices as given. The masked constructor swaps in default slices for the
 * set bits, then delegates to the full one. equals, hashCode and toString cover all 27 slices in
 * declaration order, so two states are equal exactly when every slice is equal, with a null slice
 * matching only null. A new slice must be added to the fields, both constructors, equals, hashCode
 * and toString, and given the next mask bit, 134217728.
 */
package com.privalio.core;

import com.privalio.state.ActivityCenterState;
import com.privalio.state.ActivityCenterStateDefaults;
import com.privalio.state.AlertSection;
import com.privalio.state.AuthSection;
import com.privalio.state.BatterySection;
import com.privalio.state.BatteryState;
import com.privalio.state.BikeBatteryStateDefaults;
import com.privalio.state.BikeDashboardState;
import com.privalio.state.BikeDashboardStateDefaults;
import com.privalio.state.BikeFeaturesState;
import com.privalio.state.BikeFeaturesStateDefaults;
import com.privalio.state.BikeState;
import com.privalio.state.BikeStateDefaults;
import com.privalio.state.BikeStateState;
import com.privalio.state.BikeStateStateDefaults;
import com.privalio.state.BikeStatisticsState;
import com.privalio.state.BikeSubscriptionState;
import com.privalio.state.BikeSubscriptionStateDefaults;
import com.privalio.state.BikeTypeState;
import com.privalio.state.BikeTypeStateDefaults;
import com.privalio.state.ChartDetailState;
import com.privalio.state.DashboardState;
import com.privalio.state.DashboardStateDefaults;
import com.privalio.state.DealerListState;
import com.privalio.state.DealerListStateFactory;
import com.privalio.state.DeviceSection;
import com.privalio.state.DialogSection;
import com.privalio.state.EventSection;
import com.privalio.state.FilterSection;
import com.privalio.state.GeoSection;
import com.privalio.state.GeofenceState;
import com.privalio.state.HomeSection;
import com.privalio.state.InviteSection;
import com.privalio.state.JourneySection;
import com.privalio.state.KeySection;
import com.privalio.state.LockSection;
import com.privalio.state.MapSection;
import com.privalio.state.MessageSection;
import com.privalio.state.NotificationSettingsState;
import com.privalio.state.NotificationSettingsStateDefaults;
import com.privalio.state.PasswordResetState;
import com.privalio.state.PasswordResetStateDefaults;
import com.privalio.state.RideListResult;
import com.privalio.state.RideSection;
import com.privalio.state.RouteState;
import com.privalio.state.RouteStateDefaults;
import com.privalio.state.RouteWithFilterState;
import com.privalio.state.RouteWithFilterStateDefaults;
import com.privalio.state.TheftCaseState;
import com.privalio.state.TheftCaseStateFactory;
import com.privalio.state.UserState;
import com.privalio.state.WeeklyReportState;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The root state the Store holds: one slice per feature, in the order AppReducer.reduce builds
 * them. Every instance is new; slices are replaced, never changed.
 */
public final class AppState {

    /**
     * First slice, mask bit value 1. The default is DashboardStateDefaults.create().
     */
    private final DashboardState dashboardState;
    /**
     * Mask bit 2 resets it to BikeStateDefaults.create().
     */
    private final BikeState bikeState;
    /**
     * Mask bit 4 resets it to BikeTypeStateDefaults.create().
     */
    private final BikeTypeState bikeTypeState;
    /**
     * Mask bit 8 resets it to AuthSection.create().
     */
    private final UserState userState;
    /**
     * Mask bit 16 resets it to PasswordResetStateDefaults.create().
     */
    private final PasswordResetState passwordResetState;
    /**
     * Mask bit 32 resets it to KeySection.create(). getJourneySection returns this same field.
     */
    private final JourneySection loginState;
    /**
     * Mask bit 64 resets it to DeviceSection.create().
     */
    private final GeofenceState geofenceListState;
    /**
     * Mask bit 128 resets it to RideSection.create().
     */
    private final RideListResult ridesListState;
    /**
     * Mask bit 256 resets it to RouteStateDefaults.create().
     */
    private final RouteState routeState;
    /**
     * Mask bit 512 resets it to MessageSection.create().
     */
    private final BikeStatisticsState bikeStatisticsState;
    /**
     * Mask bit 1024 resets it to NotificationSettingsStateDefaults.create().
     */
    private final NotificationSettingsState notificationSettingsState;
    /**
     * Mask bit 2048 resets it to BikeSubscriptionStateDefaults.create().
     */
    private final BikeSubscriptionState bikeSubscriptionState;
    /**
     * Mask bit 4096 resets it to RouteWithFilterStateDefaults.create().
     */
    private final RouteWithFilterState routeWithFilterState;
    /**
     * Mask bit 8192 resets it to BatterySection.create().
     */
    private final AlertSection friendListState;
    /**
     * Mask bit 16384 resets it to BikeStateStateDefaults.create().
     */
    private final BikeStateState bikeStateState;
    /**
     * Mask bit 32768 resets it to BikeFeaturesStateDefaults.create(). getFeaturesState returns
     * this same field.
     */
    private final BikeFeaturesState bikeFeaturesState;
    /**
     * Mask bit 65536 resets it to DealerListStateFactory.create().
     */
    private final DealerListState dealerListState;
    /**
     * Mask bit 131072 resets it to TheftCaseStateFactory.create().
     */
    private final TheftCaseState theftCaseState;
    /**
     * Mask bit 262144 resets it to a new BikeDashboardState built from its own create() calls, not
     * from the bikeStateState, bikeFeaturesState and dealerListState slices.
     */
    private final BikeDashboardState bikeDashboardState;
    /**
     * Mask bit 524288 resets it to a new GeoSection built from DeviceSection.create() and
     * BikeStateDefaults.create(), independent of the geofenceListState and bikeState slices.
     */
    private final GeoSection geoSection;
    /**
     * Mask bit 1048576 resets it to BikeDashboardStateDefaults.create().
     */
    private final ChartDetailState chartDetailState;
    /**
     * Mask bit 2097152 resets it to ActivityCenterStateDefaults.create().
     */
    private final ActivityCenterState activityCenterState;
    /**
     * Mask bit 4194304 resets it to BikeBatteryStateDefaults.create(). getBatteryState returns
     * this same field.
     */
    private final BatteryState bikeBatteryState;
    /**
     * Mask bit 8388608 resets it to InviteSection.create().
     */
    private final HomeSection locationHistoryFilterState;
    /**
     * Mask bit 16777216 resets it to FilterSection.create().
     */
    private final EventSection linkEmergencyContactState;
    /**
     * Mask bit 33554432 resets it to DialogSection.create().
     */
    private final WeeklyReportState weeklyReportState;
    /**
     * Last slice, at mask bit 67108864, the highest bit the masked constructor tests. The default
     * is MapSection.create().
     */
    private final LockSection newSubscriptionState;

    /**
     * Stores every slice as given, nulls included. Nothing is checked or copied here, so the
     * caller's instances become the state's slices.
     */
    public AppState(DashboardState dashboardState,
                    BikeState bikeState,
                    BikeTypeState bikeTypeState,
                    UserState userState,
                    PasswordResetState passwordResetState,
                    JourneySection loginState,
                    GeofenceState geofenceListState,
                    RideListResult ridesListState,
                    RouteState routeState,
                    BikeStatisticsState bikeStatisticsState,
                    NotificationSettingsState notificationSettingsState,
                    BikeSubscriptionState bikeSubscriptionState,
                    RouteWithFilterState routeWithFilterState,
                    AlertSection friendListState,
                    BikeStateState bikeStateState,
                    BikeFeaturesState bikeFeaturesState,
                    DealerListState dealerListState,
                    TheftCaseState theftCaseState,
                    BikeDashboardState bikeDashboardState,
                    GeoSection geoSection,
                    ChartDetailState chartDetailState,
                    ActivityCenterState activityCenterState,
                    BatteryState bikeBatteryState,
                    HomeSection locationHistoryFilterState,
                    EventSection linkEmergencyContactState,
                    WeeklyReportState weeklyReportState,
                    LockSection newSubscriptionState) {
        this.dashboardState = dashboardState;
        this.bikeState = bikeState;
        this.bikeTypeState = bikeTypeState;
        this.userState = userState;
        this.passwordResetState = passwordResetState;
        this.loginState = loginState;
        this.geofenceListState = geofenceListState;
        this.ridesListState = ridesListState;
        this.routeState = routeState;
        this.bikeStatisticsState = bikeStatisticsState;
        this.notificationSettingsState = notificationSettingsState;
        this.bikeSubscriptionState = bikeSubscriptionState;
        this.routeWithFilterState = routeWithFilterState;
        this.friendListState = friendListState;
        this.bikeStateState = bikeStateState;
        this.bikeFeaturesState = bikeFeaturesState;
        this.dealerListState = dealerListState;
        this.theftCaseState = theftCaseState;
        this.bikeDashboardState = bikeDashboardState;
        this.geoSection = geoSection;
        this.chartDetailState = chartDetailState;
        this.activityCenterState = activityCenterState;
        this.bikeBatteryState = bikeBatteryState;
        this.locationHistoryFilterState = locationHistoryFilterState;
        this.linkEmergencyContactState = linkEmergencyContactState;
        this.weeklyReportState = weeklyReportState;
        this.newSubscriptionState = newSubscriptionState;
    }

    /**
     * Default-argument constructor: each set bit in mask (bit 0 is the first slice) replaces the
     * given slice with its default, so mask 134217727 builds the initial state.
     */
    public AppState(DashboardState dashboardState,
                    BikeState bikeState,
                    BikeTypeState bikeTypeState,
                    UserState userState,
                    PasswordResetState passwordResetState,
                    JourneySection loginState,
                    GeofenceState geofenceListState,
                    RideListResult ridesListState,
                    RouteState routeState,
                    BikeStatisticsState bikeStatisticsState,
                    NotificationSettingsState notificationSettingsState,
                    BikeSubscriptionState bikeSubscriptionState,
                    RouteWithFilterState routeWithFilterState,
                    AlertSection friendListState,
                    BikeStateState bikeStateState,
                    BikeFeaturesState bikeFeaturesState,
                    DealerListState dealerListState,
                    TheftCaseState theftCaseState,
                    BikeDashboardState bikeDashboardState,
                    GeoSection geoSection,
                    ChartDetailState chartDetailState,
                    ActivityCenterState activityCenterState,
                    BatteryState bikeBatteryState,
                    HomeSection locationHistoryFilterState,
                    EventSection linkEmergencyContactState,
                    WeeklyReportState weeklyReportState,
                    LockSection newSubscriptionState,
                    int mask, DefaultConstructorMarker marker) {
        // The n-th slice tests the bit worth 2 to the power n-1. Mask 6 (4 + 2) takes the defaults
        // for bikeState and bikeTypeState and keeps the other 25 arguments. Mask 0 behaves like
        // the full constructor, and bits above 67108864 are never tested. For a set bit the passed
        // argument is ignored and may be null, and create() is only called for set bits.
        this((mask & 1) != 0 ? DashboardStateDefaults.create() : dashboardState,
                (mask & 2) != 0 ? BikeStateDefaults.create() : bikeState,
                (mask & 4) != 0 ? BikeTypeStateDefaults.create() : bikeTypeState,
                (mask & 8) != 0 ? AuthSection.create() : userState,
                (mask & 16) != 0 ? PasswordResetStateDefaults.create() : passwordResetState,
                (mask & 32) != 0 ? KeySection.create() : loginState,
                (mask & 64) != 0 ? DeviceSection.create() : geofenceListState,
                (mask & 128) != 0 ? RideSection.create() : ridesListState,
                (mask & 256) != 0 ? RouteStateDefaults.create() : routeState,
                (mask & 512) != 0 ? MessageSection.create() : bikeStatisticsState,
                (mask & 1024) != 0 ? NotificationSettingsStateDefaults.create() : notificationSettingsState,
                (mask & 2048) != 0 ? BikeSubscriptionStateDefaults.create() : bikeSubscriptionState,
                (mask & 4096) != 0 ? RouteWithFilterStateDefaults.create() : routeWithFilterState,
                (mask & 8192) != 0 ? BatterySection.create() : friendListState,
                (mask & 16384) != 0 ? BikeStateStateDefaults.create() : bikeStateState,
                (mask & 32768) != 0 ? BikeFeaturesStateDefaults.create() : bikeFeaturesState,
                (mask & 65536) != 0 ? DealerListStateFactory.create() : dealerListState,
                (mask & 131072) != 0 ? TheftCaseStateFactory.create() : theftCaseState,
                (mask & 262144) != 0 ? new BikeDashboardState(BikeStateStateDefaults.create(), BikeFeaturesStateDefaults.create(), DealerListStateFactory.create()) : bikeDashboardState,
                (mask & 524288) != 0 ? new GeoSection(DeviceSection.create(), BikeStateDefaults.create()) : geoSection,
                (mask & 1048576) != 0 ? BikeDashboardStateDefaults.create() : chartDetailState,
                (mask & 2097152) != 0 ? ActivityCenterStateDefaults.create() : activityCenterState,
                (mask & 4194304) != 0 ? BikeBatteryStateDefaults.create() : bikeBatteryState,
                (mask & 8388608) != 0 ? InviteSection.create() : locationHistoryFilterState,
                (mask & 16777216) != 0 ? FilterSection.create() : linkEmergencyContactState,
                (mask & 33554432) != 0 ? DialogSection.create() : weeklyReportState,
                (mask & 67108864) != 0 ? MapSection.create() : newSubscriptionState);
    }

    public final DashboardState getDashboardState() {
        return dashboardState;
    }

    public final BikeState getBikeState() {
        return bikeState;
    }

    public final BikeTypeState getBikeTypeState() {
        return bikeTypeState;
    }

    public final UserState getUserState() {
        return userState;
    }

    public final PasswordResetState getPasswordResetState() {
        return passwordResetState;
    }

    public final JourneySection getLoginState() {
        return loginState;
    }

    public final GeofenceState getGeofenceListState() {
        return geofenceListState;
    }

    public final RideListResult getRidesListState() {
        return ridesListState;
    }

    public final RouteState getRouteState() {
        return routeState;
    }

    public final BikeStatisticsState getBikeStatisticsState() {
        return bikeStatisticsState;
    }

    public final NotificationSettingsState getNotificationSettingsState() {
        return notificationSettingsState;
    }

    public final BikeSubscriptionState getBikeSubscriptionState() {
        return bikeSubscriptionState;
    }

    public final RouteWithFilterState getRouteWithFilterState() {
        return routeWithFilterState;
    }

    public final AlertSection getFriendListState() {
        return friendListState;
    }

    public final BikeStateState getBikeStateState() {
        return bikeStateState;
    }

    public final BikeFeaturesState getBikeFeaturesState() {
        return bikeFeaturesState;
    }

    public final DealerListState getDealerListState() {
        return dealerListState;
    }

    public final TheftCaseState getTheftCaseState() {
        return theftCaseState;
    }

    /**
     * This slice is stored apart from bikeStateState, bikeFeaturesState and dealerListState. A new
     * state with a different bikeStateState keeps this slice unless it is replaced as well.
     */
    public final BikeDashboardState getBikeDashboardState() {
        return bikeDashboardState;
    }

    /**
     * Stored apart from geofenceListState and bikeState; a change to either of those does not
     * reach it.
     */
    public final GeoSection getGeoSection() {
        return geoSection;
    }

    public final ChartDetailState getChartDetailState() {
        return chartDetailState;
    }

    public final ActivityCenterState getActivityCenterState() {
        return activityCenterState;
    }

    public final BatteryState getBikeBatteryState() {
        return bikeBatteryState;
    }

    public final HomeSection getLocationHistoryFilterState() {
        return locationHistoryFilterState;
    }

    public final EventSection getLinkEmergencyContactState() {
        return linkEmergencyContactState;
    }

    public final WeeklyReportState getWeeklyReportState() {
        return weeklyReportState;
    }

    public final LockSection getNewSubscriptionState() {
        return newSubscriptionState;
    }

    /**
     * Same as getBikeFeaturesState, under the name some callers use.
     */
    public final BikeFeaturesState getFeaturesState() {
        return bikeFeaturesState;
    }

    /**
     * Same as getLoginState, under the name some callers use.
     */
    public final JourneySection getJourneySection() {
        return loginState;
    }

    /**
     * Same as getBikeBatteryState, under the name some callers use.
     */
    public final BatteryState getBatteryState() {
        return bikeBatteryState;
    }

    /**
     * Checks identity first, then the type, then each slice in turn.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        // AppState is final, so instanceof admits only AppState itself and is false for null,
        // which keeps the comparison symmetric.
        if (!(other instanceof AppState))
            return false;
        AppState state = (AppState) other;
        // Slices are compared in declaration order, and the first difference returns false.
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on this state's
        // slice.
        if (!Intrinsics.areEqual(dashboardState, state.dashboardState))
            return false;
        if (!Intrinsics.areEqual(bikeState, state.bikeState))
            return false;
        if (!Intrinsics.areEqual(bikeTypeState, state.bikeTypeState))
            return false;
        if (!Intrinsics.areEqual(userState, state.userState))
            return false;
        if (!Intrinsics.areEqual(passwordResetState, state.passwordResetState))
            return false;
        if (!Intrinsics.areEqual(loginState, state.loginState))
            return false;
        if (!Intrinsics.areEqual(geofenceListState, state.geofenceListState))
            return false;
        if (!Intrinsics.areEqual(ridesListState, state.ridesListState))
            return false;
        if (!Intrinsics.areEqual(routeState, state.routeState))
            return false;
        if (!Intrinsics.areEqual(bikeStatisticsState, state.bikeStatisticsState))
            return false;
        if (!Intrinsics.areEqual(notificationSettingsState, state.notificationSettingsState))
            return false;
        if (!Intrinsics.areEqual(bikeSubscriptionState, state.bikeSubscriptionState))
            return false;
        if (!Intrinsics.areEqual(routeWithFilterState, state.routeWithFilterState))
            return false;
        if (!Intrinsics.areEqual(friendListState, state.friendListState))
            return false;
        if (!Intrinsics.areEqual(bikeStateState, state.bikeStateState))
            return false;
        if (!Intrinsics.areEqual(bikeFeaturesState, state.bikeFeaturesState))
            return false;
        if (!Intrinsics.areEqual(dealerListState, state.dealerListState))
            return false;
        if (!Intrinsics.areEqual(theftCaseState, state.theftCaseState))
            return false;
        if (!Intrinsics.areEqual(bikeDashboardState, state.bikeDashboardState))
            return false;
        if (!Intrinsics.areEqual(geoSection, state.geoSection))
            return false;
        if (!Intrinsics.areEqual(chartDetailState, state.chartDetailState))
            return false;
        if (!Intrinsics.areEqual(activityCenterState, state.activityCenterState))
            return false;
        if (!Intrinsics.areEqual(bikeBatteryState, state.bikeBatteryState))
            return false;
        if (!Intrinsics.areEqual(locationHistoryFilterState, state.locationHistoryFilterState))
            return false;
        if (!Intrinsics.areEqual(linkEmergencyContactState, state.linkEmergencyContactState))
            return false;
        if (!Intrinsics.areEqual(weeklyReportState, state.weeklyReportState))
            return false;
        if (!Intrinsics.areEqual(newSubscriptionState, state.newSubscriptionState))
            return false;
        // Reached only when all 27 slices match.
        return true;
    }

    @Override
    public int hashCode() {
        // Starts at 0 and folds in each slice as result * 31 + hash, with 0 for a null slice, in
        // the same order equals uses, so equal states hash equally; int overflow simply wraps.
        // Example: if only the first two slices are non-null, with hashes 1 and 2, the fold gives
        // 33 after the second slice. Each of the 25 null slices after it then multiplies by 31,
        // giving 33 times 31 to the 25th power, wrapped to an int. An all-null state hashes to 0.
        int result = 0;
        result = result * 31 + (dashboardState != null ? dashboardState.hashCode() : 0);
        result = result * 31 + (bikeState != null ? bikeState.hashCode() : 0);
        result = result * 31 + (bikeTypeState != null ? bikeTypeState.hashCode() : 0);
        result = result * 31 + (userState != null ? userState.hashCode() : 0);
        result = result * 31 + (passwordResetState != null ? passwordResetState.hashCode() : 0);
        result = result * 31 + (loginState != null ? loginState.hashCode() : 0);
        result = result * 31 + (geofenceListState != null ? geofenceListState.hashCode() : 0);
        result = result * 31 + (ridesListState != null ? ridesListState.hashCode() : 0);
        result = result * 31 + (routeState != null ? routeState.hashCode() : 0);
        result = result * 31 + (bikeStatisticsState != null ? bikeStatisticsState.hashCode() : 0);
        result = result * 31 + (notificationSettingsState != null ? notificationSettingsState.hashCode() : 0);
        result = result * 31 + (bikeSubscriptionState != null ? bikeSubscriptionState.hashCode() : 0);
        result = result * 31 + (routeWithFilterState != null ? routeWithFilterState.hashCode() : 0);
        result = result * 31 + (friendListState != null ? friendListState.hashCode() : 0);
        result = result * 31 + (bikeStateState != null ? bikeStateState.hashCode() : 0);
        result = result * 31 + (bikeFeaturesState != null ? bikeFeaturesState.hashCode() : 0);
        result = result * 31 + (dealerListState != null ? dealerListState.hashCode() : 0);
        result = result * 31 + (theftCaseState != null ? theftCaseState.hashCode() : 0);
        result = result * 31 + (bikeDashboardState != null ? bikeDashboardState.hashCode() : 0);
        result = result * 31 + (geoSection != null ? geoSection.hashCode() : 0);
        result = result * 31 + (chartDetailState != null ? chartDetailState.hashCode() : 0);
        result = result * 31 + (activityCenterState != null ? activityCenterState.hashCode() : 0);
        result = result * 31 + (bikeBatteryState != null ? bikeBatteryState.hashCode() : 0);
        result = result * 31 + (locationHistoryFilterState != null ? locationHistoryFilterState.hashCode() : 0);
        result = result * 31 + (linkEmergencyContactState != null ? linkEmergencyContactState.hashCode() : 0);
        result = result * 31 + (weeklyReportState != null ? weeklyReportState.hashCode() : 0);
        result = result * 31 + (newSubscriptionState != null ? newSubscriptionState.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists all 27 slices by field name in declaration order, each through its own toString.
        // String concatenation prints a null slice as "null".
        return "AppState(dashboardState=" + dashboardState + ", bikeState=" + bikeState + ", bikeTypeState=" + bikeTypeState + ", userState=" + userState + ", passwordResetState=" + passwordResetState + ", loginState=" + loginState + ", geofenceListState=" + geofenceListState + ", ridesListState=" + ridesListState + ", routeState=" + routeState + ", bikeStatisticsState=" + bikeStatisticsState + ", notificationSettingsState=" + notificationSettingsState + ", bikeSubscriptionState=" + bikeSubscriptionState + ", routeWithFilterState=" + routeWithFilterState + ", friendListState=" + friendListState + ", bikeStateState=" + bikeStateState + ", bikeFeaturesState=" + bikeFeaturesState + ", dealerListState=" + dealerListState + ", theftCaseState=" + theftCaseState + ", bikeDashboardState=" + bikeDashboardState + ", geoSection=" + geoSection + ", chartDetailState=" + chartDetailState + ", activityCenterState=" + activityCenterState + ", bikeBatteryState=" + bikeBatteryState + ", locationHistoryFilterState=" + locationHistoryFilterState + ", linkEmergencyContactState=" + linkEmergencyContactState + ", weeklyReportState=" + weeklyReportState + ", newSubscriptionState=" + newSubscriptionState + ")";
    }
}
