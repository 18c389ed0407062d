/*
 * Keeps the latest values the connected bike reported and reads the phone's battery on demand.
 * subscribeMetrics wires three streams into two maps. The fixed values replace deviceConfig as a
 * whole. The changing values from the variable info provider and from the Bluetooth value updates
 * are merged into deviceMetric. Writes and reads of both maps are synchronized on the single
 * instance, and reset cancels the streams before clearing the maps. getTrackerConfig and
 * getTrackerMetric turn the stored values and the battery broadcast into tracker objects.
 */
package com.privalio.telemetry.metrics;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.privalio.base.BaseApplication;
import com.privalio.ble.AppContainer;
import com.privalio.ble.model.attribute.BikeAttributeKey;
import com.privalio.ctkit.sdk.data.TrackerConfig;
import com.privalio.ctkit.sdk.data.TrackerMetric;

import java.util.HashMap;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Collects the values sent along with a phone ride: what the connected bike reports over
 * Bluetooth, and the battery of the phone, which serves as the ride's tracker.
 */
public final class MetricsRepository {

    public static final MetricsRepository INSTANCE = new MetricsRepository();

    /**
     * Holds every stream that subscribeMetrics starts, so clearDisposables and reset can end them
     * together; clear, unlike dispose, leaves it able to take new ones.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private HashMap<String, String> deviceConfig;

    private HashMap<String, String> deviceMetric;

    private MetricsRepository() {
    }

    /**
     * Reads the bike's fixed values once and follows its changing values from then on. Without a
     * Bluetooth session nothing is read.
     */
    public final void subscribeMetrics() {
        AppContainer.AppComponents components = AppContainer.components;
        if (components == null) {
            return;
        }
        // Calling subscribeMetrics twice adds a second set of subscriptions next to the first.
        disposables.add(components.getStaticInfoProvider().getStaticInformation()
                .subscribeOn(Schedulers.io())
                .subscribe(this::onStaticInformation, Timber::e));
        disposables.add(components.getVariableInfoProvider().getVariableInformation()
                .subscribe(this::onVariableInformation, Timber::e));
        if (AppContainer.bleSession != null) {
            disposables.add(AppContainer.bleSession.getValueManager().getValueUpdate()
                    .subscribe(this::onVariableInformation, Timber::e));
        }
        // Sent only after the streams are subscribed, so the answer to this request has a
        // subscriber.
        components.getVariableInfoProvider().requestVariableInformation();
    }

    private synchronized void onStaticInformation(HashMap<String, String> information) {
        deviceConfig = information;
    }

    /**
     * Later readings replace earlier values of the same attribute and keep the others.
     */
    private synchronized void onVariableInformation(HashMap<String, String> information) {
        // Builds a new map every time, so a map already returned by getDeviceMetric is not changed
        // here. Example: {battery=80, range=40} followed by {battery=75} leaves {battery=75,
        // range=40}.
        HashMap<String, String> metric = deviceMetric != null ? new HashMap<>(deviceMetric) : new HashMap<>();
        metric.putAll(information);
        deviceMetric = metric;
    }

    public final void clearDisposables() {
        disposables.clear();
    }

    /**
     * Stops following the bike and forgets what it reported.
     */
    public final synchronized void reset() {
        clearDisposables();
        deviceConfig = null;
        deviceMetric = null;
    }

    /**
     * The bike's fixed values, such as its software versions; null until they were read.
     */
    public final synchronized HashMap<String, String> getDeviceConfig() {
        return deviceConfig;
    }

    /**
     * The bike's latest changing values, such as battery and range; null until one was read.
     */
    public final synchronized HashMap<String, String> getDeviceMetric() {
        return deviceMetric;
    }

    /**
     * The Bluetooth version of the bike the phone tracks it through; null until it was read.
     */
    public final synchronized TrackerConfig getTrackerConfig() {
        if (deviceConfig == null) {
            return null;
        }
        // The value is looked up under the text of the bleVersion attribute key; a missing entry
        // passes null to TrackerConfig.
        return new TrackerConfig(deviceConfig.get(BikeAttributeKey.bleVersion.toString()));
    }

    /**
     * The phone's battery level in percent and its voltage in volts; null when the level is not
     * known.
     */
    public final TrackerMetric getTrackerMetric() {
        Context context = BaseApplication.getAppContext();
        // registerReceiver with a null receiver only returns the last sticky battery broadcast, so
        // nothing stays registered.
        Intent battery = context != null ? context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED)) : null;
        if (battery == null) {
            return null;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level < 0 || scale <= 0) {
            return null;
        }
        int millivolts = battery.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);
        // Example: level 45 of scale 50 gives 90 percent; integer division rounds down, so 199 of
        // 200 gives 99. 3850 millivolts becomes 3.85 volts, and a missing voltage is passed as
        // null.
        return new TrackerMetric(level * 100 / scale, millivolts >= 0 ? millivolts / 1000.0 : null);
    }
}
