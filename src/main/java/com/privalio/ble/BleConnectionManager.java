/*
 * Drives one bike's Bluetooth Low Energy session from a single static instance. connectBike
 * records the bike's password and name and starts a scan. startSearch waits, with a 30-second
 * limit, for the device manager to report a device, and connect then opens the link and watches
 * its state. Most changes are pushed three ways at once: onto stateSubject, to the optional
 * stateListener and into the state field, usually next to an analytics event tagged with the bike
 * name. Connection subscriptions share one CompositeDisposable that disconnect disposes, while the
 * scan and version subscriptions are held in their own fields.
 */
package com.privalio.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.privalio.ble.AppContainer;
import com.privalio.ble.connection.BleDeviceManager;
import com.privalio.ble.model.attribute.BikeAttributeKey;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.helpers.AppHelper;
import com.privalio.analytics.Analytics;
import com.privalio.analytics.EventType;
import com.privalio.status.BikeConnectionState;

import com.polidea.rxandroidble2.RxBleConnection;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import timber.log.Timber;

public final class BleConnectionManager {

    /**
     * Sole instance, since the constructor is private; static methods route their instance calls
     * through it.
     */
    public static final BleConnectionManager INSTANCE = new BleConnectionManager();

    /**
     * Subscriptions for the current connection: the device manager's error stream, its state
     * stream and the connect stream.
     */
    private static io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Last reported connection state; Unset until the first search and again after disconnect.
     */
    private static BikeConnectionState state = BikeConnectionState.Unset;

    /**
     * Hot stream of state changes; as a PublishSubject it replays nothing, so a late subscriber
     * should read getState for the current value.
     */
    private static io.reactivex.subjects.PublishSubject<BikeConnectionState> stateSubject = io.reactivex.subjects.PublishSubject.create();

    private static BleStateListener stateListener;

    private static BleSessionListener sessionListener;

    /**
     * Name used in analytics events; stays "not_defined" until connect copies the discovered
     * device's name.
     */
    private static String deviceName = "not_defined";

    /**
     * Null until connectBike runs, which stores the bike's password or an empty string; the power
     * and lock helpers send commands only when it is non-null.
     */
    private static String bluetoothPassword;

    /**
     * Subscription to the device discovery stream made by startSearch; startSearch and connect
     * dispose and clear it, so at most one discovery subscription is live.
     */
    private static Disposable scanDisposable = new io.reactivex.disposables.CompositeDisposable();

    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Last discovered device, used for the bike name in failure and timeout analytics.
     */
    private static BluetoothDevice bluetoothDevice;

    private static Bike bike;

    /**
     * Reset by connectBike and set by onConnected.
     */
    private static boolean versionRequested;

    private static Disposable versionDisposable;


    private BleConnectionManager() {
    }


    //Initial connect event
    private void onConnected(final String deviceName) {
        Timber.d("[BLE Service] Connected with  bike", new Object[0]);

        // Example: connectBike sets the flag false, the first onConnected sets it true and fetches
        // versions, and a later onConnected before the next connectBike, such as after a
        // reconnect, skips the fetch.
        if (versionRequested == false) {
            versionRequested = true;
            this.fetchVersions();
        }

        Analytics.INSTANCE.logEvent(EventType.BLE_DID_CONNECT, MapsKt.mapOf(TuplesKt.to("ble_bike_name", deviceName)));

        if (null != stateListener) {
            stateListener.onStateChanged(BikeConnectionState.Connected);
        }

        stateSubject.onNext(BikeConnectionState.Connected);
        // The field is updated after the subject and listener, so a listener that calls getState
        // during its callback still sees the previous state.
        state = BikeConnectionState.Connected;
    }

