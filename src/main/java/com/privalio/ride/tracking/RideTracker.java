/*
 * Tracks one bike ride at a time as a single instance, kept in a static field and created lazily
 * with the application context. startRide marks the ride active, starts location updates and, when
 * the bike supports Bluetooth, metrics. It then begins two self-rescheduling upload loops on the
 * main looper: location data every 15 s, and active time with the error mask every 60 s; both stop
 * once rideActive is false. Phone locations feed a stationary check, and uploaded coordinates feed
 * a running distance, both published on subjects. stopRide must follow startRide: it ends the ride
 * on the server, then resets local state.
 */
package com.privalio.ride.tracking;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.privalio.component.phoneasgps.helper.LocationTimer;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.ctkit.sdk.data.CTBleDevice;
import com.privalio.ctkit.sdk.data.CTPhoneRide;
import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.ctkit.sdk.data.Tracker;
import com.privalio.ctkit.sdk.data.TrackerGeo;
import com.privalio.ctkit.sdk.data.TrackerLocation;
import com.privalio.repository.BikeRepository;
import com.privalio.repository.RideRepository;
import com.privalio.helpers.AppHelper;
import com.privalio.analytics.Analytics;
import com.privalio.analytics.EventType;
import com.privalio.logging.ConnectionLogger;
import com.privalio.telemetry.metrics.MetricsRepository;
import com.privalio.managers.ride.tracker.source.PhoneTrackerSource;
import com.privalio.services.paag.location.update.LocationUpdater;
import com.google.android.gms.location.LocationCallback;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class RideTracker {
    public static final Companion Companion = new Companion(null);
    @SuppressLint({"StaticFieldLeak"})
    private static RideTracker instance;
    /**
     * Stored statically and exposed through the Companion accessors.
     */
    private static LocationCallback locationCallback;
    /**
     * Gates the stationary check in onLocationUpdate; it changes only through
     * setCollectingLocation.
     */
    private boolean collectingLocation;
    private io.reactivex.subjects.BehaviorSubject<Ride> rideSubject;
    private CompositeDisposable disposables = new CompositeDisposable();
    private Bike bike;
    private io.reactivex.subjects.BehaviorSubject<Integer> errorMaskSubject;
    /**
     * An AsyncSubject hands subscribers only its last value, and only once it completes.
     */
    private io.reactivex.subjects.AsyncSubject<Boolean> activeStateSubject;
    private io.reactivex.subjects.BehaviorSubject<Double> distanceSubject;
    private io.reactivex.subjects.BehaviorSubject<Boolean> movingSubject;
    private double totalDistance;
    /**
     * lastLocation is the base for distance and previousLocation the base for the stationary
     * check; they advance independently.
     */
    private Location lastLocation;
    private Location previousLocation;
    /**
     * Mirrors the latest value from errorMaskSubject once startRide has subscribed; it is sent
     * with every active-time post and with the ride end.
     */
    private int errorMask;
    /**
     * Gates both upload loops and createRide; set true by startRide and false only when the
     * ride-end request answers, or through setRideActive.
     */
    private boolean rideActive;
    private Ride ride;
    /**
     * When true, uploads carry no tracker or device data and no distance is added.
     */
    private boolean phoneOnlyMode;
    private final Context context;

    public final void setCollectingLocation(boolean z) {
        this.collectingLocation = z;
    }

    public final boolean isCollectingLocation() {
        return this.collectingLocation;
    }

    public static final RideTracker currentInstance() {
        return instance;
    }

    /**
     * The shared tracker, as Companion.getInstance: for callers that cannot reach the Companion.
     */
    public static final RideTracker getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public static final void setInstance(RideTracker rideTracker) {
        instance = rideTracker;
    }

    public final void setPhoneOnlyMode(boolean z) {
        this.phoneOnlyMode = z;
    }

    public static final LocationCallback currentLocationCallback() {
        return locationCallback;
    }

    public static final void setLocationCallback(LocationCallback locationCallback2) {
        locationCallback = locationCallback2;
    }

    /**
     * Takes the bike from the app store, then compares it with the saved selected_bike_id (0 when
     * unset). If the bike is missing or has a different id, that id is fetched asynchronously, so
     * bike may still be stale or null right after construction.
     */
    public RideTracker(Context context) {
        this.context = context;
        this.bike = ((AppState) AppReducer.getStore().getState()).getBikeState().getBike();
        io.reactivex.subjects.BehaviorSubject<Ride> g2 = io.reactivex.subjects.BehaviorSubject.create();
        this.rideSubject = g2;
        io.reactivex.subjects.BehaviorSubject<Integer> g3 = io.reactivex.subjects.BehaviorSubject.create();
        this.errorMaskSubject = g3;
        io.reactivex.subjects.AsyncSubject<Boolean> g4 = io.reactivex.subjects.AsyncSubject.create();
        this.activeStateSubject = g4;
        io.reactivex.subjects.BehaviorSubject<Double> g5 = io.reactivex.subjects.BehaviorSubject.create();
        this.distanceSubject = g5;
        io.reactivex.subjects.BehaviorSubject<Boolean> g6 = io.reactivex.subjects.BehaviorSubject.create();
        this.movingSubject = g6;
        SharedPreferences prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context);
        int bikeToSet = prefs.getInt("selected_bike_id", 0);
        Bike _bike = this.bike;
        if (!(_bike != null && bikeToSet == _bike.getId())) {
            loadBike(bikeToSet);
        }
        LocationUpdater.instance.initialize(context);
    }

    /**
     * Copies each emitted mask into errorMask on the main thread; a stream error is logged and
     * reported, and errorMask then keeps its last value.
     */
    private final void observeErrorMaskUpdates() {
        Disposable disposable = null;
        io.reactivex.Observable<Integer> observable = this.errorMaskSubject.subscribeOn(io.reactivex.schedulers.Schedulers.io());
        if (observable != null) {
            io.reactivex.Observable<Integer> observableOnMain = observable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            if (observableOnMain != null) {
                disposable = observableOnMain.subscribe((io.reactivex.functions.Consumer<Integer>) it -> this.errorMask = it,
                        (io.reactivex.functions.Consumer<Throwable>) it -> {
                            timber.log.Timber.e(it);
                            ConnectionLogger logger = ConnectionLogger.instance;
                            Context applicationContext = this.context;
                            logger.logApiError(applicationContext, it);
                        });
            }
        }
        if (disposable != null) {
            getDisposables().add(disposable);
        }
    }

    /**
     * The first location after a reset only seeds lastLocation; later ones go to the stationary
     * check only while collectingLocation is true. Every location is passed to the phone tracker
     * source regardless.
     */
    public final void onLocationUpdate(Location location) {
        PhoneTrackerSource.instance.updateLocation(this.context, location);
        if (this.lastLocation == null) {
            this.lastLocation = location;
        } else if (this.collectingLocation) {
            checkStationary(location);
        }
    }

    /**
     * From here on, buildPhoneRide omits tracker and device data and checkStationary may report
     * not moving; startRide and reset set the flag back to false.
     */
    public final void switchToPhoneOnly() {
        this.phoneOnlyMode = true;
        MetricsRepository.INSTANCE.clearDisposables();
        LocationUpdater.instance.stopTimer();
    }

    /**
     * Metrics are subscribed only when the bike's features report Bluetooth as true; null features
     * or a null flag count as false.
     */
    public final void startBluetooth() {
        LocationUpdater.instance.startUpdates(this.context);
        BikeFeatures features = ((AppState) AppReducer.getStore().getState()).getBikeFeaturesState().getFeatures();
        if (Intrinsics.areEqual(features != null ? features.getBluetooth() : null, true)) {
            MetricsRepository.INSTANCE.subscribeMetrics();
        }
    }

    /**
     * previousLocation, rideActive and the bike are left unchanged, so the next stationary check
     * compares against the last position of the previous ride.
     */
    private final void reset() {
        this.distanceSubject.onNext(Double.valueOf(0.0d));
        this.movingSubject.onNext(false);
        this.totalDistance = 0.0d;
        this.lastLocation = null;
        this.errorMask = 0;
        this.ride = null;
        this.phoneOnlyMode = false;
    }

    public final void stopRide() {
        // createRide must run before reset because it sends the current errorMask, which reset
        // zeroes; its answer arrives later and sets ride again after reset has cleared it.
        createRide();
        MetricsRepository.INSTANCE.reset();
        LocationUpdater.instance.stopUpdates();
        PhoneTrackerSource.instance.clear();
        this.movingSubject.onNext(false);
        reset();
    }

    public final void startRide() {
        // rideActive is set before the loops start, because each loop returns at once while it is
        // false.
        BikeFeatures bikeFeatures = ((AppState) AppReducer.getStore().getState()).getBikeFeaturesState().getFeatures();
        if (Intrinsics.areEqual(bikeFeatures != null ? bikeFeatures.getBluetooth() : null, true)) {
            MetricsRepository.INSTANCE.subscribeMetrics();
        }
        this.rideActive = true;
        LocationUpdater.instance.startUpdates(this.context);
        sendLocationData();
        sendActiveTime();
        observeErrorMaskUpdates();
        this.phoneOnlyMode = false;
        this.disposables = new CompositeDisposable();
    }

    /**
     * Returns at once unless a ride is active. It disposes every tracked subscription, dropping
     * pending uploads, then posts the ride end with the bike id, the LocationTimer time in seconds
     * and the error mask, and pushes the result to rideSubject. rideActive stays true until the
     * server answers, whether with success or failure.
     */
    private final void createRide() {
        Integer num;
        if (!this.rideActive) {
            return;
        }
        getDisposables().dispose();
        Bike bike = this.bike;
        if (bike != null) {
            int id = bike.getId();
            RideRepository rideRepository = new RideRepository();
            Long timestampMillis = LocationTimer.Companion.getTimestampMillis();
            if (timestampMillis != null) {
                // Milliseconds become whole seconds, truncated: 90,500 ms gives 90. The int cast
                // overflows for values beyond Integer.MAX_VALUE seconds.
                num = Integer.valueOf((int) (timestampMillis.longValue() / 1000));
            } else {
                num = null;
            }
            // This request is not added to disposables, which were just disposed, so it still runs
            // to completion.
            rideRepository.endRide2(id, num, this.errorMask).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(it -> {
                timber.log.Timber.d("🤘🏻 - Ride created");
                this.ride = it;
                this.rideSubject.onNext(it);
                this.rideActive = false;
            }, th -> {
                this.rideActive = false;
                timber.log.Timber.e(th);
                ConnectionLogger logger = ConnectionLogger.instance;
                Context applicationContext = this.context;
                logger.logApiError(applicationContext, th);
            });
        }
    }

    /**
     * Sends one phone-ride payload, then schedules the next call on the main looper. After success
     * it schedules one 15 s later regardless of state, since the next call checks rideActive
     * itself; after failure it schedules one only while the ride is active.
     */
    private final void sendLocationData() {
        if (!this.rideActive) {
            return;
        }
        Bike bike = this.bike;
        if (bike != null) {
            final int id = bike.getId();
            final CTPhoneRide buildPhoneRide = buildPhoneRide();
            if (buildPhoneRide != null) {
                Disposable disposable = new RideRepository().registerLocation2(id, buildPhoneRide).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(() -> {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> sendLocationData(), 15000L);
                    timber.log.Timber.d("🤩 location data sent");
                    Tracker tracker = buildPhoneRide.getTracker();
                    // Distance is counted from the coordinates just sent, and only outside
                    // phone-only mode.
                    if ((tracker != null ? tracker.getLocation() : null) != null && !this.phoneOnlyMode) {
                        Location location = new Location("");
                        Tracker tracker2 = buildPhoneRide.getTracker();
                        if (tracker2 != null) {
                            TrackerLocation location2 = tracker2.getLocation();
                            if (location2 != null) {
                                TrackerGeo trackerGeo = location2.getTrackerGeo();
                                if (trackerGeo != null) {
                                    Float[] coordinates = trackerGeo.getCoordinates();
                                    if (coordinates != null) {
                                        // Coordinates are read as longitude first, then latitude.
                                        location.setLongitude(coordinates[0].floatValue());
                                        location.setLatitude(coordinates[1].floatValue());
                                        addDistance(location);
                                    }
                                }
                            }
                        }
                    }
                }, th -> {
                    if (this.rideActive) {
                        new Handler(Looper.getMainLooper()).postDelayed(() -> sendLocationData(), 15000L);
                    }
                    timber.log.Timber.e(th);
                    ConnectionLogger logger = ConnectionLogger.instance;
                    Context applicationContext = this.context;
                    logger.logApiError(applicationContext, th);
                });
                getDisposables().add(disposable);
            } else {
                // No ride data yet; retry shortly.
                new Handler(Looper.getMainLooper()).postDelayed(() -> sendLocationData(), 100L);
            }
        }
    }

    /**
     * Posts the active time in seconds with the current error mask and repeats every 60 s while
     * the ride is active, retrying after 5 s on failure. After a successful post with a non-zero
     * mask, the mask is logged and an analytics event with the user id and the mask is sent.
     */
    private final void sendActiveTime() {
        Integer num = null;
        if (!this.rideActive) {
            return;
        }
        Bike bike = this.bike;
        if (bike != null) {
            int id = bike.getId();
            RideRepository rideRepository = new RideRepository();
            Long timestampMillis = LocationTimer.Companion.getTimestampMillis();
            if (timestampMillis != null) {
                num = Integer.valueOf((int) (timestampMillis.longValue() / 1000));
            }
            Disposable disposable = rideRepository.postActiveTime(id, num, this.errorMask).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(() -> {
                int mask = this.errorMask;
                if (mask != 0) {
                    ConnectionLogger logger = ConnectionLogger.instance;
                    Context applicationContext = this.context;
                    logger.logErrorMask(applicationContext, mask);
                    Bike currentBike = this.bike;
                    if (currentBike != null) {
                        int userId = currentBike.getUserId();
                        Analytics.INSTANCE.logEvent(EventType.PAAG_ERROR_PATCHED,
                                MapsKt.mapOf(TuplesKt.to("user_id", userId), TuplesKt.to("error_mask", this.errorMask)));
                    }
                }
                if (this.rideActive) {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> sendActiveTime(), 60000L);
                }
                timber.log.Timber.d("🤲 active time or errorMask sent");
            }, th -> {
                if (this.rideActive) {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> sendActiveTime(), 5000L);
                }
                timber.log.Timber.e(th);
                ConnectionLogger logger = ConnectionLogger.instance;
                Context applicationContext = this.context;
                logger.logApiError(applicationContext, th);
            });
            getDisposables().add(disposable);
        }
    }

    public final boolean isRideActive() {
        return this.rideActive;
    }

    public final void setRideActive(boolean active) {
        this.rideActive = active;
    }

    public final io.reactivex.subjects.AsyncSubject<Boolean> observeActiveState() {
        return this.activeStateSubject;
    }

    public final io.reactivex.subjects.BehaviorSubject<Integer> observeErrorMask() {
        return this.errorMaskSubject;
    }

    public final io.reactivex.subjects.BehaviorSubject<Double> observeDistance() {
        return this.distanceSubject;
    }

    /**
     * Carries true from checkStationary on small steps, and false after reset or stopRide, or on
     * larger steps in phone-only mode.
     */
    public final io.reactivex.subjects.BehaviorSubject<Boolean> observeMoving() {
        return this.movingSubject;
    }

    public final io.reactivex.subjects.BehaviorSubject<Ride> observeRide() {
        return this.rideSubject;
    }

    // Emits true when the position changed by less than 3.75 m since the previous update.
    private final void checkStationary(Location location) {
        Location previous = this.previousLocation;
        if (previous == null) {
            this.previousLocation = location;
            return;
        }
        // Example: a 2 m step emits true, while a 10 m step emits false in phone-only mode and
        // nothing otherwise. The first location after construction only seeds previousLocation.
        if (previous.distanceTo(location) < 3.75) {
            this.movingSubject.onNext(true);
        } else if (this.phoneOnlyMode) {
            this.movingSubject.onNext(false);
        }
        this.previousLocation = location;
    }

    /**
     * Needs an existing lastLocation, which onLocationUpdate seeds; without one the location is
     * ignored and lastLocation does not advance.
     */
    private final void addDistance(Location newLocation) {
        Location previous = this.lastLocation;
        if (previous != null) {
            AppHelper appHelper = AppHelper.INSTANCE;
            this.totalDistance += appHelper.distanceKm(previous, newLocation);
            io.reactivex.subjects.BehaviorSubject<Double> distance = this.distanceSubject;
            // The emitted value is rounded while totalDistance keeps the full sum, so rounding
            // does not accumulate over many steps.
            distance.onNext(appHelper.roundToTwoDecimals(this.totalDistance));
            this.lastLocation = newLocation;
        }
    }

    /**
     * Returns null when there is no bike or no IMEI, which makes sendLocationData retry every 100
     * ms. A non-numeric IMEI makes Long.parseLong throw NumberFormatException.
     */
    private final CTPhoneRide buildPhoneRide() {
        CTBleDevice cTBleDevice;
        Bike bike = this.bike;
        if (bike == null) {
            return null;
        }
        String imei = bike.getImei();
        if (imei == null) {
            return null;
        }
        PhoneTrackerSource trackerSource = PhoneTrackerSource.instance;
        MetricsRepository metrics = MetricsRepository.INSTANCE;
        Tracker tracker = new Tracker(trackerSource.getTrackerId(), trackerSource.getFirmwareVersion(), metrics.getTrackerMetric(), metrics.getTrackerConfig());
        // The device part is sent when either its config or its metric is present, and left out
        // when both are null.
        if (metrics.getDeviceConfig() != null || metrics.getDeviceMetric() != null) {
            cTBleDevice = new CTBleDevice(metrics.getDeviceConfig(), metrics.getDeviceMetric());
        } else {
            cTBleDevice = null;
        }
        // Phone-only payloads carry neither tracker nor device data.
        if (!this.phoneOnlyMode) {
            return new CTPhoneRide(2, Long.parseLong(imei), "CT", "1.0", tracker, cTBleDevice);
        }
        return new CTPhoneRide(2, Long.parseLong(imei), "CT", "1.0", null, null);
    }

    private final void loadBike(int bikeId) {
        // subscribeOn applies upstream wherever it sits, so the fetch runs on the io scheduler and
        // the bike is stored on the main thread.
        io.reactivex.Observable<Bike> observeOn = new BikeRepository().fetchBike(bikeId).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        if (observeOn != null) {
            io.reactivex.Observable<Bike> subscribeOn = observeOn.subscribeOn(io.reactivex.schedulers.Schedulers.io());
            if (subscribeOn != null) {
                Disposable subscribe = subscribeOn.subscribe((io.reactivex.functions.Consumer<Bike>) loaded -> this.bike = loaded,
                        (io.reactivex.functions.Consumer<Throwable>) th -> {
                            timber.log.Timber.e(th);
                            ConnectionLogger logger = ConnectionLogger.instance;
                            Context applicationContext = this.context;
                            logger.logApiError(applicationContext, th);
                        });
                if (subscribe != null) {
                    getDisposables().add(subscribe);
                }
            }
        }
    }

    /**
     * A disposed CompositeDisposable disposes anything added to it at once, so a new one is made
     * after createRide has disposed the old one.
     */
    private final CompositeDisposable getDisposables() {
        if (this.disposables.isDisposed()) {
            this.disposables = new CompositeDisposable();
        }
        return this.disposables;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Created on the first call with the application context; later calls return the same
         * instance whatever context they pass.
         */
        public final RideTracker getInstance(Context context) {
            if (RideTracker.currentInstance() == null) {
                Context applicationContext = context.getApplicationContext();
                RideTracker.setInstance(new RideTracker(applicationContext));
            }
            return RideTracker.currentInstance();
        }

        public final LocationCallback getLocationCallback() {
            return RideTracker.currentLocationCallback();
        }

        public final void setLocationCallback(LocationCallback callback) {
            RideTracker.setLocationCallback(callback);
        }
    }
}
