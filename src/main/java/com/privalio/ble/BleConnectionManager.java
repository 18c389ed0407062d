package com.privalio.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import com.privalio.core.AppContainer;
import com.privalio.ble.connection.BleDeviceManager;
import com.privalio.core.data.keys.BikeAttributeKey;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.helpers.AppHelper;
import com.privalio.analytics.Analytics;
import com.privalio.analytics.EventType;
import com.privalio.status.BikeConnectionState;

import e.h.a.h0;

import f.c.c0.c_2;
import f.c.d0.g_2;
import f.c.j0.b_2;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.r;
import kotlin.x.d0;

import m.a.a;

/**
 * Single connection session. Every field is static, so INSTANCE is only a handle. Most state
 * changes go to stateSubject, then stateListener, then the `state` field.
 */
public final class BleConnectionManager {

    public static final BleConnectionManager INSTANCE = new BleConnectionManager();

    /**
     * disconnect() disposes this set; getDisposables() replaces it, so subscriptions added after a
     * disconnect are kept.
     */
    private static f.c.c0.b_2 disposables = new f.c.c0.b_2();

    private static BikeConnectionState state = BikeConnectionState.Unset;

    private static f.c.j0.b_2<BikeConnectionState> stateSubject = f.c.j0.b_2.g();

    private static BleStateListener stateListener;

    private static BleSessionListener sessionListener;

    /**
     * Used as the analytics bike name until connect() replaces it with the matched device's name.
     * disconnect() does not reset it.
     */
    private static String deviceName = "not_defined";

    /**
     * Null until the first connectBike(). After that it is never null, because a missing password
     * is stored as "". The power and ECU commands are gated only on null.
     */
    private static String bluetoothPassword;

    private static c_2 scanDisposable = new f.c.c0.b_2();

    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    private static BluetoothDevice bluetoothDevice;

    private static Bike bike;

    /**
     * Reset by connectBike(), so versions are fetched once per connectBike(), on the first
     * Connected after it.
     */
    private static boolean versionRequested;

    private static c_2 versionDisposable;


    private BleConnectionManager() {
    }


    //Initial connect event
    private void onConnected(final String deviceName) {
        a.a("[BLE Service] Connected with  bike", new Object[0]);

        // Only the first Connected after connectBike() fetches versions; later reconnects skip it.
        if (versionRequested == false) {
            versionRequested = true;
            this.fetchVersions();
        }

        Analytics.INSTANCE.logEvent(EventType.BLE_DID_CONNECT, d0.c(r.a("ble_bike_name", deviceName)));

        if (null != stateListener) {
            stateListener.onStateChanged(BikeConnectionState.Connected);
        }

        // The listener is notified after the subject and before `state` is written. A listener
        // calling getState() inside its callback still sees the previous state.
        stateSubject.onNext(BikeConnectionState.Connected);
        state = BikeConnectionState.Connected;
    }

    private void onConnectFailed() {
        stateSubject.onNext(BikeConnectionState.Disconnected);

        if (null != stateListener) {
            stateListener.onStateChanged(BikeConnectionState.Disconnected);
        }

        state = BikeConnectionState.Disconnected;

        a.a("[BLE Service] Connection failed", new Object[0]);

        Analytics analytics = Analytics.INSTANCE;
        EventType eventType = EventType.BLE_DID_FAIL_TO_CONNECT;
        // Failure can come before any device is discovered, so the device may be null; the name is
        // then logged as "".
        BluetoothDevice currentDevice = bluetoothDevice;
        String name = currentDevice != null ? currentDevice.getName() : null;
        if (name == null) { name = ""; }
        analytics.logEvent(eventType, d0.c(r.a("ble_bike_name", name)));
    }

    private static void onDeviceDiscovered(BluetoothDevice device) {
        BleConnectionManager INSTANCE = BleConnectionManager.INSTANCE;
        // Discoveries arriving while a connect is in progress are dropped, so repeated
        // advertisements cannot start a second connection.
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
        analytics.logEvent(eventType, d0.c(r.a("ble_bike_name", name == null ? "not_defined" : name)));
        bluetoothDevice = device;
        kotlin.c0.c.m_2.g(device, "device");
        INSTANCE.connect(device);
    }