    private void onConnectFailed() {
        stateSubject.onNext(BikeConnectionState.Disconnected);

        if (null != stateListener) {
            stateListener.onStateChanged(BikeConnectionState.Disconnected);
        }

        state = BikeConnectionState.Disconnected;

        Timber.d("[BLE Service] Connection failed", new Object[0]);

        Analytics analytics = Analytics.INSTANCE;
        EventType eventType = EventType.BLE_DID_FAIL_TO_CONNECT;
        // The device may be missing or unnamed; both fall back to an empty string here, unlike the
        // "not_defined" used by the other events.
        BluetoothDevice currentDevice = bluetoothDevice;
        String name = currentDevice != null ? currentDevice.getName() : null;
        if (name == null) { name = ""; }
        analytics.logEvent(eventType, MapsKt.mapOf(TuplesKt.to("ble_bike_name", name)));
    }

    /**
     * Called on the main thread for each device the discovery stream emits; a device arriving
     * after connect has set Connecting is ignored.
     */
    private static void onDeviceDiscovered(BluetoothDevice device) {
        BleConnectionManager INSTANCE = BleConnectionManager.INSTANCE;
        if (state == BikeConnectionState.Connecting) {
            return;
        }
        Analytics analytics = Analytics.INSTANCE;
        EventType eventType = EventType.BLE_DISCOVER_DEVICE;
        String name;
        if (device != null) {
            name = device.getName();
        } else {
            name = null;
        }
        analytics.logEvent(eventType, MapsKt.mapOf(TuplesKt.to("ble_bike_name", name == null ? "not_defined" : name)));
        bluetoothDevice = device;
        // A null device fails this check before connect is reached, after it was stored and the
        // discovery event logged.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(device, "device");
        INSTANCE.connect(device);
    }

    private static void onScanError(Throwable throwable) {
        // A TimeoutException means no device turned up in time: timeout and unreachable events are
        // logged, the state becomes BikeNotFound and the scan stops; any other error is reported
        // as a failed connection.
        if (throwable instanceof TimeoutException) {
            Analytics analytics = Analytics.INSTANCE;
            EventType eventType = EventType.BLE_TIMEOUT;
            BluetoothDevice bluetoothDevice2 = bluetoothDevice;
            String name;
            if (bluetoothDevice2 != null) {
                name = bluetoothDevice2.getName();
            } else {
                name = null;
            }
            String name2 = "not_defined";
            analytics.logEvent(eventType, MapsKt.mapOf(TuplesKt.to("ble_bike_name", name == null ? "not_defined" : name)));
            EventType eventType2 = EventType.BLE_UNREACHABLE;
            BluetoothDevice bluetoothDevice3 = bluetoothDevice;
            if (bluetoothDevice3 != null) {
                name2 = bluetoothDevice3.getName();
            }
            analytics.logEvent(eventType2, MapsKt.mapOf(TuplesKt.to("ble_bike_name", name2 == null ? "not_defined" : name2)));
            BleConnectionManager INSTANCE = BleConnectionManager.INSTANCE;
            stateSubject.onNext(BikeConnectionState.BikeNotFound);
            if (stateListener != null) {
                stateListener.onStateChanged(BikeConnectionState.BikeNotFound);
            }
            state = BikeConnectionState.BikeNotFound;
            INSTANCE.stopScan();
        } else {
            INSTANCE.onConnectFailed();
        }
    }

    /**
     * Order matters: the previous scan is stopped first, and the error subscription is in place
     * before the new scan starts.
     */
    private final void startScan(String bluetoothName) {
        stopScan();

        subscribeErrors();

        stateSubject.onNext(BikeConnectionState.Searching);

        if (null != stateListener) {
            stateListener.onStateChanged(BikeConnectionState.Searching);
        }

        state = BikeConnectionState.Searching;

        Analytics.INSTANCE.logEvent(EventType.BLE_START_SCAN, MapsKt.mapOf(TuplesKt.to("ble_bike_name", bluetoothName)));

        // Only starts scanning; the results are consumed by the subscription startSearch makes.
        AppContainer.components.getBleDeviceManager().startScan(bluetoothName);
    }


