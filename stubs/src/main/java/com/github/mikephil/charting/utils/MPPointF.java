// Stand-in for MPAndroidChart 3.1.0 (com.github.mikephil.charting), written from the app's callers:
// a point in pixels, handed out from a small pool and given back with recycleInstance.
package com.github.mikephil.charting.utils;

import java.util.ArrayDeque;

public class MPPointF {
    private static final ArrayDeque<MPPointF> POOL = new ArrayDeque<>();
    private static final int MAX_POOLED = 32;

    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static MPPointF getInstance(float x, float y) {
        MPPointF point;
        synchronized (POOL) {
            point = POOL.poll();
        }
        if (point == null) {
            point = new MPPointF();
        }
        point.x = x;
        point.y = y;
        return point;
    }

    public static MPPointF getInstance() {
        return getInstance(0f, 0f);
    }

    /** Gives a point back to the pool; null is ignored. */
    public static void recycleInstance(MPPointF instance) {
        if (instance == null) {
            return;
        }
        synchronized (POOL) {
            // A point already pooled, or any beyond 32, is silently skipped; the library's pool
            // throws on recycling a pooled point and grows instead.
            if (POOL.size() < MAX_POOLED && !POOL.contains(instance)) {
                POOL.push(instance);
            }
        }
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    @Override
    public String toString() {
        return "MPPointF(" + x + ", " + y + ")";
    }
}
