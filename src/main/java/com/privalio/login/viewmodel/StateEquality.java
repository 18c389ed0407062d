/*
 * Compares two AppState values with Intrinsics.areEqual, which gives true when both are null and
 * otherwise uses equals; it decides which states are skipped as repeats.
 */
package com.privalio.login.viewmodel;

import com.privalio.core.AppState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class StateEquality extends Lambda<Boolean> implements Function2<AppState, AppState, Boolean> {
    public final static StateEquality INSTANCE = new StateEquality();

    StateEquality() {
        super(2);
    }

    @Override
    public final Boolean invoke(AppState it1, AppState it2) {
        return Intrinsics.areEqual(it1, it2);
    }
}
