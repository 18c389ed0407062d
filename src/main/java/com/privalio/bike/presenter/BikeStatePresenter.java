/*
 * Presenter that pushes the store's bike to a BikeDetailView. attach stores the view and
 * subscribes through BikeStateSelector. BikeStateSelector drops updates whose bike state is in
 * error or equal to the previous one. newState then shows the bike whenever the bike state is
 * loaded, with no login or pending-selection check.
 */
package com.privalio.bike.presenter;

import com.privalio.base.BasePresenter;
import com.privalio.bike.view.BikeDetailView;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;

import org.rekotlin.StoreSubscriber;
import org.rekotlin.Subscription;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BikeStatePresenter extends BasePresenter<BikeDetailView> implements StoreSubscriber<AppState> {

    /**
     * No setup is needed here; the subscription is made in attach.
     */
    @Override
    protected void onViewAttached() {
    }

    /**
     * Shows the bike on every update that passes while the bike state is loaded, passing on the
     * getBike() result as it is.
     */
    @Override
    public void newState(AppState state) {
        if (state.getBikeState().isLoaded()) {
            BikeDetailView view = this.view;
            if (view != null) {
                view.showBike(state.getBikeState().getBike());
            }
        }

    }

    /**
     * Identity selection followed by skipRepeats, so only bike-state changes without an error
     * reach newState.
     */
    static final class BikeStateSelector extends Lambda<Subscription<AppState>>
            implements Function1<Subscription<AppState>, Subscription<AppState>> {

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

        static final class StateChangedPredicate
                extends Lambda<Boolean>
                implements Function2<AppState, AppState, Boolean> {
            public static final StateChangedPredicate INSTANCE = new StateChangedPredicate();

            StateChangedPredicate() {
                super(2);
            }

            @Override
            public final Boolean invoke(
                    AppState oldState,
                    AppState newState
            ) {
                // Returning true marks the update as a repeat, either because the bike state is
                // unchanged or because it reports an error.
                return (newState.getBikeState().isError() || newState.getBikeState().isError()) ||
                        (Intrinsics.areEqual(oldState.getBikeState(), newState.getBikeState())
                                && Intrinsics.areEqual(oldState.getBikeState(), newState.getBikeState()));
            }
        }

        public static final BikeStateSelector INSTANCE = new BikeStateSelector();


        BikeStateSelector() {
            super(1);
        }

        @Override
        public final Subscription<AppState> invoke(Subscription<AppState> it) {
            return it.select(IdentitySelector.INSTANCE).skipRepeats(StateChangedPredicate.INSTANCE);
        }
    }

    /**
     * The view has to be set before subscribing, because the store may deliver the current state
     * right away.
     */
    public void attach(BikeDetailView view) {
        this.view = view;
        subscribe();
    }

    /**
     * Public, so callers can subscribe without going through attach.
     */
    public final void subscribe() {
        AppReducer.getStore().subscribe(this, BikeStateSelector.INSTANCE);
    }
}
