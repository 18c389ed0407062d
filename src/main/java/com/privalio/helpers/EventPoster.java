/*
 * Turns a string key into a new, empty event object of the matching type and posts it on the
 * default EventBus, so subscribers for that event class are notified. Keys are matched exactly and
 * case-sensitively, and a key with no case posts nothing and returns quietly. Each call creates a
 * fresh instance, so no event object is shared between posts.
 */
package com.privalio.helpers;

import com.privalio.stub.MainBatteryChargingStartEvent;
import com.privalio.stub.MainBatteryChargingStopEvent;
import com.privalio.stub.DeviceOnEvent;
import com.privalio.stub.EcuLockFailureEvent;
import com.privalio.stub.EcuLockSuccessEvent;
import com.privalio.stub.EcuUnlockFailureEvent;
import com.privalio.stub.EcuUnlockSuccessEvent;
import com.privalio.stub.ErlLockSuccessEvent;
import com.privalio.stub.ErlUnlockFailureEvent;
import com.privalio.stub.ErlUnlockSuccessEvent;
import com.privalio.stub.ErlLockFailureEvent;
import com.privalio.stub.DeviceOffEvent;

import org.greenrobot.eventbus.EventBus;

public final class EventPoster {
    public static final void postEvent(String eventKey) {
        Object event;
        // Every matching case must assign event, because the call after the switch reads it.
        switch (eventKey) {
            case "device_off":
                event = new DeviceOffEvent();
                break;
            case "device_on":
                event = new DeviceOnEvent();
                break;
            case "ecu_lock_failure":
                event = new EcuLockFailureEvent();
                break;
            case "ecu_lock_success":
                event = new EcuLockSuccessEvent();
                break;
            case "ecu_unlock_failure":
                event = new EcuUnlockFailureEvent();
                break;
            case "ecu_unlock_success":
                event = new EcuUnlockSuccessEvent();
                break;
            case "erl_lock_failure":
                event = new ErlLockFailureEvent();
                break;
            case "erl_lock_success":
                event = new ErlLockSuccessEvent();
                break;
            case "erl_unlock_failure":
                event = new ErlUnlockFailureEvent();
                break;
            case "erl_unlock_succes":
                event = new ErlUnlockSuccessEvent();
                break;
            case "main_battery_charging_start":
                event = new MainBatteryChargingStartEvent();
                break;
            case "main_battery_charging_stop":
                event = new MainBatteryChargingStopEvent();
                break;
            // Unknown keys return before the post, which is why event needs no default value.
            default:
                return;
        }
        // Delivery goes through the process-wide default bus, so only subscribers registered with
        // EventBus.getDefault() receive the event.
        EventBus.getDefault().post(event);
    }
}