    //Stopping scan
    private final void stopScan() {

        AppContainer.components.getBleDeviceManager().stopScan();
        Analytics.INSTANCE.logEvent(EventType.BLE_STOP_SCAN, MapsKt.mapOf(TuplesKt.to("ble_bike_name", deviceName)));
    }

    //Engine power off
    private final void powerOff() {
        // Commands go out only once connectBike has stored a password; the same check guards
        // powerOn, ecuOff and ecuOn, and the password itself is not passed on.
        String password = bluetoothPassword;
        if (password != null) {
            AppContainer.components.getBikeControls().switchPower(false);
        }
    }

    //Engine power on
    private final void powerOn() {
        String password = bluetoothPassword;
        if (password != null) {
            AppContainer.components.getBikeControls().switchPower(true);
        }
    }

    //Lock (ECU) switch off
    private final void ecuOff() {
        String password = bluetoothPassword;
        if (password != null) {
            AppContainer.components.getBikeControls().switchEcu(false);
        }
    }

    //Lock (ECU) switch on
    private final void ecuOn() {
        String password = bluetoothPassword;
        if (password != null) {
            AppContainer.components.getBikeControls().switchEcu(true);
        }
    }

    //BLE errors are treated as disconnects
    private final void subscribeErrors() {
        // Errors are read on the io scheduler and handled on the main thread; the subscription
        // joins disposables so disconnect ends it.
        io.reactivex.Observable<Throwable> observable = AppContainer.components.getBleDeviceManager().getErrorSubject().subscribeOn(io.reactivex.schedulers.Schedulers.io());
        if (observable != null) {
            io.reactivex.Observable<Throwable> observeOn = observable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            if (observeOn != null) {
                Disposable subscription = observeOn.subscribe(new Consumer<Throwable>() {
                    public final void accept(Throwable it) {
                        BleConnectionManager.INSTANCE.onDisconnected(it);
                    }
                });
                if (subscription != null) {
                    BleConnectionManager.INSTANCE.getDisposables().add(subscription);
                }
            }
        }
    }

    /**
     * Reports Disconnected for any error from the device manager's error stream; the throwable's
     * message is only logged, so listeners never see the cause.
     */
    private static void onDisconnected(final Throwable throwable) {
        Timber.d("[BLE Service] Disconnected %s", throwable.getMessage());

        Analytics.INSTANCE.logEvent(EventType.BLE_DID_DISCONNECT, MapsKt.mapOf(TuplesKt.to("ble_bike_name", deviceName)));

        BleConnectionManager.stateSubject.onNext(BikeConnectionState.Disconnected);

        if (null != BleConnectionManager.stateListener) {
            BleConnectionManager.stateListener.onStateChanged(BikeConnectionState.Disconnected);
        }

        state = BikeConnectionState.Disconnected;
    }

    //Confirm connect to device
    private final void connect(final BluetoothDevice device) {
        Disposable subscription;
        // Only the subject and the field receive Connecting; stateListener is not called for this
        // state.
        stateSubject.onNext(BikeConnectionState.Connecting);

        // Set before the discovery subscription is disposed, so onDeviceDiscovered drops any
        // device delivered in the meantime.
        state = BikeConnectionState.Connecting;

        if (scanDisposable != null) {
            scanDisposable.dispose();
        }
        scanDisposable = null;

        stopScan();

        // A null name fails the check, and connect stops before subscribing to anything, leaving
        // the state at Connecting.
        String name = device.getName();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "device.name");
        deviceName = name;

        Analytics.INSTANCE.logEvent(EventType.BLE_DISCOVER_DEVICE_MATCH, MapsKt.mapOf(TuplesKt.to("ble_bike_name", deviceName)));

        Timber.d("[BLE Service] Connecting to device", new Object[0]);

        // Raw state strings from the device manager go to onConnectionState, and errors on that
        // stream count as a failed connection.
        io.reactivex.Observable<String> observable = AppContainer.components.getBleDeviceManager().getStateSubject().subscribeOn(io.reactivex.schedulers.Schedulers.io());

