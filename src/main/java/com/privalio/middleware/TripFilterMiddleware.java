/*
 * Loads the data for the selected history filters of one day and dispatches it as one TripsLoaded
 * action. loadFilteredTrips builds one Observable per filter type, using an empty list (or 0 for
 * range) when that filter is not selected, then zips the four into a FilterData. Dealer data is
 * paged: fetchAllDealers requests pages in turn and merges them into one list. The repositories
 * are static and shared by all calls.
 */
package com.privalio.middleware;

import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.actions.TripsFailed;
import com.privalio.actions.TripsLoaded;
import com.privalio.ctkit.sdk.data.CTBikeStateModel;
import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.ctkit.sdk.data.pagination.Envelope;
import com.privalio.api.BikeStateService;
import com.privalio.repository.DealerService;
import com.privalio.api.GeofenceService;
import com.privalio.api.LocationService;
import com.privalio.repository.BikeStateRepository;
import com.privalio.repository.GeofenceRepository;
import com.privalio.repository.LocationRepository;
import com.privalio.history.filter.FilterType;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.rekotlin.Action;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

// Middleware that loads the data of the selected history filters for one day.
public final class TripFilterMiddleware {
    private final static Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> middleware = FilterMiddlewareFactory.INSTANCE;
    /**
     * These repositories are created once, when the class loads, and reused by every
     * loadFilteredTrips call.
     */
    private static LocationService routeRepository = new LocationRepository();
    private static GeofenceService geofenceRepository = new GeofenceRepository();
    private static DealerService dealerRepository = new DealerService();
    private static BikeStateService rangeRepository = new BikeStateRepository();

    // Loads the given page of dealers and, while more records exist, all following pages.
    private static Observable<List<Dealer>> fetchAllDealers(final int page) {
        // Pages hold 150 dealers; concatMap keeps page order while the next pages are appended.
        Observable dealers = dealerRepository.fetchDealers(page, 150)
                .concatMap(envelope -> concatNextPage(page, (Envelope) envelope));

        Intrinsics.checkNotNullExpressionValue(dealers, "dealerService.fetchAllPa…(it.data)\n        }\n    }");
        return dealers;
    }

    /**
     * Default-argument bridge: bit 1 of mask means no page was given, so page is set to 1.
     * loadFilteredTrips calls it with mask 1, so dealer loading starts at page 1.
     */
    static Observable fetchAllDealers$default(int page, int mask, Object marker) {
        if ((mask & 1) != 0) {
            page = 1;
        }

        return fetchAllDealers(page);
    }

    private static final ObservableSource concatNextPage(int page, Envelope it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Another page is fetched only while limit times page does not exceed the total. With
        // limit 150 and 300 records, page 1 gives 150 <= 300, page 2 gives 300 <= 300, and page 3
        // gives 450 > 300 and stops, so three requests are made and their data is zipped together
        // recursively.
        return it.getMeta().getLimit() * page <= it.getMeta().getTotalRecords()
                ? Observable.zip(Observable.just(it.getData()), fetchAllDealers(page + 1), (l1, l2) -> mergeDealers((List) l1, l2))
                : Observable.just(it.getData());
    }

    /**
     * Returns a new list with l1's dealers first and then l2's, so earlier pages come first.
     */
    private static final List mergeDealers(List l1, List l2) {
        Intrinsics.checkNotNullParameter(l1, "l1");
        Intrinsics.checkNotNullParameter(l2, "l2");
        ArrayList list = new ArrayList<>();
        list.addAll(l1);
        list.addAll(l2);
        return CollectionsKt.toMutableList(list);
    }

    public static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> getMiddleware() {
        return middleware;
    }

    /**
     * date may be null, which means today; filters decides which of the four sources are actually
     * requested.
     */
    public static final void loadFilteredTrips(Function1<? super Action, Unit> dispatch, int bikeId, List<? extends FilterType> filters, Date date) {
        Intrinsics.checkNotNullParameter(dispatch, "dispatch");
        Intrinsics.checkNotNullParameter(filters, "filters");
        Observable route;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date != null ? date : new Date());

