/*
 * Finds nearby bikes over Bluetooth LE and connects to one, keeping all state in static fields
 * behind a single shared instance. startSearch sets a name filter, collects scanned devices into
 * foundDevices by name and starts two daemon timers. The check timer ends the search early once
 * devices are present, and the end timer ends it after a fixed delay. Ending publishes the list
 * once to foundDevicesSubject and completes it, so observeFoundDevices must be called before the
 * search ends to get a result; in the same way, observeConnect must come before connect.
 * cancelSearch stops the scan, drops all subscriptions and forgets the devices and subjects.
 */
package com.privalio.ble.search;

import android.bluetooth.BluetoothDevice;

import com.privalio.ble.AppContainer;
import com.privalio.ble.AppContainer.BleSessionHolder;
import com.privalio.ble.connection.BleDeviceManager;
import com.privalio.ble.model.attribute.BikeAttributeKey;
import com.privalio.bluetooth.onboarding.BluetoothSuccessModel;
import com.privalio.ble.BleConnectionManager;
import com.privalio.status.BikeConnectionState;

import com.polidea.rxandroidble2.RxBleConnection;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;

import kotlin.jvm.internal.Intrinsics;

public final class BleDeviceSearch {
    /**
     * Set only when a connection succeeds and cleared by cancelSearch; getConnectedDevice returns
     * it.
     */
    private static BluetoothDevice connectedDevice;
    /**
     * Created by observeFoundDevices and set to null by cancelSearch; while it is null,
     * endSearching publishes nothing.
     */
    private static BehaviorSubject<ArrayList<BluetoothDevice>> foundDevicesSubject;
    /**
     * Created by observeConnect; connect and onConnectFailed report to it only when it is
     * non-null.
     */
    private static BehaviorSubject<BluetoothDevice> connectSubject;
    /**
     * Both timers are created anew by each startTimers call, because a cancelled Timer cannot
     * schedule again.
     */
    private static Timer checkResultTimer;
    private static Timer endSearchTimer;
    /**
     * Counts checks that found nothing decisive; startSearch resets it to 0 and checkResult raises
     * it.
     */
    private static int checkCount;

    /**
     * All state is static, so this instance only gives the timer tasks and callers an object to
     * call the instance methods on.
     */
    public static final BleDeviceSearch instance = new BleDeviceSearch();

    private BleDeviceSearch() {
    }

    /**
     * With these values the first check runs 5 s after startSearch and the end timer fires at 30
     * s.
     */
    private static long endSearchDelayMs = 30000L;
    private static long checkIntervalMs = 5000L;

    /**
     * Handed to the device manager's name filter before each scan.
     */
    private static String deviceNameFilter = "CE";

    /**
     * Holds the scan and connect subscriptions; clear in cancelSearch disposes them but keeps the
     * container usable for the next search.
     */
    private static CompositeDisposable disposables  = new CompositeDisposable();
    private static ArrayList<BluetoothDevice> foundDevices = new ArrayList<>();

    /**
     * Starts value updates on the shared session as a side effect, then turns each value map into
     * a status model. Maps lacking battery or mode are dropped, so toBikeStatus runs twice for
     * each map that passes.
     */
    public final io.reactivex.Observable<BluetoothSuccessModel> observeBikeStatus() {
        BleSessionHolder bleSessionHolder = AppContainer.bleSession;
        bleSessionHolder.getValueManager().startValueUpdates();

        io.reactivex.Observable<BluetoothSuccessModel> map = bleSessionHolder
                .getValueManager()
                .getValueUpdate()
                .filter(it -> toBikeStatus(it) != null)
                .map(BleDeviceSearch::toBikeStatus);
        return map;
    }