        if (observable != null) {
            io.reactivex.Observable<String> observeOn = observable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

            if (observeOn != null) {
                subscription = observeOn.subscribe(new Consumer<String>() {
                    public final void accept(String it) {
                        BleConnectionManager.INSTANCE.onConnectionState(it);
                    }
                }, new Consumer<Throwable>() {
                    public final void accept(Throwable t) {
                        BleConnectionManager.INSTANCE.onConnectionError(t);
                    }
                });

                if (subscription != null) {
                    BleConnectionManager.INSTANCE.getDisposables().add(subscription);
                }
            }
        }

        BleDeviceManager deviceManager = AppContainer.components.getBleDeviceManager();
        String address = device.getAddress();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(address, "device.address");
        // Connects by hardware address; each emitted connection first triggers bindDevice, then
        // onConnectSuccess on the main thread.
        io.reactivex.Observable<RxBleConnection> observable2 = deviceManager.connect(address);

        io.reactivex.Observable<RxBleConnection> f1 = null, f2 = null, f3 = null, f4 = null;

        if (null != observable2) {
            f1 = observable2.doOnNext(new Consumer<RxBleConnection>() {
                @Override
                public final void accept(RxBleConnection it) {
                    bindDevice(device, it);
                }
            });

            if (null != f1) {
                // An error from the connect stream is replaced by an empty stream, so it ends the
                // subscription quietly instead of reaching onConnectError.
                f2 = f1.onErrorResumeNext((io.reactivex.Observable<RxBleConnection>) io.reactivex.Observable.<RxBleConnection>empty());

                if (null != f2) {
                    f3 = f2.subscribeOn(io.reactivex.schedulers.Schedulers.io());

                    if (null != f3) {
                        f4 = f3.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

                        if (null != f4) {
                            subscription = f4.subscribe(new Consumer<RxBleConnection>() {
                                public final void accept(RxBleConnection it) {
                                    BleConnectionManager.INSTANCE.onConnectSuccess(device, it);
                                }
                            }, new Consumer<Throwable>() {
                                public final void accept(Throwable it) {
                                    BleConnectionManager.INSTANCE.onConnectError(it);
                                }
                            });

                            if (null != subscription) {
                                BleConnectionManager.INSTANCE.getDisposables().add(subscription);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The connection object is not kept; success is reported with the device name only.
     */
    private static void onConnectSuccess(final BluetoothDevice device, final RxBleConnection it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(device, "$device");
        BleConnectionManager INSTANCE = BleConnectionManager.INSTANCE;
        String name = device.getName();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "device.name");
        INSTANCE.onConnected(name);
    }

    private static void onConnectError(Throwable it) {
        INSTANCE.onConnectFailed();
    }

    /**
     * Any other string is ignored here; Connected is reported by onConnectSuccess instead.
     */
    private static void onConnectionState(String it) {
        // DISCONNECTED and DISCONNECTING are both reported as Disconnected. This path also sets the
        // `state` field.
        if (kotlin.jvm.internal.Intrinsics.areEqual(it, "DISCONNECTED") || kotlin.jvm.internal.Intrinsics.areEqual(it, "DISCONNECTING")) {
            stateSubject.onNext(BikeConnectionState.Disconnected);
            if (stateListener != null) {

                stateListener.onStateChanged(BikeConnectionState.Disconnected);
            }
            state = BikeConnectionState.Disconnected;
        }
    }

    private static void onConnectionError(Throwable it) {
        BleConnectionManager.INSTANCE.onConnectFailed();
    }

    /**
     * Runs for each connection before onConnectSuccess and asks the device manager to observe the
     * connection state of that address.
     */
    private static void bindDevice(final BluetoothDevice device, final RxBleConnection bleDevice) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(device, "$device");
        BleDeviceManager deviceManager = AppContainer.components.getBleDeviceManager();
        String address = device.getAddress();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(address, "device.address");
        deviceManager.observeConnectionState(address);

    }

    /**
     * Reads the state-of-charge entry as a decimal string: "87" gives 87, a missing key gives 0,
     * and a non-numeric value makes Integer.parseInt throw NumberFormatException inside the map
     * operator.
     */
    private static Integer batteryPercent(HashMap map) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map, "battery");
        String serbest = (String) map.get(BikeAttributeKey.bikeBatterySOCPercentage.toString());
        return serbest != null ? Integer.parseInt(serbest) : 0;
    }

    /**
     * Requests static information once; the result becomes a version analytics event, and the
     * subscription is stored in versionDisposable rather than in disposables, staying null if any
     * step returned null.
     */
    private final void fetchVersions() {
        Disposable subscription = null;
        io.reactivex.Observable<HashMap<String, String>> versionObservable = AppContainer.components.getStaticInfoProvider().getStaticInformation().subscribeOn(io.reactivex.schedulers.Schedulers.io());
        if (versionObservable != null) {
            io.reactivex.Observable<HashMap<String, String>> observeOn = versionObservable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            if (observeOn != null) {
                subscription = observeOn.subscribe(new Consumer<HashMap<String, String>>() {
                    public final void accept(HashMap<String, String> t) {
                        BleConnectionManager.INSTANCE.publishVersions(t);
                    }
                }, new Consumer<Throwable>() {
                    public final void accept(Throwable t) {
                        BleConnectionManager.INSTANCE.logVersionError(t);
                    }
                });
            }
        }
        versionDisposable = subscription;
    }

    /**
     * A missing map or missing keys fall back to placeholder strings, so the event always carries
     * all four fields; ble_combo_version carries the BLE version value.
     */
    private static void publishVersions(HashMap<String, String> map) {
        String bleVersion2 = map != null ? (String) map.get(BikeAttributeKey.bleVersion.toString()) : null;
        if (bleVersion2 == null) {
            bleVersion2 = "ble_version_undefined";
        }
        String bikeVersion2 = map != null ? (String) map.get(BikeAttributeKey.bikeSoftwareVersion.toString()) : null;
        if (bikeVersion2 == null) {
            bikeVersion2 = "bike_version_undefined";
        }
        Analytics.INSTANCE.logEvent(EventType.BLE_SOFTWARE_VERSION, MapsKt.mapOf(TuplesKt.to("ble_bike_name", deviceName), TuplesKt.to("ble_software_version", bleVersion2), TuplesKt.to("bike_software_version", bikeVersion2), TuplesKt.to("ble_combo_version", bleVersion2)));
    }

    private static void logVersionError(Throwable t) {
        Timber.d("[BLE Service] Static could not fetch %s", t.toString());
    }

    /**
     * Same parsing as batteryPercent, for the range entry: "42" gives 42, a missing key gives 0.
     */
    private static Integer rangeKm(HashMap map) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map, "controls");
        String serbest = (String) map.get(BikeAttributeKey.bikeRange.toString());
        return serbest != null ? Integer.parseInt(serbest) : 0;
    }


