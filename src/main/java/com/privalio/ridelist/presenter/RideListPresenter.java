/*
 * Connects the store's ride-list state to an attached RidesLoadCallback view. attachView
 * subscribes to the store through RideListStateMapper, and detachView unsubscribes before the base
 * detach. loadMore dispatches a CallerIndexAction with RefreshSource.LOAD_MORE for the current
 * bike. newState ignores loading states and forwards errors. On a loaded result it either reports
 * a new non-empty list with the total record count, or calls onLoadFinished when the list is
 * empty.
 */
package com.privalio.ridelist.presenter;

import com.privalio.base.BasePresenter;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.actions.CallerIndexAction;
import com.privalio.actions.RefreshSource;
import com.privalio.state.RideListResult;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.ctkit.sdk.data.pagination.CTMeta;
import com.privalio.ride.listener.RidesLoadCallback;

import java.util.ArrayList;
import java.util.List;

import org.rekotlin.StoreSubscriber;

import kotlin.jvm.internal.Intrinsics;

public final class RideListPresenter extends BasePresenter<RidesLoadCallback> implements StoreSubscriber<RideListResult> {
    /**
     * The last non-empty list sent to the view, kept so that an identical list is not reported
     * twice.
     */
    private List<Ride> rides = new ArrayList<>();
    /**
     * Updated only by results that carry meta, so a result without meta reuses the earlier total.
     */
    private int totalRecords;

    private final void subscribeToStore() {
        AppReducer.getStore().subscribe(this, RideListStateMapper.INSTANCE);
    }

    @Override
    public void detachView() {
        AppReducer.getStore().unsubscribe(this);
        super.detachView();
    }

    @Override
    protected void onViewAttached() {
    }

    public final void loadMore() {
        Bike bike = ((AppState) AppReducer.getStore().getState()).getBikeState().getBike();
        // When the state holds no bike, nothing is dispatched.
        if (bike != null) {
            AppReducer.getStore().dispatch(new CallerIndexAction(bike.getId(), RefreshSource.LOAD_MORE));
        }
    }

    @Override
    public void newState(RideListResult rideListResult) {
        if (rideListResult.isLoading()) {
            return;
        }
        // An error is checked before the loaded flag, so the view receives onError whatever rides
        // the result holds.
        if (rideListResult.getError() != null) {
            RidesLoadCallback cb = (RidesLoadCallback) this.view;
            if (cb != null) {
                Throwable error = rideListResult.getError();
                cb.onError(error);
                return;
            }
            return;
        }
        if (rideListResult.isLoaded()) {
            // A non-empty list equal to the one already held produces no callback.
            if (!rideListResult.getRides().isEmpty() && Intrinsics.areEqual((Object) rideListResult.getRides(), (Object) this.rides)) {
                return;
            }
            if (rideListResult.getMeta() != null) {
                CTMeta meta = rideListResult.getMeta();
                // For example, a result whose meta holds totalRecords 40 makes later onRidesLoaded
                // calls pass 40 until new meta arrives.
                this.totalRecords = meta.getTotalRecords();
            }
            if (!rideListResult.getRides().isEmpty()) {
                this.rides = rideListResult.getRides();
                RidesLoadCallback cb2 = (RidesLoadCallback) this.view;
                if (cb2 != null) {
                    cb2.onRidesLoaded(rideListResult.getRides(), this.totalRecords);
                    return;
                }
                return;
            }
            // An empty loaded list calls onLoadFinished and leaves the held rides unchanged.
            RidesLoadCallback cb3 = (RidesLoadCallback) this.view;
            if (cb3 != null) {
                cb3.onLoadFinished();
            }
        }
    }

    @Override
    public void attachView(RidesLoadCallback ridesLoadCallback) {
        super.attachView(ridesLoadCallback);
        subscribeToStore();
    }
}
