/*
 * Holds the application's single ReKotlin store and its root reducer. Class initialization creates
 * the shared RxJava disposable container. It then builds the store from a default AppState, the
 * AppReducerFunction wrapper around reduce, and an ordered list of middleware factories. After
 * that, every dispatched action passes through the middleware chain and then reduce. That method
 * either replaces the whole state with defaults or hands each slice of the previous state to its
 * own reducer and assembles the results into a new AppState. getStore() and getMiddleware() expose
 * the two static objects to the rest of the program.
 */
package com.privalio.core;

import com.privalio.actions.ActivityEvent;
import com.privalio.middleware.ActivityCenterEffects;
import com.privalio.middleware.BatteryActions;
import com.privalio.middleware.BikeFeaturesActions;
import com.privalio.middleware.BikeInviteMiddleware;
import com.privalio.middleware.BikeMiddlewareKt;
import com.privalio.middleware.BikeStateActions;
import com.privalio.middleware.BikeTypeLoadEpic;
import com.privalio.middleware.ConnectivityReducer;
import com.privalio.middleware.DashboardMiddlewareKt;
import com.privalio.middleware.DrivingReportEffects;
import com.privalio.middleware.GeofenceMiddleware;
import com.privalio.middleware.IntervalStatsEpic;
import com.privalio.middleware.InviteMiddleware;
import com.privalio.middleware.ItemsLoadEpic;
import com.privalio.middleware.LogoutMiddleware;
import com.privalio.middleware.NotificationActions;
import com.privalio.middleware.RideMiddleware;
import com.privalio.middleware.SearchMiddleware;
import com.privalio.middleware.StatsLoadEpic;
import com.privalio.middleware.TheftCaseMiddleware;
import com.privalio.middleware.TripFilterMiddleware;
import com.privalio.middleware.TripMiddleware;
import com.privalio.middleware.UserEffects;
import com.privalio.reducer.ActivityReducer;
import com.privalio.reducer.BatteryStatisticsReducer;
import com.privalio.reducer.BikeReducer;
import com.privalio.reducer.BikeStateReducer;
import com.privalio.reducer.BikesReducer;
import com.privalio.reducer.CollectionReducer;
import com.privalio.reducer.DealerReducer;
import com.privalio.reducer.GeofenceReducer;
import com.privalio.reducer.InviteReducer;
import com.privalio.reducer.InviteReducer2;
import com.privalio.reducer.LocaleReducer;
import com.privalio.reducer.NavigationReducer;
import com.privalio.reducer.OnboardingReducer;
import com.privalio.reducer.PreferenceReducer;
import com.privalio.reducer.ProductTypeReducer;
import com.privalio.reducer.ProgressReducer;
import com.privalio.reducer.QrReducer;
import com.privalio.reducer.ScanReducer;
import com.privalio.reducer.SessionReducer;
import com.privalio.reducer.SettingsStateReducer;
import com.privalio.reducer.SingleValueReducer;
import com.privalio.reducer.StatisticReducer;
import com.privalio.reducer.ThefStateReducer;
import com.privalio.reducer.ThemeReducer;
import com.privalio.reducer.WalletStateReducer;
import com.privalio.state.ActivityCenterStateDefaults;
import com.privalio.state.AuthSection;
import com.privalio.state.BatterySection;
import com.privalio.state.BikeBatteryStateDefaults;
import com.privalio.state.BikeDashboardState;
import com.privalio.state.BikeDashboardStateDefaults;
import com.privalio.state.BikeFeaturesStateDefaults;
import com.privalio.state.BikeStateDefaults;
import com.privalio.state.BikeStateStateDefaults;
import com.privalio.state.BikeSubscriptionStateDefaults;
import com.privalio.state.BikeTypeStateDefaults;
import com.privalio.state.DashboardStateDefaults;
import com.privalio.state.DealerListStateFactory;
import com.privalio.state.DeviceSection;
import com.privalio.state.DialogSection;
import com.privalio.state.FilterSection;
import com.privalio.state.GeoSection;
import com.privalio.state.InviteSection;
import com.privalio.state.KeySection;
import com.privalio.state.MapSection;
import com.privalio.state.MessageSection;
import com.privalio.state.NotificationSettingsStateDefaults;
import com.privalio.state.PasswordResetStateDefaults;
import com.privalio.state.RideSection;
import com.privalio.state.RouteStateDefaults;
import com.privalio.state.RouteWithFilterStateDefaults;
import com.privalio.state.TheftCaseStateFactory;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.rekotlin.Action;
import org.rekotlin.Store;
import io.reactivex.disposables.CompositeDisposable;