    /**
     * A TimeoutException, from the 30 s limit in startSearch(), means the bike was never found: it
     * maps to BikeNotFound and stops the scan. Any other scan error counts as a connect failure.
     */
    private static void onScanError(Throwable throwable) {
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
            analytics.logEvent(eventType, d0.c(r.a("ble_bike_name", name == null ? "not_defined" : name)));
            EventType eventType2 = EventType.BLE_UNREACHABLE;
            BluetoothDevice bluetoothDevice3 = bluetoothDevice;
            if (bluetoothDevice3 != null) {
                name2 = bluetoothDevice3.getName();
            }
            analytics.logEvent(eventType2, d0.c(r.a("ble_bike_name", name2 == null ? "not_defined" : name2)));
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
     * Each call adds another error subscription. They stay until disconnect() disposes the set.
     */
    private final void startScan(String bluetoothName) {
        stopScan();

        subscribeErrors();

        // Searching is emitted here even when connectBike() has just emitted it.
        stateSubject.onNext(BikeConnectionState.Searching);

        if (null != stateListener) {
            stateListener.onStateChanged(BikeConnectionState.Searching);
        }

        state = BikeConnectionState.Searching;

        Analytics.INSTANCE.logEvent(EventType.BLE_START_SCAN, d0.c(r.a("ble_bike_name", bluetoothName)));

        // The name may be the "CE" fallback from connectBike() when the bike has no Bluetooth
        // name.
        AppContainer.components.getBleDeviceManager().startScan(bluetoothName);
    }


    //Stopping scan
    private final void stopScan() {

        AppContainer.components.getBleDeviceManager().stopScan();
        Analytics.INSTANCE.logEvent(EventType.BLE_STOP_SCAN, d0.c(r.a("ble_bike_name", deviceName)));
    }

    //Engine power off
    private final void powerOff() {
        // Commands are sent only after connectBike() has set a password; the password value itself
        // is not passed on.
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
        // There is no retry or reconnect here; every error just reports Disconnected.
        f.c.m_2<Throwable> observable = AppContainer.components.getBleDeviceManager().getErrorSubject().subscribeOn(f.c.i0.a.c());
        if (observable != null) {
            f.c.m_2<Throwable> observeOn = observable.observeOn(f.c.b0.b.a.a());
            if (observeOn != null) {
                c_2 subscription = observeOn.subscribe(new g_2<Throwable>() {
                    public final void accept(Throwable it) {
                        BleConnectionManager.INSTANCE.onDisconnected(it);
                    }
                });
                if (subscription != null) {
                    BleConnectionManager.INSTANCE.getDisposables().b(subscription);
                }
            }
        }
    }

    private static void onDisconnected(final Throwable throwable) {
        a.a("[BLE Service] Disconnected %s", throwable.getMessage());

        Analytics.INSTANCE.logEvent(EventType.BLE_DID_DISCONNECT, d0.c(r.a("ble_bike_name", deviceName)));

        BleConnectionManager.stateSubject.onNext(BikeConnectionState.Disconnected);

        if (null != BleConnectionManager.stateListener) {
            BleConnectionManager.stateListener.onStateChanged(BikeConnectionState.Disconnected);
        }

        state = BikeConnectionState.Disconnected;
    }

    //Confirm connect to device
    private final void connect(final BluetoothDevice device) {
        c_2 subscription;
        // Only the subject sees Connecting; the listener is not called for it. The state is set
        // before stopScan() so onDeviceDiscovered() ignores further hits.
        stateSubject.onNext(BikeConnectionState.Connecting);

        state = BikeConnectionState.Connecting;

        scanDisposable = null;

        stopScan();

        String name = device.getName();
        kotlin.c0.c.m_2.g(name, "device.name");
        deviceName = name;

        Analytics.INSTANCE.logEvent(EventType.BLE_DISCOVER_DEVICE_MATCH, d0.c(r.a("ble_bike_name", deviceName)));

        a.a("[BLE Service] Connecting to device", new Object[0]);

        // Subscribed before connect() is started, so state strings emitted while connecting reach
        // onConnectionState().
        f.c.m_2<String> observable = AppContainer.components.getBleDeviceManager().getStateSubject().subscribeOn(f.c.i0.a.c());

        if (observable != null) {
            f.c.m_2<String> observeOn = observable.observeOn(f.c.b0.b.a.a());

            if (observeOn != null) {
                subscription = observeOn.subscribe(new g_2<String>() {
                    public final void accept(String it) {
                        BleConnectionManager.INSTANCE.onConnectionState(it);
                    }
                }, new g_2<Throwable>() {
                    public final void accept(Throwable t) {
                        BleConnectionManager.INSTANCE.onConnectionError(t);
                    }
                });

                if (subscription != null) {
                    BleConnectionManager.INSTANCE.getDisposables().b(subscription);
                }
            }
        }

        BleDeviceManager deviceManager = AppContainer.components.getBleDeviceManager();
        String address = device.getAddress();
        kotlin.c0.c.m_2.g(address, "device.address");
        f.c.m_2<h0> observable2 = deviceManager.connect(address);

        f.c.m_2<h0> f1 = null, f2 = null, f3 = null, f4 = null;

        if (null != observable2) {
            f1 = observable2.doOnNext(new g_2<h0>() {
                @Override
                public final void accept(h0 it) {
                    // Runs for each emission before the subscriber's onConnectSuccess(), so
                    // connection-state observation starts before Connected is reported.
                    bindDevice(device, it);
                }
            });

            if (null != f1) {
                // An error from connect() is replaced by an empty stream, so the error handler
                // below is not reached from that chain.
                f2 = f1.onErrorResumeNext((f.c.m_2<h0>) f.c.m_2.empty());

                if (null != f2) {
                    f3 = f2.subscribeOn(f.c.i0.a.c());

                    if (null != f3) {
                        f4 = f3.observeOn(f.c.b0.b.a.a());

                        if (null != f4) {
                            subscription = f4.subscribe(new g_2<h0>() {
                                public final void accept(h0 it) {
                                    BleConnectionManager.INSTANCE.onConnectSuccess(device, it);
                                }
                            }, new g_2<Throwable>() {
                                public final void accept(Throwable it) {
                                    BleConnectionManager.INSTANCE.onConnectError(it);
                                }
                            });

                            if (null != subscription) {
                                BleConnectionManager.INSTANCE.getDisposables().b(subscription);
                            }
                        }
                    }
                }
            }
        }
    }

    private static void onConnectSuccess(final BluetoothDevice device, final h0 it) {
        kotlin.c0.c.m_2.h(device, "$device");
        BleConnectionManager INSTANCE = BleConnectionManager.INSTANCE;
        String name = device.getName();
        kotlin.c0.c.m_2.g(name, "device.name");
        INSTANCE.onConnected(name);
    }

    private static void onConnectError(Throwable it) {
        INSTANCE.onConnectFailed();
    }

    private static void onConnectionState(String it) {
        // DISCONNECTED and DISCONNECTING are both reported as Disconnected. This path leaves the
        // `state` field unchanged.
        if (kotlin.c0.c.m_2.c(it, "DISCONNECTED") || kotlin.c0.c.m_2.c(it, "DISCONNECTING")) {
            stateSubject.onNext(BikeConnectionState.Disconnected);
            if (stateListener != null) {

                stateListener.onStateChanged(BikeConnectionState.Disconnected);
            }

        }
    }

    private static void onConnectionError(Throwable it) {
        BleConnectionManager.INSTANCE.onConnectFailed();
    }

    private static void bindDevice(final BluetoothDevice device, final h0 bleDevice) {

        kotlin.c0.c.m_2.h(device, "$device");
        BleDeviceManager deviceManager = AppContainer.components.getBleDeviceManager();
        String address = device.getAddress();
        kotlin.c0.c.m_2.g(address, "device.address");
        deviceManager.observeConnectionState(address);

    }

    /**
     * A missing key gives 0. A non-numeric value throws NumberFormatException from parseInt.
     * Example: "87" gives 87.
     */
    private static Integer batteryPercent(HashMap map) {
        kotlin.c0.c.m_2.h(map, "battery");
        String serbest = (String) map.get(BikeAttributeKey.bikeBatterySOCPercentage.toString());
        return serbest != null ? Integer.parseInt(serbest) : 0;
    }

    private final void fetchVersions() {
        c_2 subscription = null;
        f.c.m_2<HashMap<String, String>> versionObservable = AppContainer.components.getStaticInfoProvider().getStaticInformation().subscribeOn(f.c.i0.a.c());
        if (versionObservable != null) {
            f.c.m_2<HashMap<String, String>> observeOn = versionObservable.observeOn(f.c.b0.b.a.a());
            if (observeOn != null) {
                subscription = observeOn.subscribe(new g_2<HashMap<String, String>>() {
                    public final void accept(HashMap<String, String> t) {
                        BleConnectionManager.INSTANCE.publishVersions(t);
                    }
                }, new g_2<Throwable>() {
                    public final void accept(Throwable t) {
                        BleConnectionManager.INSTANCE.logVersionError(t);
                    }
                });
            }
        }
        // Kept apart from disposables. disconnect() only drops the reference.
        versionDisposable = subscription;
    }

    private static void publishVersions(HashMap<String, String> map) {
        // A null map or missing key logs a placeholder instead. ble_combo_version is sent the BLE
        // version, not a combination.
        String bleVersion2 = map != null ? (String) map.get(BikeAttributeKey.bleVersion.toString()) : null;
        if (bleVersion2 == null) {
            bleVersion2 = "ble_version_undefined";
        }
        String bikeVersion2 = map != null ? (String) map.get(BikeAttributeKey.bikeSoftwareVersion.toString()) : null;
        if (bikeVersion2 == null) {
            bikeVersion2 = "bike_version_undefined";
        }
        Analytics.INSTANCE.logEvent(EventType.BLE_SOFTWARE_VERSION, d0.h(r.a("ble_bike_name", deviceName), r.a("ble_software_version", bleVersion2), r.a("bike_software_version", bikeVersion2), r.a("ble_combo_version", bleVersion2)));
    }

    private static void logVersionError(Throwable t) {
        a.a("[BLE Service] Static could not fetch %s", t.toString());
    }

    /**
     * Same rules as batteryPercent(): a missing key gives 0, a non-numeric value throws. Example:
     * "42" gives 42.
     */
    private static Integer rangeKm(HashMap map) {
        kotlin.c0.c.m_2.h(map, "controls");
        String serbest = (String) map.get(BikeAttributeKey.bikeRange.toString());
        return serbest != null ? Integer.parseInt(serbest) : 0;
    }


    public final void setLock(boolean on) {
        a.a("[BLE Service] Switch lock " + on, new Object[0]);
        if (on) {
            Analytics.INSTANCE.logEvent(EventType.BLE_ECU_SWITCH_ON, d0.c(r.a("ble_bike_name", deviceName)));
            ecuOn();
            return;
        }
        Analytics.INSTANCE.logEvent(EventType.BLE_ECU_SWITCH_OFF, d0.c(r.a("ble_bike_name", deviceName)));
        ecuOff();
    }

    public final void refresh() {
        AppContainer.components.getVariableInfoProvider().refreshVariableInformation();
    }

    /**
     * A null bike is ignored with no state change. A bike without a Bluetooth name is searched
     * with the "CE" filter and logged as with_ce_filter.
     */
    public final void connectBike(Bike bike) {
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
            // Re-arms the one-time version fetch for this bike.
            BleConnectionManager.versionRequested = false;

            String bluetoothName = bike.getBluetoothName();
            INSTANCE.startScan(bluetoothName != null ? bluetoothName : "CE");

            if (bike.getBluetoothName() != null) {
                String bluetoothName2 = bike.getBluetoothName();
                if (bluetoothName2 != null) {
                    Analytics.INSTANCE.logEvent(EventType.BLE_SET_ACTIVE, d0.h(r.a("ble_bike_name", bluetoothName2), r.a("ble_search_type", "with_full_name")));
                    return;
                }
                return;
            }
            Analytics.INSTANCE.logEvent(EventType.BLE_SET_ACTIVE, d0.h(r.a("ble_bike_name", "not_defined"), r.a("ble_search_type", "with_ce_filter")));
        }
    }

