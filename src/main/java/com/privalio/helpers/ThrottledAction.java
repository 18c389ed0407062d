package com.privalio.helpers;

import android.os.SystemClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ThrottledAction {

    /** Time of the last accepted run, shared by all instances. */
    private static long lastRunTime;

    public static final Companion Companion = new Companion(null);

    private final int intervalMillis;

    public ThrottledAction(int intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    /** Uses the default interval of 350 ms. */
    public ThrottledAction() {
        this(350);
    }

    /** Falls back to an interval of 350 ms when the first bit of the mask is set. */
    public ThrottledAction(int intervalMillis, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? 350 : intervalMillis);
    }

    /**
     * lastRunTime starts at 0, so the first call passes unless the device booted less than
     * interval ms ago. Example: last run 1000, now 1300, interval 350 gives false; now 1350 gives
     * true.
     */
    private final boolean isIntervalElapsed(int interval) {
        if (SystemClock.elapsedRealtime() - lastRunTime < interval) {
            return false;
        }
        return true;
    }

    /**
     * The block runs on the caller's thread, and only when accepted. The result tells whether it
     * ran.
     */
    public final boolean runThrottled(Function0<Unit> block) {
        if (isIntervalElapsed(this.intervalMillis)) {
            block.invoke();
            // Because the field is static, a run accepted by any instance holds back every other
            // instance for its own interval. The time is taken once the block is done, so a
            // throttled call inside the block (a click that navigates) still runs.
            lastRunTime = SystemClock.elapsedRealtime();
            return true;
        }
        return false;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
