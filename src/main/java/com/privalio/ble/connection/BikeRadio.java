package com.privalio.ble.connection;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleConnection.RxBleConnectionState;
import com.privalio.ble.model.attribute.BikeAttributeKey;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * Stand-in for the bike's radio: the part that would go through RxAndroidBle to the Android
 * Bluetooth stack. It answers like one bike in reach: it advertises, accepts one connection and
 * keeps the attribute table that BikeGatt describes (battery draining with every reading, range
 * following the battery, power and ECU lock switched by CONTROL writes).
 */
public final class BikeRadio {

    /** The address the bike advertises under. */
    public static final String BIKE_ADDRESS = "C0:FF:EE:00:B1:CE";

    private final BluetoothAdapter adapter;

    private final BehaviorSubject<RxBleConnectionState> state = BehaviorSubject.createDefault(RxBleConnectionState.DISCONNECTED);

    private final PublishSubject<Boolean> linkEnd = PublishSubject.create();

    private final Map<String, String> attributes = new HashMap<>();

    public BikeRadio(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager != null ? manager.getAdapter() : null;
        attributes.put(BikeAttributeKey.bikeBatterySOCPercentage.toString(), "87");
        attributes.put(BikeAttributeKey.bikeSupportMode.toString(), "ECO");
        attributes.put(BikeAttributeKey.bleVersion.toString(), "2.4.1");
        attributes.put(BikeAttributeKey.bikeSoftwareVersion.toString(), "1.12.0");
        attributes.put(BikeAttributeKey.bikePower.toString(), "0");
        attributes.put(BikeAttributeKey.bikeEcuLock.toString(), "0");
    }

    /** The bike shows up about a second after the scan starts; the scan runs until disposed. */
    public Observable<BluetoothDevice> scan() {
        if (adapter == null || !adapter.isEnabled()) {
            return Observable.error(new IllegalStateException("Bluetooth is off"));
        }
        return Observable.timer(1, TimeUnit.SECONDS)
                .map(tick -> adapter.getRemoteDevice(BIKE_ADDRESS))
                .concatWith(Observable.never());
    }

    /** Only the bike's own address answers; disposing the stream drops the link. */
    public Observable<RxBleConnection> connect(String address) {
        if (!BIKE_ADDRESS.equalsIgnoreCase(address)) {
            return Observable.timer(3, TimeUnit.SECONDS)
                    .flatMap(tick -> Observable.<RxBleConnection>error(new IllegalStateException("No answer from " + address)));
        }
        return Observable.<RxBleConnection>create(emitter -> {
            state.onNext(RxBleConnectionState.CONNECTING);
            state.onNext(RxBleConnectionState.CONNECTED);
            emitter.setCancellable(() -> disconnect(address));
            emitter.onNext(link());
        }).takeUntil(linkEnd);
    }

    public Observable<RxBleConnectionState> observeConnectionState(String address) {
        return state.distinctUntilChanged();
    }

    public void disconnect(String address) {
        if (state.getValue() == RxBleConnectionState.DISCONNECTED) {
            return;
        }
        state.onNext(RxBleConnectionState.DISCONNECTING);
        state.onNext(RxBleConnectionState.DISCONNECTED);
        linkEnd.onNext(true);
    }

    private synchronized byte[] read(UUID characteristic) {
        Map<String, String> answer = new HashMap<>();
        if (BikeGatt.STATIC_INFO.equals(characteristic)) {
            copy(answer, BikeAttributeKey.bleVersion, BikeAttributeKey.bikeSoftwareVersion);
        } else if (BikeGatt.VARIABLE_INFO.equals(characteristic)) {
            int battery = Math.max(0, Integer.parseInt(attributes.get(BikeAttributeKey.bikeBatterySOCPercentage.toString())) - 1);
            attributes.put(BikeAttributeKey.bikeBatterySOCPercentage.toString(), String.valueOf(battery));
            attributes.put(BikeAttributeKey.bikeRange.toString(), String.valueOf(battery * 3 / 2));
            copy(answer, BikeAttributeKey.bikeBatterySOCPercentage, BikeAttributeKey.bikeRange,
                    BikeAttributeKey.bikePower, BikeAttributeKey.bikeEcuLock);
        } else if (BikeGatt.VALUES.equals(characteristic)) {
            copy(answer, BikeAttributeKey.bikeBatterySOCPercentage, BikeAttributeKey.bikeSupportMode);
        } else {
            throw new IllegalArgumentException("Unknown characteristic " + characteristic);
        }
        return BikeGatt.encode(answer);
    }

    private synchronized byte[] write(UUID characteristic, byte[] value) {
        if (!BikeGatt.CONTROL.equals(characteristic)) {
            throw new IllegalArgumentException("Characteristic " + characteristic + " is not writable");
        }
        Map<String, String> command = BikeGatt.decode(value);
        for (BikeAttributeKey key : new BikeAttributeKey[]{BikeAttributeKey.bikePower, BikeAttributeKey.bikeEcuLock}) {
            String switched = command.get(key.toString());
            if (switched != null) {
                attributes.put(key.toString(), switched);
            }
        }
        return value;
    }

    private void copy(Map<String, String> answer, BikeAttributeKey... keys) {
        for (BikeAttributeKey key : keys) {
            answer.put(key.toString(), attributes.get(key.toString()));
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
                            if (byUuid) return Single.fromCallable(() -> read((UUID) args[0]));
                            break;
                        case "writeCharacteristic":
                            if (byUuid) return Single.fromCallable(() -> write((UUID) args[0], (byte[]) args[1]));
                            break;
                        case "setupNotification":
                            if (byUuid) return Observable.just(Observable.interval(0, 2, TimeUnit.SECONDS)
                                    .map(tick -> read((UUID) args[0])));
                            break;
                        case "getMtu":
                            return 23;
                        case "toString":
                            return "BikeRadio link to " + BIKE_ADDRESS;
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                    }
                    throw new UnsupportedOperationException(method.getName() + " is not offered by the bike");
                });
    }
}
