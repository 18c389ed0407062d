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

/**
 * Turns a device event key into a new event object for the default EventBus.
 */
public final class EventPoster {
    /**
     * Keys must match exactly, including case; an unknown key returns without doing anything. A
     * null key throws NullPointerException from the string switch. Each call builds a fresh event
     * instance, so no event object is shared between calls.
     */
    public static final void postEvent(String eventKey) {
        EventBus bus;
        Object event;
        EventBus bus2 = EventBus.getDefault();
        // Every matching case must assign both bus and event, because the call after the switch
        // reads both.
        switch (eventKey) {
            case "device_off":
                event = new DeviceOffEvent();
                bus = bus2;
                break;
            case "device_on":
                event = new DeviceOnEvent();
                bus = bus2;
                break;
            case "ecu_lock_failure":
                EcuLockFailureEvent event2 = new EcuLockFailureEvent();
                EventBus bus3 = bus2;
                bus = bus3;
                event = event2;
                break;
            case "ecu_lock_success":
                EcuLockSuccessEvent event3 = new EcuLockSuccessEvent();
                EventBus bus4 = bus2;
                bus = bus4;
                event = event3;
                break;
            case "ecu_unlock_failure":
                EcuUnlockFailureEvent event4 = new EcuUnlockFailureEvent();
                EventBus bus5 = bus2;
                bus = bus5;
                event = event4;
                break;
            case "ecu_unlock_success":
                EcuUnlockSuccessEvent event5 = new EcuUnlockSuccessEvent();
                EventBus bus6 = bus2;
                bus = bus6;
                event = event5;
                break;
            case "erl_lock_failure":
                ErlLockFailureEvent event6 = new ErlLockFailureEvent();
                EventBus bus7 = bus2;
                bus = bus7;
                event = event6;
                break;
            case "erl_lock_success":
                ErlLockSuccessEvent event7 = new ErlLockSuccessEvent();
                EventBus bus8 = bus2;
                bus = bus8;
                event = event7;
                break;
            case "erl_unlock_failure":
                ErlUnlockFailureEvent event8 = new ErlUnlockFailureEvent();
                EventBus bus9 = bus2;
                bus = bus9;
                event = event8;
                break;
            case "erl_unlock_succes":
                ErlUnlockSuccessEvent event9 = new ErlUnlockSuccessEvent();
                EventBus bus10 = bus2;
                bus = bus10;
                event = event9;
                break;
            case "main_battery_charging_start":
                MainBatteryChargingStartEvent event10 = new MainBatteryChargingStartEvent();
                EventBus bus11 = bus2;
                bus = bus11;
                event = event10;
                break;
            case "main_battery_charging_stop":
                MainBatteryChargingStopEvent event11 = new MainBatteryChargingStopEvent();
                EventBus bus12 = bus2;
                bus = bus12;
                event = event11;
                break;
            default:
                return;
        }
        // Reached only when a key matched, because the default branch returns before this line.
        bus.post(event);
    }
}
