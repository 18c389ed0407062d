/*
 * Keeps the app's Bluetooth objects in two static fields that setup() fills once. One is a session
 * holding the device manager and a value manager; the other is a set of components that read bike
 * information and control the bike. Both are built on the same BleDeviceManager, so every part
 * works through one device manager. Until setup() runs, both fields are null.
 */
package com.privalio.ble;

import android.app.Application;

import com.polidea.rxandroidble2.RxBleClient;

import com.privalio.ble.connection.BikeControls;
import com.privalio.ble.connection.BleDeviceManager;
import com.privalio.ble.connection.StaticInfoProvider;
import com.privalio.ble.connection.ValueManager;
import com.privalio.ble.connection.VariableInfoProvider;

/**
 * Holds the Bluetooth session of the app: one device manager over RxAndroidBle's client, and the parts that
 * read from and write to the connected bike. BleSessionHolder.setup() builds it once, when the
 * application starts.
 */
public final class AppContainer {

    /**
     * Null until setup() runs; it is set before components, which is built from its device
     * manager.
     */
    public static BleSessionHolder bleSession;

    public static AppComponents components;

    private AppContainer() {
    }

    public static final class BleSessionHolder {

        private final BleDeviceManager deviceManager;

        private final ValueManager valueManager;

        private BleSessionHolder(BleDeviceManager deviceManager) {
            this.deviceManager = deviceManager;
            // The value manager is built from the device manager passed in, so it shares it with
            // the session and the components.
            this.valueManager = new ValueManager(deviceManager);
        }

        /**
         * A second call keeps the session that exists.
         */
        public static void setup(Application application) {
            // Only bleSession is checked, so a second call neither rebuilds the session nor
            // replaces components.
            if (bleSession != null) {
                return;
            }
            // RxBleClient.create receives the Application, so the client is tied to the
            // application context and not to any one screen.
            bleSession = new BleSessionHolder(new BleDeviceManager(RxBleClient.create(application)));
            // Reads the device manager from bleSession just after it is set, so components and the
            // session share one BleDeviceManager instance.
            components = new AppComponents(bleSession.deviceManager);
        }

        public BleDeviceManager getDeviceManager() {
            return deviceManager;
        }

        public ValueManager getValueManager() {
            return valueManager;
        }
    }

    public static final class AppComponents {

        private final BleDeviceManager bleDeviceManager;

        private final BikeControls bikeControls;

        private final StaticInfoProvider staticInfoProvider;

        private final VariableInfoProvider variableInfoProvider;

        private AppComponents(BleDeviceManager bleDeviceManager) {
            this.bleDeviceManager = bleDeviceManager;
            this.bikeControls = new BikeControls(bleDeviceManager);
            this.staticInfoProvider = new StaticInfoProvider(bleDeviceManager);
            this.variableInfoProvider = new VariableInfoProvider(bleDeviceManager);
        }

        public BleDeviceManager getBleDeviceManager() {
            return bleDeviceManager;
        }

        public BikeControls getBikeControls() {
            return bikeControls;
        }

        public StaticInfoProvider getStaticInfoProvider() {
            return staticInfoProvider;
        }

        public VariableInfoProvider getVariableInfoProvider() {
            return variableInfoProvider;
        }
    }
}