    /**
     * Unlike endSearching, this stops the scan and disconnects; the subjects are dropped without
     * completing, so their subscribers receive no further event.
     */
    public final void cancelSearch() {
        logMessage("Cancel search");
        cancelTimers();
        disposables.clear();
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
     * Looks up both values by the keys' toString form and casts them to String. Example: a map
     * with battery "80" and a support mode gives a model, while a map with only the battery gives
     * null. A non-String value would fail the cast with ClassCastException.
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

        // Trace with the 5 s interval: the tick at 5 s sees checkCount 0 and only raises it to 1.
        // From the 10 s tick on, any non-empty list ends the search, while an empty list keeps
        // raising the count until the 30 s end timer fires.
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
     * A failure is logged and passed to connectSubject as an error.
     */
    public final void connect(BluetoothDevice device) {
        logMessage("CONNECT ME");
        BleSessionHolder bleSessionHolder = AppContainer.bleSession;
        BleDeviceManager bleDeviceManager = bleSessionHolder.getDeviceManager();
        String address = device.getAddress();
        // Connects by address; if the manager returns null, nothing is subscribed and
        // connectSubject gets no event at all.
        io.reactivex.Observable<RxBleConnection> connectObservable = bleDeviceManager.connect(address);
        if (connectObservable != null) {
            // The connection work runs on the io scheduler and both callbacks run on the main
            // thread.
            io.reactivex.Observable<RxBleConnection> connectObservableDelivered = connectObservable
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            if (connectObservableDelivered != null) {
                Disposable c2 = connectObservableDelivered.subscribe(
                        (Consumer<RxBleConnection>) (connection) -> {
                            BleConnectionManager.INSTANCE.setState(BikeConnectionState.Connected);
                            connectedDevice = device;
                            BleDeviceSearch instance = BleDeviceSearch.instance;

                            BehaviorSubject<BluetoothDevice> a2 = connectSubject;
                            if (a2 != null) {
                                a2.onNext(device);
                            }
                            BehaviorSubject<BluetoothDevice> a3 = connectSubject;
                            if (a3 != null) {
                                a3.onComplete();
                            }
                            instance.logMessage("Connected to device");

                        },
                        (Consumer<Throwable>) (BleDeviceSearch::onConnectFailed));
                if (c2 != null) {
                    // Keeping the subscription here lets cancelSearch dispose it together with the
                    // scan.
                    disposables.add(c2);
                }
            }
        }
    }

    /**
     * onError terminates connectSubject, so a later connect cannot report through it until
     * observeConnect creates a new one.
     */
    private static void onConnectFailed(Throwable e) {

        instance.logMessage("Failed to connect: " + e);
        BehaviorSubject<BluetoothDevice> subject = connectSubject;
        if (subject != null) {
            subject.onError(e);
        }
    }

    private final void logMessage(String message) {
        timber.log.Timber.d("🥶 " + message);
    }

    /**
     * Publishes the current list and then completes the subject, so a subscriber gets one list
     * followed by completion. Only the timers are cancelled here; the scan subscription is left in
     * place.
     */
    private final void endSearching() {
        logMessage("End searching");
        BehaviorSubject<ArrayList<BluetoothDevice>> a2 = foundDevicesSubject;
        if (a2 != null) {
            a2.onNext(foundDevices);
        }
        BehaviorSubject<ArrayList<BluetoothDevice>> a3 = foundDevicesSubject;
        if (a3 != null) {
            a3.onComplete();
        }

        // Cancelling from inside a running timer task is allowed and stops both the periodic check
        // and the end timer.
        cancelTimers();
    }

    /**
     * Timer.cancel discards any scheduled task; a task that is already running finishes.
     */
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
     * Static bridge that lets the timer task classes reach the private checkResult; it runs on the
     * timer's own thread, not the main thread.
     */
    public static final void runCheckResultTick(BleDeviceSearch bleDeviceSearch) {
        bleDeviceSearch.checkResult();
    }

    private final void startTimers() {
        // Cancels any earlier pair first, so a repeated startSearch does not leave old timers
        // running.
        cancelTimers();
        // Daemon timers do not keep the process alive; each one fires first after one period and
        // then at that fixed rate.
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
     * Each call replaces connectSubject with a fresh subject, so only the latest returned
     * observable hears about the next connect; events are delivered on the main thread.
     */
    public final io.reactivex.Observable<BluetoothDevice> observeConnect() {
        BehaviorSubject<BluetoothDevice> subject = BehaviorSubject.create();
        connectSubject = subject;
        if (subject != null) {
            io.reactivex.Observable<BluetoothDevice> subscribed = subject.subscribeOn(io.reactivex.schedulers.Schedulers.io());
            if (subscribed != null) {
                io.reactivex.Observable<BluetoothDevice> observed = subscribed.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                return observed;
            }
        }
        return null;
    }

    public final BluetoothDevice getConnectedDevice() {
        return connectedDevice;
    }

    /**
     * Each call replaces foundDevicesSubject, so only the latest returned observable gets the
     * list, on the main thread, when the search ends.
     */
    public final io.reactivex.Observable<ArrayList<BluetoothDevice>> observeFoundDevices() {
        BehaviorSubject<ArrayList<BluetoothDevice>> subject = BehaviorSubject.create();
        foundDevicesSubject = subject;
        if (subject != null) {
            io.reactivex.Observable<ArrayList<BluetoothDevice>> subscribed = subject.subscribeOn(io.reactivex.schedulers.Schedulers.io());
            if (subscribed != null) {
                io.reactivex.Observable<ArrayList<BluetoothDevice>> observed = subscribed.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                return observed;
            }
        }
        return null;
    }

    /**
     * Scan errors are only logged; the timers keep running, so the search still ends and publishes
     * whatever was collected.
     */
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
            // areEqual is null-safe, so two devices that both report a null name count as the same
            // and only the first is kept. Example: scanning A, B, A leaves [A, B].
            if (Intrinsics.areEqual(next.getName(), device.getName())) {
                bluetoothDevice = next;
                break;
            }
        } while (true);

        if (bluetoothDevice == null) {
            foundDevices.add(device);
        }
    }

    public final void startSearch() {
        // A new search counts its checks and collects its devices afresh.
        checkCount = 0;
        foundDevices = new ArrayList<>();
        BleSessionHolder ble = AppContainer.bleSession;
        BleDeviceManager bleDeviceManager = ble.getDeviceManager();
        bleDeviceManager.setNameFilter(deviceNameFilter);
        io.reactivex.Observable<BluetoothDevice> foundDevice = bleDeviceManager.scan();

        if (foundDevice != null) {
            // Scanning is subscribed on the io scheduler, and each found device is added on the
            // main thread.
            foundDevice = foundDevice.subscribeOn(io.reactivex.schedulers.Schedulers.io());
            if (foundDevice != null) {
                foundDevice = foundDevice.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                if (foundDevice != null) {
                    final Disposable c2 = foundDevice.subscribe(
                            (Consumer<BluetoothDevice>) BleDeviceSearch::addDeviceIfNew,
                            (Consumer<Throwable>) (BleDeviceSearch::onScanError));
                    if (c2 != null) {
                        disposables.add(c2);
                    }
                }
            }
        }
        // Timers start even if scan returned null, so the search still ends and publishes a list,
        // possibly an empty one.
        startTimers();
        logMessage("Setting up");
    }

    /**
     * Static bridge from EndSearchTask to the private endSearching, run on the end timer's thread.
     */
    public static final void runEndSearchTick(BleDeviceSearch bleDeviceSearch) {
        bleDeviceSearch.endSearching();
    }

}
