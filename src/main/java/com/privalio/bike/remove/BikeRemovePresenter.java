/*
 * Deletes one bike, chosen by id, on the server and follows the app store's bike state to learn
 * when it is gone. attach must come first: it subscribes to the store and finds the bike in the
 * current list, and removeBike sends nothing while that lookup is null. A successful delete
 * dispatches a BikeRemoveAction. newState then reports either a state error or, once the list no
 * longer holds the id, the remaining list to the view. detachView ends the subscription.
 */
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

import org.rekotlin.Store;
import org.rekotlin.StoreSubscriber;

public final class BikeRemovePresenter extends BasePresenter<BikesCallback> implements StoreSubscriber<BikeState> {
    /**
     * Compared against each listed bike's id, both in attach and in newState.
     */
    private final int bikeId;
    /**
     * Null until attach finds a matching bike, and stays null if no bike with that id is listed.
     */
    private Bike bike;
    private boolean removing;

    public BikeRemovePresenter(int bikeId) {
        this.bikeId = bikeId;
    }

    /**
     * Success path: the returned id is unboxed and dispatched in a BikeRemoveAction. The view
     * learns the outcome later, through newState.
     */
    private static final void onBikeDeleted(Integer deletedBike) {
        Store<AppState> store = AppReducer.getStore();
        int deletedBikeId = deletedBike;
        store.dispatch(new BikeRemoveAction(deletedBikeId));
    }

    private static final void onDeleteError(Throwable throwable) {
        timber.log.Timber.e(throwable);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Without this the store would keep calling newState after the view is gone.
        AppReducer.getStore().unsubscribe(this);
    }

    @Override
    protected void onViewAttached() {
    }

    public final void removeBike() {
        this.removing = true;
        Bike bike = this.bike;
        if (bike != null) {
            // The request runs on the io scheduler and its callbacks on the Android main thread,
            // so the view is only touched from the UI thread.
            io.reactivex.disposables.Disposable disposable = new BikeDeleteRequest().execute(bike.getId())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(deletedBike -> onBikeDeleted(deletedBike), throwable -> {
                        onDeleteError(throwable);
                        this.removing = false;
                        BikesCallback callback = this.view;
                        if (callback != null) {
                            callback.onError(throwable);
                        }
                    });
            // The subscription is handed to the middleware's collection rather than kept in this
            // presenter.
            AppReducer.getMiddleware().add(disposable);
        }

    }

    @Override
    public void newState(BikeState state) {
        // States are checked in this order: a loading state is ignored, an error goes to the view,
        // a state not yet loaded is ignored, and only a loaded list is searched.
        if (state.isLoading()) {
            return;
        }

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
        // For an ArrayList the instanceof test always holds, so this branch is the empty-list
        // case.
        if (bikes instanceof Collection && bikes.isEmpty()) {
            contains = false;
        } else {
            Iterator<Bike> iterator = bikes.iterator();

            // contains stays true only when the loop breaks on a matching id. Example with bikeId
            // 5: the list [3, 7] runs out, contains becomes false and the view gets [3, 7]. The
            // list [3, 5] breaks on 5, and nothing is reported.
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

        // This also fires for any loaded state that lacks the id, whether or not removeBike ran.
        if (!contains) {
            this.removing = false;
            BikesCallback callback = this.view;
            if (callback != null) {
                callback.onBikesLoaded(state.getBikes());
            }
        }
    }

    public void attach(BikesCallback view) {
        // Attaching the view before subscribing lets newState reach it from the first delivered
        // state.
        super.attachView(view);
        this.subscribeToState();
        // Linear search of the current list: the first matching id wins, and no match leaves bike
        // null.
        Iterator<Bike> iterator = ((AppState) AppReducer.getStore().getState()).getBikeState().getBikes().iterator();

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

        this.bike = found;
        this.onViewAttached();
    }

    public final void subscribeToState() {
        // BikeStateSource narrows the subscription to BikeState and drops updates equal to the
        // previous one.
        AppReducer.getStore().subscribe(this, BikeStateSource.instance);
    }
}
