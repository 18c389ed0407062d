package com.privalio.bike.remove;

import com.privalio.base.BasePresenter;
import com.privalio.bikes.callback.BikesCallback;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.actions.BikeRemoveAction;
import com.privalio.state.BikeState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.network.requests.bike.BikeDeleteRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import k.b.d_2;
import k.b.e_2;

/**
 * Deletes one bike by id, then watches bike state and reports once that id is missing from the
 * loaded list.
 */
public final class BikeRemovePresenter extends BasePresenter<BikesCallback> implements e_2<BikeState> {
    private final int bikeId;
    private Bike bike;
    private boolean removing;

    public BikeRemovePresenter(int bikeId) {
        this.bikeId = bikeId;
    }

    /**
     * On success the deleted id is dispatched as a BikeRemoveAction so the store drops that bike.
     */
    private static final void onBikeDeleted(Integer deletedBike) {
        d_2<AppState> store = AppReducer.getStore();
        int deletedBikeId = deletedBike;
        store.c(new BikeRemoveAction(deletedBikeId));
    }

    private static final void onDeleteError(Throwable throwable) {
        m.a.a.d(throwable);
    }

    @Override
    public void detachView() {
        super.detachView();
        AppReducer.getStore().h(this);
    }

    @Override
    protected void onViewAttached() {
    }

    public final void removeBike() {
        // removing is set even when no bike was found; in that case no request is sent.
        this.removing = true;
        Bike bike = this.bike;
        if (bike != null) {
            f.c.c0.c_2 disposable = new BikeDeleteRequest().execute(bike.getId())
                    .subscribeOn(f.c.i0.a.c())
                    .observeOn(f.c.b0.b.a.a())
                    .subscribe(deletedBike -> onBikeDeleted(deletedBike), throwable -> onDeleteError(throwable));
            // The subscription is held in the app-wide container, so detaching this presenter does
            // not cancel a pending delete.
            AppReducer.getDisposables().b(disposable);
        }

    }

    @Override
    public void a(BikeState state) {
        // Intermediate loading states are ignored; only the final result matters.
        if (state.isLoading()) {
            return;
        }

        // An error clears removing, is forwarded to the view, and stops any list check.
        Throwable error = state.getError();
        if (error != null) {
            this.removing = false;
            BikesCallback callback = this.view;
            if (callback != null) {
                callback.onError(error);
            }
            return;
        }

        if (!state.isLoaded()) {
            return;
        }

        // the bike is gone from the loaded list once its removal went through
        ArrayList<Bike> bikes = state.getBikes();
        boolean contains = true;
        // An empty list counts as not containing the bike.
        if (bikes instanceof Collection && bikes.isEmpty()) {
            contains = false;
        } else {
            Iterator<Bike> iterator = bikes.iterator();

            while (true) {
                if (!iterator.hasNext()) {
                    contains = false;
                    break;
                }
                Bike candidate = iterator.next();
                if (candidate.getId() == this.bikeId) {
                    break;
                }
            }
        }

        // Once the id is absent, the full remaining list is handed over for routing. This also
        // fires if the bike was never in the list.
        if (!contains) {
            this.removing = false;
            BikesCallback callback = this.view;
            if (callback != null) {
                callback.onBikesLoaded(state.getBikes());
            }
        }
    }

    public void attach(BikesCallback view) {
        super.attachView(view);
        // Subscribe first, then look the bike up in the current store snapshot.
        this.subscribeToState();
        Iterator<Bike> iterator = ((AppState) AppReducer.getStore().e()).getBikeState().getBikes().iterator();

        Bike found;
        while (true) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }

            Bike candidate = iterator.next();
            if (candidate.getId() == this.bikeId) {
                found = candidate;
                break;
            }
        }

        // found is null when no bike has this id, for example id 0 from missing arguments.
        this.bike = found;
        this.onViewAttached();
    }

    public final void subscribeToState() {
        AppReducer.getStore().g(this, BikeStateSource.instance);
    }
}