    /**
     * Changes only the stored field; neither the subject nor the listener is told.
     */
    public final void setState(BikeConnectionState bleConnectionState) {
        kotlin.c0.c.m_2.h(bleConnectionState, "<set-?>");
        state = bleConnectionState;
    }

    public final void setStateListener(BleStateListener stateListener) {
        BleConnectionManager.stateListener = stateListener;
    }

    public final void setSessionListener(BleSessionListener sessionListener) {
        BleConnectionManager.sessionListener = sessionListener;
    }

    /**
     * Discovered devices go to onDeviceDiscovered(). This subscription is held in scanDisposable,
     * not in disposables, so disconnect() does not dispose it.
     */
    public final void startSearch() {
        c_2 subscription = null;
        if (stateListener != null) {
            stateListener.onStateChanged(BikeConnectionState.Searching);
        }
        stateSubject.onNext(BikeConnectionState.Searching);
        state = BikeConnectionState.Searching;
        scanDisposable = null;

        f.c.j0.c_2<BluetoothDevice> observable = AppContainer.components.getBleDeviceManager().getDeviceSubject();

        if (observable != null) {
            // When this 30 s limit runs out, onScanError() turns it into BikeNotFound.
            f.c.m_2<BluetoothDevice> timeoutObservable = AppHelper.instance.withTimeout(observable, 30, TimeUnit.SECONDS);
            if (timeoutObservable != null) {
                f.c.m_2<BluetoothDevice> subscribeOn = timeoutObservable.subscribeOn(f.c.i0.a.c());
                if (subscribeOn != null) {
                    f.c.m_2<BluetoothDevice> observeOn = subscribeOn.observeOn(f.c.b0.b.a.a());
                    if (observeOn != null) {
                        subscription = observeOn.subscribe(new g_2<BluetoothDevice>() {
                            public final void accept(BluetoothDevice device) {
                                BleConnectionManager.INSTANCE.onDeviceDiscovered(device);
                            }
                        }, new g_2<Throwable>() {
                            public final void accept(Throwable throwable) {
                                BleConnectionManager.INSTANCE.onScanError(throwable);
                            }
                        });
                    }
                }
            }
        }
        scanDisposable = subscription;
    }

