package com.privalio.ble.search;

import android.bluetooth.BluetoothDevice;

import com.privalio.ble.AppContainer;
import com.privalio.ble.AppContainer.BleSessionHolder;
import com.privalio.ble.connection.BleDeviceManager;
import com.privalio.ble.model.attribute.BikeAttributeKey;
import com.privalio.bluetooth.onboarding.BluetoothSuccessModel;
import com.privalio.ble.BleConnectionManager;
import com.privalio.status.BikeConnectionState;

import e.h.a.h0;

import f.c.c0.b_2;
import f.c.c0.c_2;
import f.c.d0.g_2;
import f.c.j0.a;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;

import kotlin.c0.c.m_2;

/**
 * All search state lives in static fields, so every caller shares one found list, one pair of
 * subjects and one pair of timers. A second startSearch restarts the timers for everyone.
 */
public final class BleDeviceSearch {
    private static BluetoothDevice connectedDevice;
    private static a<ArrayList<BluetoothDevice>> foundDevicesSubject;
    private static a<BluetoothDevice> connectSubject;
    private static Timer checkResultTimer;
    private static Timer endSearchTimer;
    private static int checkCount;

    public static final BleDeviceSearch instance = new BleDeviceSearch();

    private BleDeviceSearch() {
    }

    /**
     * The end timer first fires 30000 ms after startTimers. endSearching cancels both timers on
     * that first run, so the repeat period never comes into play.
     */
    private static long endSearchDelayMs = 30000L;
    /**
     * Tick period for checkResult. From checkCount 0, tick 1 (5 s) only raises the count. A
     * non-empty list at tick 2 (10 s) ends the search.
     */
    private static long checkIntervalMs = 5000L;

    private static String deviceNameFilter = "CE";

    /**
     * Holds the scan and connect subscriptions so that cancelSearch can end both with one call.
     */
    private static b_2 disposables  = new b_2();
    private static ArrayList<BluetoothDevice> foundDevices = new ArrayList<>();

    /**
     * Value updates are started on the shared session before mapping. Any update lacking battery
     * or mode maps to null in toBikeStatus.
     */
    public final f.c.m_2<BluetoothSuccessModel> observeBikeStatus() {
        BleSessionHolder bleSessionHolder = AppContainer.bleSession;
        bleSessionHolder.getValueManager().startValueUpdates();

        f.c.m_2<BluetoothSuccessModel> map = bleSessionHolder
                .getValueManager()
                .getValueUpdate()
                .map(BleDeviceSearch::toBikeStatus);
        return map;
    }

    /**
     * Timers and subscriptions are stopped before the list is replaced, so no late tick or scan
     * result touches the fresh list. The subjects are dropped rather than completed.
     */
    public final void cancelSearch() {
        logMessage("Cancel search");
        cancelTimers();
        disposables.d();
        BleSessionHolder bleSessionHolder  = AppContainer.bleSession;

        bleSessionHolder.getDeviceManager().stopScan();

        final BleDeviceManager bleDeviceManager = bleSessionHolder.getDeviceManager();
        bleDeviceManager.disconnect();
        connectedDevice = null;
        foundDevices = new ArrayList<>();
        foundDevicesSubject = null;
        connectSubject = null;
    }

    /**
     * Both values are looked up by the string form of their BikeAttributeKey. If either is absent,
     * the result is null.
     */
    private static BluetoothSuccessModel toBikeStatus(HashMap it) {
        String batteryPercentage = (String)it.get(BikeAttributeKey.bikeBatterySOCPercentage.toString());
        String mode = (String)it.get(BikeAttributeKey.bikeSupportMode.toString());

        if (batteryPercentage != null && mode != null) {
            return new BluetoothSuccessModel(batteryPercentage, mode);
        }
        return null;
    }

    // Ends the search once more than one device was seen after two checks, or one device after a repeated check.
    private final void checkResult() {
        logMessage("Checking " + checkCount);

        // With the 5 s period, a non-empty list at tick 2 already ends the search through the
        // second branch. So this branch can only fire from tick 3 (15 s) on, after two empty
        // checks.
        if (foundDevices.size() > 1 && checkCount > 1) {
            logMessage("More than 1");
            endSearching();
        } else if (checkCount > 0 && !foundDevices.isEmpty()) {
            logMessage("Just 1, check twice");
            endSearching();
        } else {
            checkCount++;
        }
    }

    /**
     * On success the state is set to Connected and the device is stored before connectSubject gets
     * the device and completes. connectSubject stays null unless observeConnect was called first.
     * A failure is only logged and never reaches connectSubject.
     */
    public final void connect(BluetoothDevice device) {
        logMessage("CONNECT ME");
        BleSessionHolder bleSessionHolder = AppContainer.bleSession;
        BleDeviceManager bleDeviceManager = bleSessionHolder.getDeviceManager();
        String address = device.getAddress();
        f.c.m_2<h0> connectObservable = bleDeviceManager.connect(address);
        if (connectObservable != null) {
            f.c.m_2<h0> connectObservableDelivered = connectObservable
                    .subscribeOn(f.c.i0.a.c())
                    .observeOn(f.c.b0.b.a.a());
            if (connectObservableDelivered != null) {
                c_2 c2 = connectObservableDelivered.subscribe(
                        (g_2<h0>) (connection) -> {
                            BleConnectionManager.INSTANCE.setState(BikeConnectionState.Connected);
                            connectedDevice = device;
                            BleDeviceSearch instance = BleDeviceSearch.instance;

                            a<BluetoothDevice> a2 = connectSubject;
                            if (a2 != null) {
                                a2.onNext(device);
                            }
                            a<BluetoothDevice> a3 = connectSubject;
                            if (a3 != null) {
                                a3.onComplete();
                            }
                            instance.logMessage("Connected to device");

                        },
                        (g_2<Throwable>) (BleDeviceSearch::onConnectFailed));
                if (c2 != null) {
                    // Tracked so that cancelSearch also ends a connect that is still pending.
                    disposables.b(c2);
                }
            }
        }
    }