public final class AppReducer {

    /**
     * RxJava disposable container exposed through getMiddleware(). Static field initializers run
     * before the static block, so it already exists when the store and its middleware factories
     * are created.
     */
    public static final CompositeDisposable middleware = new CompositeDisposable();
    /**
     * Assigned exactly once in the static block, so the first use of AppReducer builds the store
     * and calls every middleware factory getter listed there.
     */
    public static final Store<AppState> store;

    /**
     * Returns the one Store instance created during class initialization.
     */
    public static final Store<AppState> getStore() {
        return store;
    }

    public static final CompositeDisposable getMiddleware() {
        return middleware;
    }

    /**
     * Root reducer, reached from the store through AppReducerFunction for each dispatched action
     * after the middleware chain. It never returns the previous state object: both branches build
     * a new AppState from 27 positional arguments, whose order must match the AppState
     * constructor. A null state is accepted; in that case every slice reducer is called with null
     * for its slice and chooses its own starting value.
     */
    public static final AppState reduce(@NotNull Action action, @Nullable AppState state) {
        AppState newState;
        // Any ActivityEvent ignores the previous state completely and calls no slice reducer, so
        // slice reducers never see such an action. The two composite entries, BikeDashboardState
        // and GeoSection, are assembled from their own create() calls of the same defaults used
        // for the matching top-level slices.
        if (action instanceof ActivityEvent) {
            // Reset every slice of the state to its defaults.
            newState = new AppState(
                    DashboardStateDefaults.create(),
                    BikeStateDefaults.create(),
                    BikeTypeStateDefaults.create(),
                    AuthSection.create(),
                    PasswordResetStateDefaults.create(),
                    KeySection.create(),
                    DeviceSection.create(),
                    RideSection.create(),
                    RouteStateDefaults.create(),
                    MessageSection.create(),
                    NotificationSettingsStateDefaults.create(),
                    BikeSubscriptionStateDefaults.create(),
                    RouteWithFilterStateDefaults.create(),
                    BatterySection.create(),
                    BikeStateStateDefaults.create(),
                    BikeFeaturesStateDefaults.create(),
                    DealerListStateFactory.create(),
                    TheftCaseStateFactory.create(),
                    new BikeDashboardState(BikeStateStateDefaults.create(), BikeFeaturesStateDefaults.create(), DealerListStateFactory.create()),
                    new GeoSection(DeviceSection.create(), BikeStateDefaults.create()),
                    BikeDashboardStateDefaults.create(),
                    ActivityCenterStateDefaults.create(),
                    BikeBatteryStateDefaults.create(),
                    InviteSection.create(),
                    FilterSection.create(),
                    DialogSection.create(),
                    MapSection.create());
        } else {
            // Otherwise each slice of the previous state is handed to its reducer along with the
            // action. The null checks only guard against a missing state, not a missing slice. The
            // BikeDashboardState and GeoSection entries call BikeStateReducer, ProgressReducer,
            // DealerReducer, GeofenceReducer and BikeReducer a second time on the same previous
            // slices. Those five reducers therefore run twice per action, and each composite holds
            // its own separately computed results. Because the arguments are positional, swapping
            // two lines whose reducers return the same type would still compile but would store
            // slices in the wrong places.
            newState = new AppState(
                    SingleValueReducer.reduce(action, state != null ? state.getDashboardState() : null),
                    BikeReducer.reduceBikes(action, state != null ? state.getBikeState() : null),
                    BikesReducer.reduce(action, state != null ? state.getBikeTypeState() : null),
                    ThefStateReducer.reduce(action, state != null ? state.getUserState() : null),
                    SessionReducer.reduce(action, state != null ? state.getPasswordResetState() : null),
                    PreferenceReducer.reduce(action, state != null ? state.getLoginState() : null),
                    GeofenceReducer.reduceGeofences(action, state != null ? state.getGeofenceListState() : null),
                    SettingsStateReducer.reduce(action, state != null ? state.getRidesListState() : null),
                    ThemeReducer.reduce(action, state != null ? state.getRouteState() : null),
                    CollectionReducer.reduce(action, state != null ? state.getBikeStatisticsState() : null),
                    NavigationReducer.reduce(action, state != null ? state.getNotificationSettingsState() : null),
                    ProductTypeReducer.reduce(action, state != null ? state.getBikeSubscriptionState() : null),
                    LocaleReducer.reduce(action, state != null ? state.getRouteWithFilterState() : null),
                    InviteReducer.reduceInvites(action, state != null ? state.getFriendListState() : null),
                    BikeStateReducer.reduce(action, state != null ? state.getBikeStateState() : null),
                    ProgressReducer.reduce(action, state != null ? state.getBikeFeaturesState() : null),
                    DealerReducer.reduce(action, state != null ? state.getDealerListState() : null),
                    WalletStateReducer.reduce(action, state != null ? state.getTheftCaseState() : null),
                    new BikeDashboardState(
                            BikeStateReducer.reduce(action, state != null ? state.getBikeStateState() : null),
                            ProgressReducer.reduce(action, state != null ? state.getBikeFeaturesState() : null),
                            DealerReducer.reduce(action, state != null ? state.getDealerListState() : null)),
                    new GeoSection(
                            GeofenceReducer.reduceGeofences(action, state != null ? state.getGeofenceListState() : null),
                            BikeReducer.reduceBikes(action, state != null ? state.getBikeState() : null)),
                    StatisticReducer.reduce(action, state != null ? state.getChartDetailState() : null),
                    ActivityReducer.reduce(action, state != null ? state.getActivityCenterState() : null),
                    BatteryStatisticsReducer.reduce(action, state != null ? state.getBikeBatteryState() : null),
                    OnboardingReducer.reduce(action, state != null ? state.getLocationHistoryFilterState() : null),
                    InviteReducer2.reduce(action, state != null ? state.getLinkEmergencyContactState() : null),
                    ScanReducer.reduce(action, state != null ? state.getWeeklyReportState() : null),
                    QrReducer.reduce(action, state != null ? state.getNewSubscriptionState() : null));
        }

        // Single exit for both branches; newState is always a freshly constructed, non-null
        // AppState.
        return newState;
    }