    public final void on(boolean on) {
        a.a("[BLE Service] Switch engine " + on, new Object[0]);
        if (on) {
            Analytics.INSTANCE.logEvent(EventType.BLE_POWER_ON, d0.c(r.a("ble_bike_name", deviceName)));
            powerOn();
            return;
        }
        Analytics.INSTANCE.logEvent(EventType.BLE_POWER_OFF, d0.c(r.a("ble_bike_name", deviceName)));
        powerOff();
    }

    /**
     * Neither failure branch updates `state`. Only the missing-adapter case stops the scan; the
     * disabled case logs BLE_OFF instead.
     */
    public final boolean isBluetoothReady() {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        if (defaultAdapter == null) {
            stateSubject.onNext(BikeConnectionState.BleNotFound);
            if (stateListener != null) {
                stateListener.onStateChanged(BikeConnectionState.BleNotFound);
            }
            AppContainer.components.getBleDeviceManager().stopScan();
            return false;
        } else if (defaultAdapter.isEnabled()) {
            return true;
        } else {
            stateSubject.onNext(BikeConnectionState.BleOff);
            if (stateListener != null) {
                stateListener.onStateChanged(BikeConnectionState.BleOff);
            }

            Analytics.INSTANCE.logEvent(EventType.BLE_OFF, d0.c(r.a("ble_bike_name", "not_defined")));
            return false;
        }
    }