    private static void onConnectFailed(Throwable e) {

        instance.logMessage("Failed to connect: " + e);
    }

    private final void logMessage(String message) {
        m.a.a.a("🥶 " + message);
    }

    /**
     * Emits and completes at most once per subject, then stops both timers. That way the other
     * timer cannot call this a second time.
     */
    private final void endSearching() {
        logMessage("End searching");
        a<ArrayList<BluetoothDevice>> a2 = foundDevicesSubject;
        if (a2 != null) {
            // This is the live list, not a copy. The scan subscription is not disposed here, so
            // addDeviceIfNew can still append to it until cancelSearch replaces it.
            a2.onNext(foundDevices);
        }
        a<ArrayList<BluetoothDevice>> a3 = foundDevicesSubject;
        if (a3 != null) {
            a3.onComplete();
        }

        cancelTimers();
    }

    private final void cancelTimers() {
        Timer timer = checkResultTimer;
        if (timer != null) {
            timer.cancel();
        }
        timer = endSearchTimer;
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Static entry point that lets CheckResultTask reach the private checkResult.
     */
    public static final void runCheckResultTick(BleDeviceSearch bleDeviceSearch) {
        bleDeviceSearch.checkResult();
    }

    /**
     * Old timers are cancelled first and new Timer objects are created, because a cancelled
     * java.util.Timer cannot be scheduled again. Daemon threads are used, and checkResult and
     * endSearching run on these timer threads.
     */
    private final void startTimers() {
        cancelTimers();
        checkResultTimer = new Timer("checkResultTimer", true);
        Timer timer = checkResultTimer;
        if (timer != null) {
            timer.scheduleAtFixedRate(new CheckResultTask(), checkIntervalMs, checkIntervalMs);
        }
        endSearchTimer = new Timer("endSearchingTimer", true);
        Timer timer2 = endSearchTimer;
        if (timer2 != null) {
            timer2.scheduleAtFixedRate(new EndSearchTask(), endSearchDelayMs, endSearchDelayMs);
        }
    }

    /**
     * Each call replaces connectSubject, so a stream returned earlier gets nothing from later
     * connects. Call this before connect.
     */
    public final f.c.m_2<BluetoothDevice> observeConnect() {
        a<BluetoothDevice> subject = a.g();
        connectSubject = subject;
        if (subject != null) {
            f.c.m_2<BluetoothDevice> subscribed = subject.subscribeOn(f.c.i0.a.c());
            if (subscribed != null) {
                f.c.m_2<BluetoothDevice> observed = subscribed.observeOn(f.c.b0.b.a.a());
                return observed;
            }
        }
        return null;
    }

    public final BluetoothDevice getConnectedDevice() {
        return connectedDevice;
    }

    /**
     * Each call replaces foundDevicesSubject. Call this before the search ends, or the list is
     * never delivered.
     */
    public final f.c.m_2<ArrayList<BluetoothDevice>> observeFoundDevices() {
        a<ArrayList<BluetoothDevice>> subject = a.g();
        foundDevicesSubject = subject;
        if (subject != null) {
            f.c.m_2<ArrayList<BluetoothDevice>> subscribed = subject.subscribeOn(f.c.i0.a.c());
            if (subscribed != null) {
                f.c.m_2<ArrayList<BluetoothDevice>> observed = subscribed.observeOn(f.c.b0.b.a.a());
                return observed;
            }
        }
        return null;
    }

    private static void onScanError(Throwable e) {

        instance.logMessage("Error with BLE");
    }

    // Devices are told apart by name; a device whose name was already seen is skipped.
    private static void addDeviceIfNew(BluetoothDevice device) {

        Iterator<BluetoothDevice> iterator = foundDevices.iterator();
        BluetoothDevice bluetoothDevice = null;
        do {
            if (!iterator.hasNext()) break;
            BluetoothDevice next = iterator.next();
            if (m_2.c(next.getName(), device.getName())) {
                bluetoothDevice = next;
                break;
            }
        } while (true);

        if (bluetoothDevice == null) {
            foundDevices.add(device);
        }
    }

    /**
     * Timers start even when scan() returns null. In that case the ticks at 5 to 25 s only raise
     * checkCount, and the 30 s timer ends the search with an empty list.
     */
    public final void startSearch() {
        BleSessionHolder ble = AppContainer.bleSession;
        BleDeviceManager bleDeviceManager = ble.getDeviceManager();
        bleDeviceManager.setNameFilter(deviceNameFilter);
        f.c.m_2<BluetoothDevice> foundDevice = bleDeviceManager.scan();

        if (foundDevice != null) {
            foundDevice = foundDevice.subscribeOn(f.c.i0.a.c());
            if (foundDevice != null) {
                foundDevice = foundDevice.observeOn(f.c.b0.b.a.a());
                if (foundDevice != null) {
                    final c_2 c2 = foundDevice.subscribe(
                            (g_2<BluetoothDevice>) BleDeviceSearch::addDeviceIfNew,
                            (g_2<Throwable>) (BleDeviceSearch::onScanError));
                    if (c2 != null) {
                        disposables.b(c2);
                    }
                }
            }
        }
        startTimers();
        logMessage("Setting up");
    }

    public static final void runEndSearchTick(BleDeviceSearch bleDeviceSearch) {
        bleDeviceSearch.endSearching();
    }

}
