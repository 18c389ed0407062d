/*
 * Manages the dealer linked to the current bike. The bike is read from the store once, at
 * construction. Binding a view subscribes the presenter to the dealer-list slice of the app state.
 * Each loaded, error-free state stores the selected dealer and pushes it, with the bike, to the
 * view. selectDealer dispatches a link action and then a refresh, and sends the view back to the
 * bike list; unlinkDealer dispatches a selection action, clears the view's bikes and logs an
 * analytics event. bindView subscribes and detachView unsubscribes, so the two calls must stay
 * paired.
 */
package com.privalio.dealer.select.presenter;

import com.privalio.base.BasePresenter;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.actions.DealerLinkPayload;
import com.privalio.actions.LinkDealerAction;
import com.privalio.actions.RefreshDealersAction;
import com.privalio.actions.SelectionAction;
import com.privalio.state.DealerListState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.bike.callbacks.BikeDealerView;
import com.privalio.analytics.Analytics;
import com.privalio.analytics.EventType;

import org.rekotlin.StoreSubscriber;
import org.rekotlin.Subscription;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.MapsKt;

public final class DealerLinkPresenter extends BasePresenter<BikeDealerView> implements StoreSubscriber<DealerListState> {

	/**
	 * Snapshot taken in the constructor and never refreshed from later states; while it is null,
	 * selectDealer does nothing and unlinkDealer skips its dispatch.
	 */
	private Bike bike;
	/**
	 * Set only from loaded states in newState; until then it is null and is passed to showDealer
	 * as is.
	 */
	private Dealer selectedDealer;

	/**
	 * Projects the whole app state onto its dealer-list slice; one shared instance serves every
	 * subscription.
	 */
	static final class AppStateToDealerState extends Lambda<DealerListState> implements Function1<AppState, DealerListState> {
		public static final AppStateToDealerState INSTANCE;

		@Override
		public final DealerListState invoke(AppState it) {
			return it.getDealerListState();
		}

		AppStateToDealerState() {
			super(1);
		}

		static {
			AppStateToDealerState instance = new AppStateToDealerState();
			INSTANCE = instance;
		}
	}

	/**
	 * Equality test used by skipRepeats, so newState is not called again for a slice that equals
	 * the previous one.
	 */
	static final class DealerStateComparator extends Lambda<Boolean> implements Function2<DealerListState, DealerListState, Boolean> {
		public static final DealerStateComparator INSTANCE;

		@Override
		public final Boolean invoke(DealerListState oldState, DealerListState newState) {
			return Intrinsics.areEqual(oldState, newState);
		}

		DealerStateComparator() {
			super(2);
		}

		static {
			DealerStateComparator instance = new DealerStateComparator();
			INSTANCE = instance;
		}
	}

	static final class DealerLinkStateSelector extends Lambda<Subscription<DealerListState>>
			implements Function1<Subscription<AppState>, Subscription<DealerListState>> {
		public static final DealerLinkStateSelector INSTANCE;

		@Override
		public final Subscription<DealerListState> invoke(Subscription<AppState> appState) {
			// Selecting first makes skipRepeats compare only the dealer-list slice, so changes
			// elsewhere in AppState do not reach newState.
			return appState.select(AppStateToDealerState.INSTANCE).skipRepeats(DealerStateComparator.INSTANCE);
		}

		DealerLinkStateSelector() {
			super(1);
		}

		static {
			DealerLinkStateSelector instance = new DealerLinkStateSelector();
			INSTANCE = instance;
		}
	}

	private final void subscribeToStore() {
		AppReducer.getStore().subscribe(this, DealerLinkStateSelector.INSTANCE);
	}

	@Override
	public void detachView() {
		super.detachView();
		// Without unsubscribing, the store keeps a reference to this presenter and keeps calling
		// newState after the view is gone.
		AppReducer.getStore().unsubscribe(this);
	}

	@Override
	protected void onViewAttached() {
		// Also called from newState to re-render after each loaded state, so it must tolerate a
		// missing view.
		BikeDealerView attachedView = this.view;
		if (attachedView != null) {
			attachedView.showDealer(this.selectedDealer);
		}

		Bike currentBike = this.bike;
		if (currentBike != null) {
			attachedView = this.view;
			if (attachedView != null) {
				attachedView.addBike(currentBike);
			}
		}

	}

	public final void selectDealer(Dealer dealer) {
		Bike currentBike = this.bike;
		if (currentBike != null) {
			int bikeId = currentBike.getId();
			// The link is dispatched before the refresh, so the reloaded dealer list already
			// reflects the new link.
			AppReducer.getStore().dispatch(new LinkDealerAction(new DealerLinkPayload(bikeId, dealer)));
			AppReducer.getStore().dispatch(new RefreshDealersAction());
			BikeDealerView attachedView = this.view;
			if (attachedView != null) {
				attachedView.showBikeList();
			}

		}
	}

	@Override
	public void newState(DealerListState state) {
		// States that are still loading are ignored, and an error takes precedence over any loaded
		// data in the same state.
		if (!state.getLoading()) {
			Throwable error = state.getError();
			if (error != null) {
				BikeDealerView attachedView = this.view;
				if (attachedView != null) {
					attachedView.onError(error);
				}

			} else {
				if (state.getLoaded()) {
					this.selectedDealer = state.getSelectedDealer();
					this.onViewAttached();
				}

			}
		}
	}

	public void bindView(BikeDealerView view) {
		// The view is attached before subscribing, so any state delivered during subscription
		// already finds the view attached.
		super.attachView(view);
		this.subscribeToStore();
	}

	public final void unlinkDealer() {
		Bike currentBike = this.bike;
		if (currentBike != null) {
			int bikeId = currentBike.getId();
			// The view is cleared and the event is logged even when no bike exists and nothing was
			// dispatched.
			AppReducer.getStore().dispatch(new SelectionAction(bikeId));
		}

		BikeDealerView attachedView = this.view;
		if (attachedView != null) {
			attachedView.clearBikes();
		}

		Analytics.INSTANCE.logEvent(EventType.DEALER_UNLINKED, MapsKt.emptyMap());
	}

	public DealerLinkPresenter() {
		super();
		// The store's state is untyped here, hence the cast; the bike is read once and kept.
		AppState appState = (AppState) AppReducer.getStore().getState();
		this.bike = appState.getBikeState().getBike();
	}

}
