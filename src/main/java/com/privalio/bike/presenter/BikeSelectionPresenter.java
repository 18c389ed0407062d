/*
 * Presenter for bike selection, kept in step with the app store. The constructor takes the current
 * bike and the first bike-type image from the store. Picking the bike already held shows it at
 * once; picking another dispatches BikeChangedEvent and sets pendingSelection. newState then shows
 * the new bike once the user is logged in and the bike has loaded. attach must be called before
 * any updates arrive, and unsubscribe stops them.
 */
package com.privalio.bike.presenter;

import com.privalio.bike.view.BikeSelectionView;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.actions.BikeChangedEvent;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeType;

import org.rekotlin.StoreSubscriber;
import org.rekotlin.Subscription;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BikeSelectionPresenter implements StoreSubscriber<AppState> {
    /**
     * Null until attach is called; while it is null, results are kept but not shown.
     */
    private BikeSelectionView view;

    /**
     * Last known bike, first read from the store and compared against in selectBike.
     */
    private Bike bike;
    private String firstImage;
    /**
     * Set only by selectBike, so store updates that come from elsewhere do not push a bike to the
     * view.
     */
    private boolean pendingSelection;

    public BikeSelectionPresenter() {
        bike = ((AppState) AppReducer.getStore().getState()).getBikeState().getBike();
        BikeType type = ((AppState) AppReducer.getStore().getState()).getBikeTypeState().getBikeType();
        // firstImage is null when the bike type or its image list is missing, or when the list is
        // empty.
        firstImage = type != null && type.getImages() != null ? CollectionsKt.firstOrNull(type.getImages()) : null;
    }

    private void subscribe() {
        AppReducer.getStore().subscribe(this, BikeSelectionStateSelector.INSTANCE);
    }

    public void unsubscribe(){
        AppReducer.getStore().unsubscribe(this);
    }

    public Bike getBike() {
        return bike;
    }

    public String getFirstImage() {
        return firstImage;
    }

    /**
     * The pending flag is cleared before the null check, so a loaded state without a bike ends the
     * pending selection without showing anything.
     */
    @Override
    public void newState(AppState state) {
        if (state.getUserState().isLoggedIn()) {
            if (state.getBikeState().isLoaded()) {
                if (pendingSelection) {
                    pendingSelection = false;
                    Bike bike = state.getBikeState().getBike();
                    if (bike != null) {
                        this.bike = bike;
                        BikeSelectionView view = this.view;
                        if (view != null) {
                            view.showBike(bike);
                        }
                    }
                }
            }
        }

    }

    /**
     * Passes the whole AppState through and skips an update when the predicate reports it as a
     * repeat.
     */
    static final class BikeSelectionStateSelector extends Lambda<Subscription<AppState>> implements Function1<Subscription<AppState>, Subscription<AppState>> {
        static final class IdentitySelector extends Lambda<AppState> implements Function1<AppState, AppState> {
            public static final IdentitySelector INSTANCE = new IdentitySelector();

            IdentitySelector() {
                super(1);
            }

            @Override
            public final AppState invoke(AppState it) {
                return it;
            }
        }

        static final class StateChangedPredicate extends Lambda<Boolean> implements Function2<AppState, AppState, Boolean> {
            public static final StateChangedPredicate INSTANCE = new StateChangedPredicate();

            StateChangedPredicate() {
                super(2);
            }

            @Override
            public final Boolean invoke(AppState oldState, AppState newState) {
                // Returns true, which skips the update, when the new bike state is in error or
                // equals the old one; a bike state that changed and has no error gets through.
                return (newState.getBikeState().isError() || newState.getBikeState().isError()) ||
                        (Intrinsics.areEqual(oldState.getBikeState(), newState.getBikeState()) &&
                                Intrinsics.areEqual(oldState.getBikeState(), newState.getBikeState()));
            }
        }

        public static final BikeSelectionStateSelector INSTANCE = new BikeSelectionStateSelector();


        BikeSelectionStateSelector() {
            super(1);
        }

        @Override
        public final Subscription<AppState> invoke(Subscription<AppState> it) {
            return it.select(IdentitySelector.INSTANCE).skipRepeats(StateChangedPredicate.INSTANCE);
        }
    }


    public void attach(BikeSelectionView view) {
        this.view = view;
        subscribe();
    }

    /**
     * Equality uses areEqual, so two null bikes count as the same and are shown at once without a
     * dispatch.
     */
    public void selectBike(Bike bike) {
        if (Intrinsics.areEqual(bike, this.bike)) {
            BikeSelectionView view = this.view;
            if (view != null) {
                view.showBike(bike);
            }
        } else {
            pendingSelection = true;
            AppReducer.getStore().dispatch(new BikeChangedEvent(bike));
        }
    }
}
