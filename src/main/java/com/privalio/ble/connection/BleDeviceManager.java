/*
 * Wraps RxAndroidBle's client for scanning and for the single connection to the bike. startScan
 * feeds scan() results into a fresh ReplaySubject and sends scan errors to the shared error
 * subject. connect keeps the connection in a field while its stream lasts, and getConnection() and
 * isConnected() read that field for BikeControls, ValueManager and the info providers.
 * disconnect() ends the connection stream through disconnectTrigger and stops the state forwarding
 * that observeConnectionState started.
 */
package com.privalio.ble.connection;

import android.bluetooth.BluetoothDevice;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.polidea.rxandroidble2.scan.ScanSettings;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.ReplaySubject;

/**
 * Finds the bike among the advertising devices and holds the one connection to it, through
 * RxAndroidBle's client. Scan results, connection states and errors are handed on through
 * subjects, so listeners may subscribe before the client has anything to report.
 */
public final class BleDeviceManager {

    private final RxBleClient client;

    /** Ends the link: RxAndroidBle drops it when its stream is disposed. */
    private final PublishSubject<Boolean> disconnectTrigger = PublishSubject.create();

    /** Only devices whose name starts with this are reported. */
    private String nameFilter = "";

    private final PublishSubject<Throwable> errorSubject = PublishSubject.create();

    /** Connection state names: CONNECTING, CONNECTED, DISCONNECTING, DISCONNECTED. */
    private final PublishSubject<String> stateSubject = PublishSubject.create();

    /** Replaced by every startScan(), so a new search replays only its own finds. */
    private ReplaySubject<BluetoothDevice> deviceSubject = ReplaySubject.create();

    /**
     * Holds the scan subscriptions; stopScan clears them, which ends the running scan.
     */
    private final CompositeDisposable scanDisposables = new CompositeDisposable();

    /**
     * Holds only the state forwarding from observeConnectionState. The stream returned by connect
     * is not added here, so its subscriber owns it.
     */
    private final CompositeDisposable connectionDisposables = new CompositeDisposable();

    /**
     * Set by connect when the link comes up. Set back to null when that stream ends for any
     * reason, and on disconnect().
     */
    private RxBleConnection connection;

    public BleDeviceManager(RxBleClient client) {
        this.client = client;
    }

    public void setNameFilter(String nameFilter) {
        // Null is turned into an empty prefix, so scan() never calls startsWith with null.
        this.nameFilter = nameFilter != null ? nameFilter : "";
    }

    /**
     * Devices matching the name filter, each address once. The scan runs until the subscription
     * is disposed.
     */
    public Observable<BluetoothDevice> scan() {
        // The filter is copied when the Observable is built, so a later setNameFilter does not
        // change a scan that was already created.
        final String filter = nameFilter;
        return client.scanBleDevices(new ScanSettings.Builder().build())
                .map(ScanResult::getBleDevice)
                .filter(device -> device.getName() != null && device.getName().startsWith(filter))
                .distinct(RxBleDevice::getMacAddress)
                .map(RxBleDevice::getBluetoothDevice);
    }

    /**
     * Starts a scan for names beginning with bluetoothName; the finds go to getDeviceSubject() and
     * a failing scan goes to getErrorSubject().
     */
    public void startScan(String bluetoothName) {
        // Stopping first means only one scan feeds the subjects at a time.
        stopScan();
        setNameFilter(bluetoothName);
        // A new subject per search means subscribers see only this search's finds. A subject
        // fetched earlier through getDeviceSubject() receives nothing more.
        deviceSubject = ReplaySubject.create();
        // The local copy ties this scan to its own subject even after a later startScan replaces
        // the field.
        final ReplaySubject<BluetoothDevice> found = deviceSubject;
        // Scan failures are passed to errorSubject as items, not as an error, so errorSubject
        // stays open for later failures.
        scanDisposables.add(scan().subscribe(found::onNext, errorSubject::onNext));
    }

    public void stopScan() {
        scanDisposables.clear();
    }

    /**
     * Emits the connection once it is up. The stream stays open while the link lasts; a lost link
     * ends it with an error, which also goes to getErrorSubject(). Disposing it drops the link.
     */
    public Observable<RxBleConnection> connect(final String address) {
        // establishConnection(false) connects directly instead of waiting for the device in the
        // background (RxAndroidBle's autoConnect flag). takeUntil completes the stream on the next
        // disconnectTrigger item, which drops the link. doFinally clears the field on completion,
        // on error and on dispose alike.
        return client.getBleDevice(address).establishConnection(false)
                .takeUntil(disconnectTrigger)
                .doOnNext(established -> connection = established)
                .doOnError(errorSubject::onNext)
                .doFinally(() -> connection = null);
    }

    /**
     * Forwards the state changes of the device at address to getStateSubject() until disconnect().
     */
    public void observeConnectionState(String address) {
        // Each call adds one more forwarding subscription. States arrive as enum names, so
        // subscribers compare strings.
        connectionDisposables.add(client.getBleDevice(address).observeConnectionStateChanges()
                .map(Enum::name)
                .subscribe(stateSubject::onNext, errorSubject::onNext));
    }

    public void disconnect() {
        // The trigger ends any live connect() stream through takeUntil. The field is also cleared
        // here at once, without waiting for doFinally.
        disconnectTrigger.onNext(true);
        connection = null;
        // clear() disposes the state subscriptions but leaves the composite usable for the next
        // observeConnectionState.
        connectionDisposables.clear();
    }

    public boolean isConnected() {
        return connection != null;
    }

    /**
     * The live connection, or null while no bike is connected.
     */
    public RxBleConnection getConnection() {
        return connection;
    }

    public PublishSubject<Throwable> getErrorSubject() {
        return errorSubject;
    }

    public PublishSubject<String> getStateSubject() {
        return stateSubject;
    }

    public ReplaySubject<BluetoothDevice> getDeviceSubject() {
        // Returns the subject of the latest startScan, so fetch it after starting the search.
        return deviceSubject;
    }
}