        // Calendar fields 14, 13, 12 and 11 are MILLISECOND, SECOND, MINUTE and HOUR_OF_DAY;
        // zeroing them gives local midnight at the start of the day.
        calendar.set(14, 0);
        calendar.set(13, 0);
        calendar.set(12, 0);
        calendar.set(11, 0);

        final Date from = calendar.getTime();

        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTime(date != null ? date : new Date());

        // A second Calendar keeps from unchanged; 23:59:59.999 is the last instant of the same
        // day, so from and till bound one whole local day.
        toCalendar.set(14, 999);
        toCalendar.set(13, 59);
        toCalendar.set(12, 59);
        toCalendar.set(11, 23);

        final Date till = toCalendar.getTime();

        if (!filters.contains(FilterType.ROUTE)) {
            // zip needs one item from every source, so an unselected filter still supplies an
            // empty list.
            route = Observable.just(CollectionsKt.emptyList());
            Intrinsics.checkNotNullExpressionValue(route, "just(listOf())");
        } else {
            route = TripFilterMiddleware.routeRepository.fetchLocations(bikeId, from, till);
        }

        Observable geofences;
        if (!filters.contains(FilterType.GEOFENCE)) {
            geofences = Observable.just(CollectionsKt.emptyList());
            Intrinsics.checkNotNullExpressionValue(geofences, "just(listOf())");
        } else {
            geofences = TripFilterMiddleware.geofenceRepository.fetchGeofences(bikeId);
        }

        Observable dealers;
        if (!filters.contains(FilterType.DEALER)) {
            dealers = Observable.just(CollectionsKt.emptyList());
            Intrinsics.checkNotNullExpressionValue(dealers, "just(listOf())");
        } else {
            dealers = fetchAllDealers$default(0, 1, null);
        }

        Observable range;
        if (!filters.contains(FilterType.RANGE)) {
            // Range is a single Integer rather than a list, so its placeholder is 0.
            range = Observable.just(0);
        } else {
            range = rangeRepository.fetchState(bikeId).map(model -> toRange(model));
        }

        // If any selected source fails, zip fails and TripsFailed is dispatched, and the results
        // from the other sources are dropped.
        final Disposable subscription = Observable.zip(route, geofences, dealers, range,
                (routes, geofenceList, dealerList, rangeValue) -> combineFilters((List) routes, (List) geofenceList, (List) dealerList, (Integer) rangeValue))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(filterData -> dispatchTripsLoaded(dispatch, date, filters, (FilterData) filterData),
                        e -> dispatchTripsFailed(dispatch, (Throwable) e));

        AppReducer.getMiddleware().add(subscription);
    }

    private static final Integer toRange(CTBikeStateModel it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Integer range = it.getRange();
        // A missing range on the bike state becomes 0, the same value used when the range filter
        // is off.
        return range != null ? range.intValue() : 0;
    }

    private static final FilterData combineFilters(List route, List geofence, List dealer, Integer range) {
        Intrinsics.checkNotNullParameter(route, "route");
        Intrinsics.checkNotNullParameter(geofence, "geofence");
        Intrinsics.checkNotNullParameter(dealer, "dealer");
        Intrinsics.checkNotNullParameter(range, "range");
        // FilterData takes dealer before geofence, the reverse of this method's parameter order.
        return new FilterData(route, dealer, geofence, range);
    }

    private static final void dispatchTripsLoaded(Function1 dispatch, Date date, List filters, FilterData filterData) {
        Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
        Intrinsics.checkNotNullParameter(filters, "$filters");
        // The date as passed in (possibly null) and the filter list travel with the data, so
        // reducers know which day and filters the data belongs to.
        dispatch.invoke(new TripsLoaded(date, filterData, filters));
    }

    private static final void dispatchTripsFailed(Function1 dispatch, Throwable e) {
        Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
        dispatch.invoke(new TripsFailed());
    }
}