    /**
     * true turns the ECU lock on and false turns it off; the analytics event is logged even when
     * no password is set and no command is sent.
     */
    public static void setLock(boolean on) {
        Timber.d("[BLE Service] Switch lock " + on, new Object[0]);
        if (on) {
            Analytics.INSTANCE.logEvent(EventType.BLE_ECU_SWITCH_ON, MapsKt.mapOf(TuplesKt.to("ble_bike_name", deviceName)));
            INSTANCE.ecuOn();
            return;
        }
        Analytics.INSTANCE.logEvent(EventType.BLE_ECU_SWITCH_OFF, MapsKt.mapOf(TuplesKt.to("ble_bike_name", deviceName)));
        INSTANCE.ecuOff();
    }

    public static void refresh() {
        AppContainer.components.getVariableInfoProvider().refreshVariableInformation();
    }

    /**
     * A null bike does nothing. Otherwise the bike is stored, Searching is reported, a missing
     * password becomes an empty string so later power and lock commands pass, and the version
     * fetch is re-armed before the scan starts.
     */
    public static void connectBike(Bike bike) {
        if (bike != null) {
            BleConnectionManager.bike = bike;
            stateSubject.onNext(BikeConnectionState.Searching);
            if (stateListener != null) {
                stateListener.onStateChanged(BikeConnectionState.Searching);
            }
            state = BikeConnectionState.Searching;
            String bluetoothPassword = bike.getBluetoothPassword();
            if (bluetoothPassword == null) {
                bluetoothPassword = "";
            }
            BleConnectionManager.bluetoothPassword = bluetoothPassword;
            BleConnectionManager.versionRequested = false;

            String bluetoothName = bike.getBluetoothName();
            // Without a Bluetooth name the scan uses "CE"; the BLE_SET_ACTIVE event below records
            // which search type was used, "with_full_name" or "with_ce_filter".
            INSTANCE.startScan(bluetoothName != null ? bluetoothName : "CE");

            if (bike.getBluetoothName() != null) {
                String bluetoothName2 = bike.getBluetoothName();
                if (bluetoothName2 != null) {
                    Analytics.INSTANCE.logEvent(EventType.BLE_SET_ACTIVE, MapsKt.mapOf(TuplesKt.to("ble_bike_name", bluetoothName2), TuplesKt.to("ble_search_type", "with_full_name")));
                    return;
                }
                return;
            }
            Analytics.INSTANCE.logEvent(EventType.BLE_SET_ACTIVE, MapsKt.mapOf(TuplesKt.to("ble_bike_name", "not_defined"), TuplesKt.to("ble_search_type", "with_ce_filter")));
        }
    }