    static {
        // Function-reference singleton that adapts reduce to the Function2 the Store constructor
        // takes. In the initial AppState below, 134217727 is 2^27 − 1, one set bit for each of the
        // 27 null arguments. This is the same default-mask scheme PageAction uses with bit 0, so
        // every slice starts from its constructor default.
        AppReducerFunction reducer = AppReducerFunction.INSTANCE;
        // Every constructor parameter takes its default value.
        AppState initialState = new AppState(null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 134217727, null);
        // Twenty-three middleware factories, collected into a raw List. ReKotlin chains them in
        // list order in front of the reducer, so the first entry sees each action first, and
        // moving an entry changes what later middleware and the reducer receive.
        List middlewareList = CollectionsKt.listOf(new Function2[]{ConnectivityReducer.getMiddleware(), BikeTypeLoadEpic.getMiddlewareFactory(), GeofenceMiddleware.getMiddleware(), RideMiddleware.getFactory(), DashboardMiddlewareKt.getMiddleware(), UserEffects.getMiddlewareFactory(), ItemsLoadEpic.getMiddlewareFactory(), TripMiddleware.getMiddleware(), StatsLoadEpic.getMiddlewareFactory(), NotificationActions.getNotificationMiddleware(), BikeInviteMiddleware.getMiddleware(), BikeStateActions.getBikeStateMiddleware(), BikeFeaturesActions.getBikeFeaturesMiddleware(), InviteMiddleware.getMiddleware(), LogoutMiddleware.getFactory(), IntervalStatsEpic.getMiddlewareFactory(), TheftCaseMiddleware.getFactory(), ActivityCenterEffects.getMiddlewareFactory(), BatteryActions.getBatteryMiddleware(), BikeMiddlewareKt.getMiddleware(), TripFilterMiddleware.getMiddleware(), DrivingReportEffects.getMiddlewareFactory(), SearchMiddleware.getFactory()});
        // Creates the store from the root reducer, the initial state and the middleware list. The
        // final true turns on automatic skipping of repeated states, so subscribers are not
        // notified when a new state equals the previous one.
        store = new Store<>(reducer, initialState, middlewareList, true);
    }
}