    /**
     * The device manager is disconnected before the scan stops and the subscriptions are disposed.
     * `state` becomes Unset without telling the subject or listener. The password and deviceName
     * are kept, so the final log uses the last device's name.
     */
    public final void disconnect() {
        bike = null;
        a.a("[BLE Service] Disconnect device", new Object[0]);
        AppContainer.components.getBleDeviceManager().disconnect();
        stopScan();
        versionDisposable = null;
        sessionListener = null;
        state = BikeConnectionState.Unset;
        getDisposables().dispose();

        Analytics.INSTANCE.logEvent(EventType.BLE_DISCONNECT_ALL, d0.c(r.a("ble_bike_name", deviceName)));
    }

    public final f.c.m_2<Integer> getBatteryLevel() {
        AppContainer.AppComponents appComponents = AppContainer.components;
        // Asks for fresh values on every call. getRange() makes no request, so it only sees values
        // requested elsewhere.
        f.c.m_2<Integer> batteryLevel = appComponents.getVariableInfoProvider().getVariableInformation().map(map -> batteryPercent(map));
        appComponents.getVariableInfoProvider().requestVariableInformation();
        return batteryLevel;
    }

    public final f.c.m_2<Integer> getRange() {
        f.c.m_2<Integer> apply = AppContainer.components.getVariableInfoProvider().getVariableInformation().map(map -> rangeKm(map));
        kotlin.c0.c.m_2.g(apply, "CTBle.getVariableInforma\u2026]?.toInt() ?: 0\n        }");
        return apply;
    }

    public final BikeConnectionState getState() {
        return state;
    }

    public final b_2<BikeConnectionState> getStateSubject() {
        return stateSubject;
    }

    public final f.c.c0.b_2 getDisposables() {
        // After disconnect() disposes the set, a fresh one is created so later subscriptions are
        // not lost.
        if (disposables.isDisposed()) {
            disposables = new f.c.c0.b_2();
        }
        return disposables;
    }

    public final Handler getMainHandler() {
        return mainHandler;
    }


}
