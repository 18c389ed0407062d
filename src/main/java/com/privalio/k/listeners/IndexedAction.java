/*
 * Adapts a no-argument Kotlin function to a callback that takes an int. Each invoke passes the
 * position fixed at construction and returns the callback's Unit result.
 */
package com.privalio.k.listeners;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexedAction implements Function0 {

    final IndexedActionCallback callback;
    final int position;

    public IndexedAction(@NonNull IndexedActionCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public Unit invoke() {
        return this.callback.run(this.position);
    }

    public interface IndexedActionCallback {
        Unit run(int position);
    }
}
