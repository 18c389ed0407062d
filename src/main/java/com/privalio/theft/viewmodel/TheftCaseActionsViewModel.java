/*
 * Holds no state of its own: each method reads the global store at the moment it is called, and
 * startTheftCase dispatches an ActivityEvent that carries the given activity.
 */
package com.privalio.theft.viewmodel;

import android.app.Activity;

import com.privalio.base.BikeViewModel;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.TheftCase;
import com.privalio.actions.ActivityEvent;

import java.util.List;

import org.rekotlin.Store;

import kotlin.jvm.internal.Intrinsics;

public final class TheftCaseActionsViewModel extends BikeViewModel {

    public final boolean hasMultipleBikes() {
        List<Bike> bikes = AppReducer.getStore().getState().getBikeState().getBikes();
        // Zero or one bike gives false; only two or more give true.
        return bikes.size() > 1;
    }

    public final boolean isOwner() {
        Bike bike = AppReducer.getStore().getState().getBikeState().getSelectedBike();
        // With no selected bike this returns false rather than throwing.
        return bike != null && bike.isOwner();
    }

    public final void startTheftCase(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Store<AppState> store = AppReducer.getStore();
        store.dispatch(new ActivityEvent(activity));
    }

    public final TheftCase getTheftCase() {
        return AppReducer.getStore().getState().getTheftCaseState().getTheftCase();
    }
}
