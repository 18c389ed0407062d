/*
 * Equality test used by skipRepeats in StateSelector; it returns true when the old and new
 * AlertSection are equal by equals, so an unchanged section is not passed on to SettingsPresenter.
 */
package com.privalio.settings.presenter;

import com.privalio.state.AlertSection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class StateComparator
        extends Lambda<Boolean>
        implements Function2<AlertSection, AlertSection, Boolean> {
    public static final StateComparator instance = new StateComparator();

    StateComparator() {
        super(2);
    }

    @Override
    public final Boolean invoke(AlertSection oldState, AlertSection newState) {
        Intrinsics.checkNotNullParameter(oldState, "oldState");
        Intrinsics.checkNotNullParameter(newState, "newState");
        return Intrinsics.areEqual(oldState, newState);
    }
}
