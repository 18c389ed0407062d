package standin.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleConnection.RxBleConnectionState;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.RxBleScanResult;
import com.polidea.rxandroidble2.Timeout;
import com.polidea.rxandroidble2.exceptions.BleScanException;
import com.polidea.rxandroidble2.scan.BackgroundScanner;
import com.polidea.rxandroidble2.scan.ScanCallbackType;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.polidea.rxandroidble2.scan.ScanSettings;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Stand-in for the bike over Bluetooth (a device): RxAndroidBle's client as it answers with one
 * bike in reach. The bike advertises its name (the phone's Bluetooth device at its address),
 * accepts one link at a time and keeps its attribute table: versions, battery draining with every
 * reading, range following the battery, support mode, and power and ECU lock switched by CONTROL
 * writes. Each characteristic carries UTF-8 "key=value" lines. Only what the app calls is offered.
 */
public final class BikeInReach extends RxBleClient {

    /** The address the bike advertises under. */
    public static final String BIKE_ADDRESS = "C0:FF:EE:00:B1:CE";

    private static final UUID STATIC_INFO = UUID.fromString("0000b1c1-0000-1000-8000-00805f9b34fb");
    private static final UUID VARIABLE_INFO = UUID.fromString("0000b1c2-0000-1000-8000-00805f9b34fb");
    private static final UUID VALUES = UUID.fromString("0000b1c3-0000-1000-8000-00805f9b34fb");
    private static final UUID CONTROL = UUID.fromString("0000b1c4-0000-1000-8000-00805f9b34fb");

    /** How long a read takes to come back over the link: about one connection interval. */
    private static final long READ_ROUND_TRIP_MILLIS = 50;

    private final BluetoothAdapter adapter;

    private final Bike bike = new Bike();

    private final Map<String, String> attributes = new HashMap<>();

    public BikeInReach(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager != null ? manager.getAdapter() : null;
        attributes.put("bikeBatterySOCPercentage", "87");
        attributes.put("bikeSupportMode", "ECO");
        attributes.put("bleVersion", "2.4.1");
        attributes.put("bikeSoftwareVersion", "1.12.0");
        attributes.put("bikePower", "0");
        attributes.put("bikeEcuLock", "0");
    }

    /** The bike at its address; any other address is a device out of reach that never answers. */
    @Override
    public RxBleDevice getBleDevice(String macAddress) {
        return BIKE_ADDRESS.equalsIgnoreCase(macAddress) ? bike : new OutOfReach(macAddress);
    }

    /** The bike shows up about a second after the scan starts; the scan runs until disposed. */
    @Override
    public Observable<ScanResult> scanBleDevices(ScanSettings scanSettings, ScanFilter... scanFilters) {
        if (adapter == null || !adapter.isEnabled()) {
            return Observable.error(new BleScanException(BleScanException.BLUETOOTH_DISABLED));
        }
        // The scan settings and filters are ignored here and the bike is reported once, whereas
        // RxAndroidBle applies the filters and reports each matching advertisement as it arrives.
        return Observable.timer(1, TimeUnit.SECONDS)
                .map(tick -> new ScanResult(bike, -60, System.nanoTime(), ScanCallbackType.CALLBACK_TYPE_ALL_MATCHES, null, null))
                .concatWith(Observable.never());
    }

    @Override
    public Set<RxBleDevice> getBondedDevices() {
        // These calls throw in this stub, whereas RxAndroidBle answers them with the bonded or
        // connected devices, the client state, the permission checks or a background scanner.
        throw new UnsupportedOperationException("not offered by the stand-in");
    }

    @Override
    public Set<RxBleDevice> getConnectedPeripherals() {
        throw new UnsupportedOperationException("not offered by the stand-in");
    }

    @Override
    public Observable<RxBleScanResult> scanBleDevices(UUID... filterServiceUUIDs) {
        throw new UnsupportedOperationException("not offered by the stand-in");
    }

    @Override
    public BackgroundScanner getBackgroundScanner() {
        throw new UnsupportedOperationException("not offered by the stand-in");
    }

    @Override
    public Observable<State> observeStateChanges() {
        throw new UnsupportedOperationException("not offered by the stand-in");
    }

    @Override
    public State getState() {
        throw new UnsupportedOperationException("not offered by the stand-in");
    }

    @Override
    public boolean isScanRuntimePermissionGranted() {
        throw new UnsupportedOperationException("not offered by the stand-in");
    }

    @Override
    public boolean isConnectRuntimePermissionGranted() {
        throw new UnsupportedOperationException("not offered by the stand-in");
    }

    @Override
    public String[] getRecommendedScanRuntimePermissions() {
        throw new UnsupportedOperationException("not offered by the stand-in");
    }

    @Override
    public String[] getRecommendedConnectRuntimePermissions() {
        throw new UnsupportedOperationException("not offered by the stand-in");
    }

    /** The bike: one link at a time; disposing the link's stream drops it. */
    private final class Bike implements RxBleDevice {

        private final BehaviorSubject<RxBleConnectionState> state = BehaviorSubject.createDefault(RxBleConnectionState.DISCONNECTED);

        /** As RxAndroidBle: the changes from now on, not the state the link is in. */
        @Override
        public Observable<RxBleConnectionState> observeConnectionStateChanges() {
            return state.distinctUntilChanged().skip(1);
        }

        @Override
        public RxBleConnectionState getConnectionState() {
            return state.getValue();
        }

        @Override
        public Observable<RxBleConnection> establishConnection(boolean autoConnect) {
            // The autoConnect flag is ignored. RxAndroidBle fails a second establishConnection on
            // a device that is already connected with BleAlreadyConnectedException, but this stub
            // connects again and emits another link.
            return Observable.create(emitter -> {
                state.onNext(RxBleConnectionState.CONNECTING);
                state.onNext(RxBleConnectionState.CONNECTED);
                emitter.setCancellable(() -> {
                    state.onNext(RxBleConnectionState.DISCONNECTING);
                    state.onNext(RxBleConnectionState.DISCONNECTED);
                });
                emitter.onNext(link());
            });
        }

        @Override
        public Observable<RxBleConnection> establishConnection(boolean autoConnect, Timeout operationTimeout) {
            // The operation timeout is ignored in this stub, whereas RxAndroidBle applies it to
            // each operation on the link.
            return establishConnection(autoConnect);
        }

        /** The name it advertises: the phone's Bluetooth device at its address. */
        @Override
        public String getName() {
            return getBluetoothDevice().getName();
        }

        @Override
        public String getMacAddress() {
            return BIKE_ADDRESS;
        }

        @Override
        public BluetoothDevice getBluetoothDevice() {
            return adapter.getRemoteDevice(BIKE_ADDRESS);
        }
    }

    /** A device that is not in reach: a link to it fails after a while. */
    private final class OutOfReach implements RxBleDevice {

        private final String address;

        OutOfReach(String address) {
            this.address = address;
        }

        @Override
        public Observable<RxBleConnectionState> observeConnectionStateChanges() {
            return Observable.never();
        }

        @Override
        public RxBleConnectionState getConnectionState() {
            return RxBleConnectionState.DISCONNECTED;
        }

        @Override
        public Observable<RxBleConnection> establishConnection(boolean autoConnect) {
            // The stub fails with an IllegalStateException after three seconds whatever
            // autoConnect says, whereas RxAndroidBle reports a failed link with one of its own
            // BleException types.
            return Observable.timer(3, TimeUnit.SECONDS)
                    .flatMap(tick -> Observable.error(new IllegalStateException("No answer from " + address)));
        }

        @Override
        public Observable<RxBleConnection> establishConnection(boolean autoConnect, Timeout operationTimeout) {
            return establishConnection(autoConnect);
        }

        @Override
        public String getName() {
            return null;
        }

        @Override
        public String getMacAddress() {
            return address;
        }

        @Override
        public BluetoothDevice getBluetoothDevice() {
            return adapter.getRemoteDevice(address);
        }
    }

    private synchronized byte[] read(UUID characteristic) {
        Map<String, String> answer = new HashMap<>();
        if (STATIC_INFO.equals(characteristic)) {
            copy(answer, "bleVersion", "bikeSoftwareVersion");
        } else if (VARIABLE_INFO.equals(characteristic)) {
            int battery = Math.max(0, Integer.parseInt(attributes.get("bikeBatterySOCPercentage")) - 1);
            attributes.put("bikeBatterySOCPercentage", String.valueOf(battery));
            attributes.put("bikeRange", String.valueOf(battery * 3 / 2));
            copy(answer, "bikeBatterySOCPercentage", "bikeRange", "bikePower", "bikeEcuLock");
        } else if (VALUES.equals(characteristic)) {
            copy(answer, "bikeBatterySOCPercentage", "bikeSupportMode");
        } else {
            throw new IllegalArgumentException("Unknown characteristic " + characteristic);
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : answer.entrySet()) {
            text.append(text.length() > 0 ? "\n" : "").append(entry.getKey()).append('=').append(entry.getValue());
        }
        return text.toString().getBytes(StandardCharsets.UTF_8);
    }

    private synchronized byte[] write(UUID characteristic, byte[] value) {
        if (!CONTROL.equals(characteristic)) {
            throw new IllegalArgumentException("Characteristic " + characteristic + " is not writable");
        }
        for (String line : new String(value, StandardCharsets.UTF_8).split("\n")) {
            int separator = line.indexOf('=');
            String key = separator > 0 ? line.substring(0, separator) : "";
            if (key.equals("bikePower") || key.equals("bikeEcuLock")) {
                attributes.put(key, line.substring(separator + 1));
            }
        }
        return value;
    }

    private void copy(Map<String, String> answer, String... keys) {
        for (String key : keys) {
            answer.put(key, attributes.get(key));
        }
    }

    /** Answers reads, writes and notifications; the rest of RxBleConnection is not offered. */
    private RxBleConnection link() {
        return (RxBleConnection) Proxy.newProxyInstance(RxBleConnection.class.getClassLoader(),
                new Class<?>[]{RxBleConnection.class}, (proxy, method, args) -> {
                    Class<?>[] types = method.getParameterTypes();
                    boolean byUuid = types.length > 0 && types[0] == UUID.class;
                    switch (method.getName()) {
                        case "readCharacteristic":
                            // the answer comes back over the air, a connection interval later
                            if (byUuid) return Single.fromCallable(() -> read((UUID) args[0])).delay(READ_ROUND_TRIP_MILLIS, TimeUnit.MILLISECONDS);
                            break;
                        case "writeCharacteristic":
                            if (byUuid) return Single.fromCallable(() -> write((UUID) args[0], (byte[]) args[1]));
                            break;
                        case "setupNotification":
                            // RxAndroidBle emits a notification only when the peripheral sends a
                            // changed value. This stub instead reads the characteristic every two
                            // seconds, so each tick on VARIABLE_INFO also lowers the battery by
                            // one.
                            if (byUuid) return Observable.just(Observable.interval(0, 2, TimeUnit.SECONDS)
                                    .map(tick -> read((UUID) args[0])));
                            break;
                        case "getMtu":
                            // The stub always answers 23, the default ATT MTU, because it never
                            // negotiates a larger one; requestMtu is among the calls it does not
                            // offer.
                            return 23;
                        case "toString":
                            return "link to the bike at " + BIKE_ADDRESS;
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                    }
                    // Every other RxBleConnection call throws in this stub, whereas RxAndroidBle
                    // offers all of them.
                    throw new UnsupportedOperationException(method.getName() + " is not offered by the bike");
                });
    }
}