    /**
     * Changes only the field; neither stateSubject nor stateListener is told, and a null argument
     * fails the check.
     */
    public static void setState(BikeConnectionState bleConnectionState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bleConnectionState, "<set-?>");
        state = bleConnectionState;
    }

    public static void setStateListener(BleStateListener stateListener) {
        BleConnectionManager.stateListener = stateListener;
    }

    public static void setSessionListener(BleSessionListener sessionListener) {
        BleConnectionManager.sessionListener = sessionListener;
    }

    /**
     * Reports Searching and subscribes to the device manager's device subject. As a ReplaySubject
     * it delivers devices it already holds as well as new ones. Errors, including a timeout, go to
     * onScanError.
     */
    public static void startSearch() {
        Disposable subscription = null;
        if (stateListener != null) {
            stateListener.onStateChanged(BikeConnectionState.Searching);
        }
        stateSubject.onNext(BikeConnectionState.Searching);
        state = BikeConnectionState.Searching;
        if (scanDisposable != null) {
            scanDisposable.dispose();
        }
        scanDisposable = null;

        io.reactivex.subjects.ReplaySubject<BluetoothDevice> observable = AppContainer.components.getBleDeviceManager().getDeviceSubject();

        if (observable != null) {
            io.reactivex.Observable<BluetoothDevice> timeoutObservable = AppHelper.INSTANCE.withTimeout(observable, 30, TimeUnit.SECONDS);
            if (timeoutObservable != null) {
                io.reactivex.Observable<BluetoothDevice> subscribeOn = timeoutObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io());
                if (subscribeOn != null) {
                    io.reactivex.Observable<BluetoothDevice> observeOn = subscribeOn.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                    if (observeOn != null) {
                        subscription = observeOn.subscribe(new Consumer<BluetoothDevice>() {
                            public final void accept(BluetoothDevice device) {
                                BleConnectionManager.INSTANCE.onDeviceDiscovered(device);
                            }
                        }, new Consumer<Throwable>() {
                            public final void accept(Throwable throwable) {
                                BleConnectionManager.INSTANCE.onScanError(throwable);
                            }
                        });
                    }
                }
            }
        }
        // If any step returned null, the subscription stays null and nothing is left to dispose.
        scanDisposable = subscription;
    }

    public static void on(boolean on) {
        Timber.d("[BLE Service] Switch engine " + on, new Object[0]);
        if (on) {
            Analytics.INSTANCE.logEvent(EventType.BLE_POWER_ON, MapsKt.mapOf(TuplesKt.to("ble_bike_name", deviceName)));
            INSTANCE.powerOn();
            return;
        }
        Analytics.INSTANCE.logEvent(EventType.BLE_POWER_OFF, MapsKt.mapOf(TuplesKt.to("ble_bike_name", deviceName)));
        INSTANCE.powerOff();
    }

    /**
     * Pushes BleNotFound or BleOff to the subject and the listener when returning false; the state
     * field keeps its previous value in both cases.
     */
    public static boolean isBluetoothReady() {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        if (defaultAdapter == null) {
            stateSubject.onNext(BikeConnectionState.BleNotFound);
            if (stateListener != null) {
                stateListener.onStateChanged(BikeConnectionState.BleNotFound);
            }
            // Without an adapter, the device manager's scan is stopped directly, so the
            // BLE_STOP_SCAN event that stopScan logs is not sent.
            AppContainer.components.getBleDeviceManager().stopScan();
            return false;
        } else if (defaultAdapter.isEnabled()) {
            return true;
        } else {
            stateSubject.onNext(BikeConnectionState.BleOff);
            if (stateListener != null) {
                stateListener.onStateChanged(BikeConnectionState.BleOff);
            }

            Analytics.INSTANCE.logEvent(EventType.BLE_OFF, MapsKt.mapOf(TuplesKt.to("ble_bike_name", "not_defined")));
            return false;
        }
    }

    /**
     * Ends the session: the device manager disconnects, the scan stops and every subscription in
     * disposables is disposed. The state becomes Unset with no push to stateSubject or the
     * listener. The password and device name are kept.
     */
    public static void disconnect() {
        bike = null;
        Timber.d("[BLE Service] Disconnect device", new Object[0]);
        AppContainer.components.getBleDeviceManager().disconnect();
        INSTANCE.stopScan();
        versionDisposable = null;
        sessionListener = null;
        state = BikeConnectionState.Unset;
        getDisposables().dispose();

        Analytics.INSTANCE.logEvent(EventType.BLE_DISCONNECT_ALL, MapsKt.mapOf(TuplesKt.to("ble_bike_name", deviceName)));
    }

    /**
     * Builds the battery stream, then asks the provider for fresh variable information; values
     * reach the caller only after it subscribes, each converted by batteryPercent.
     */
    public static io.reactivex.Observable<Integer> getBatteryLevel() {
        AppContainer.AppComponents appComponents = AppContainer.components;
        io.reactivex.Observable<Integer> batteryLevel = appComponents.getVariableInfoProvider().getVariableInformation().map(map -> batteryPercent(map));
        appComponents.getVariableInfoProvider().requestVariableInformation();
        return batteryLevel;
    }

    /**
     * Unlike getBatteryLevel, this sends no request and only maps what the provider emits.
     */
    public static io.reactivex.Observable<Integer> getRange() {
        io.reactivex.Observable<Integer> apply = AppContainer.components.getVariableInfoProvider().getVariableInformation().map(map -> rangeKm(map));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(apply, "CTBle.getVariableInforma\u2026]?.toInt() ?: 0\n        }");
        return apply;
    }

    /**
     * Reads the field alone; setState, disconnect and isBluetoothReady are paths where it can
     * differ from the value stateSubject last emitted.
     */
    public static BikeConnectionState getState() {
        return state;
    }

    /**
     * The subject itself is returned, so callers can subscribe to it and can also push states into
     * it.
     */
    public static PublishSubject<BikeConnectionState> getStateSubject() {
        return stateSubject;
    }

    /**
     * Replaces the composite once disconnect has disposed it, because a disposed
     * CompositeDisposable would dispose every subscription added to it at once.
     */
    public static io.reactivex.disposables.CompositeDisposable getDisposables() {
        if (disposables.isDisposed()) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        return disposables;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }


}
