package com.privalio.theft.viewmodel;

import android.app.Activity;

import com.privalio.base.BikeViewModel;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.TheftCase;
import com.privalio.actions.ActivityEvent;

import java.util.List;

import k.b.d_2;

import kotlin.c0.c.m_2;

public final class TheftCaseActionsViewModel extends BikeViewModel {

    public final boolean hasMultipleBikes() {
        List<Bike> bikes = AppReducer.getStore().e().getBikeState().getBikes();
        // True only with two or more bikes. Zero or one bike gives false.
        return bikes.size() > 1;
    }

    public final boolean isOwner() {
        Bike bike = AppReducer.getStore().e().getBikeState().getSelectedBike();
        // No selected bike counts as not being the owner.
        return bike != null && bike.isOwner();
    }

    public final void startTheftCase(Activity activity) {
        m_2.h(activity, "activity");
        d_2<AppState> store = AppReducer.getStore();
        // Starting a case only dispatches an ActivityEvent carrying the activity.
        store.c(new ActivityEvent(activity));
    }

    public final TheftCase getTheftCase() {
        // Read from the store on every call rather than cached.
        return AppReducer.getStore().e().getTheftCaseState().getTheftCase();
    }
}
