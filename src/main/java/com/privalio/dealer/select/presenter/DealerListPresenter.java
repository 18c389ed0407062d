/*
 * Gathers every page of dealers from the store and hands them to a view together with the current
 * bike. Each loaded state merges its non-fixed dealers into a local list, skipping duplicates.
 * While more pages remain, newState calls loadNextPage; the dispatched action produces another
 * state that comes back through newState, and this loop continues until getAllDealersLoaded
 * reports true. At that point the view receives the bike and the whole list; bindView subscribes
 * and detachView unsubscribes.
 */
package com.privalio.dealer.select.presenter;

import com.privalio.base.BasePresenter;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.actions.LoadPageAction;
import com.privalio.state.DealerListState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.ctkit.sdk.data.pagination.CTMeta;
import com.privalio.bike.callbacks.DealerListView;

import java.util.ArrayList;

import org.rekotlin.StoreSubscriber;
import org.rekotlin.Subscription;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DealerListPresenter extends BasePresenter<DealerListView> implements StoreSubscriber<DealerListState> {

	/**
	 * Grows across pages and states, and no shown code clears it; the view receives this same
	 * instance.
	 */
	private ArrayList<Dealer> dealers = new ArrayList<>();
	/**
	 * Zero at first, so the first loadNextPage asks for page 1; afterwards it is the page number
	 * of the last state that carried meta.
	 */
	private int currentPage;
	private int totalRecords;

	static final class AppStateToDealerListState extends Lambda<DealerListState> implements Function1<AppState, DealerListState> {
		public static final AppStateToDealerListState INSTANCE;

		@Override
		public final DealerListState invoke(AppState it) {
			return it.getDealerListState();
		}

		AppStateToDealerListState() {
			super(1);
		}

		static {
			AppStateToDealerListState instance = new AppStateToDealerListState();
			INSTANCE = instance;
		}
	}

	static final class DealerListStateComparator extends Lambda<Boolean> implements Function2<DealerListState, DealerListState, Boolean> {
		public static final DealerListStateComparator INSTANCE;

		@Override
		public final Boolean invoke(DealerListState oldState, DealerListState newState) {
			return Intrinsics.areEqual(oldState, newState);
		}

		DealerListStateComparator() {
			super(2);
		}

		static {
			DealerListStateComparator instance = new DealerListStateComparator();
			INSTANCE = instance;
		}
	}

	static final class DealerListStateSelector extends Lambda<Subscription<DealerListState>>
			implements Function1<Subscription<AppState>, Subscription<DealerListState>> {
		public static final DealerListStateSelector INSTANCE;

		@Override
		public final Subscription<DealerListState> invoke(Subscription<AppState> appState) {
			return appState.select(AppStateToDealerListState.INSTANCE).skipRepeats(DealerListStateComparator.INSTANCE);
		}

		DealerListStateSelector() {
			super(1);
		}

		static {
			DealerListStateSelector instance = new DealerListStateSelector();
			INSTANCE = instance;
		}
	}

	private final void subscribeToStore() {
		AppReducer.getStore().subscribe(this, DealerListStateSelector.INSTANCE);
	}

	@Override
	public void detachView() {
		super.detachView();
		AppReducer.getStore().unsubscribe(this);
	}

	@Override
	protected void onViewAttached() {
		// The bike is read fresh from the store on each render rather than kept in a field.
		AppState appState = (AppState) AppReducer.getStore().getState();
		Bike bike = appState.getBikeState().getBike();
		if (bike != null) {
			DealerListView attachedView = this.view;
			if (attachedView != null) {
				attachedView.addBike(bike);
			}
		}

		DealerListView attachedView = this.view;
		if (attachedView != null) {
			attachedView.showDealers(this.dealers);
		}

	}

	public final void loadNextPage() {
		// Example: with currentPage 0 this asks for page 1; after a loaded state for page 1 with
		// meta, the next call asks for page 2.
		AppReducer.getStore().dispatch(new LoadPageAction(this.currentPage + 1));
	}

	@Override
	public void newState(DealerListState state) {
		if (!state.getLoading()) {
			Throwable error = state.getError();
			if (error != null) {
				DealerListView attachedView = this.view;
				if (attachedView != null) {
					attachedView.onError(error);
				}

			} else {
				if (state.getLoaded()) {
					CTMeta meta = state.getMeta();
					// Without meta, currentPage is left unchanged, so the next request repeats the
					// same page number.
					if (meta != null) {
						this.currentPage = state.getPageNo();
						this.totalRecords = meta.getTotalRecords();
					}

					Iterable allDealers = state.getDealers();
					ArrayList<Object> unfixedDealers = new ArrayList<>();

					for (Object element : allDealers) {
						// Only dealers whose isFixed is exactly false are kept; a true or null
						// value excludes the dealer.
						if (Intrinsics.areEqual(((Dealer) element).isFixed(), Boolean.FALSE)) {
							unfixedDealers.add(element);
						}
					}

					for (Object element : unfixedDealers) {
						Dealer dealer = (Dealer) element;
						// contains relies on Dealer equality, so dealers re-delivered in a
						// repeated or re-emitted page are not added twice.
						if (!this.dealers.contains(dealer)) {
							this.dealers.add(dealer);
						}
					}

					// Rendering waits until every page is in; until then each loaded state
					// triggers the next page request.
					if (state.getAllDealersLoaded()) {
						this.onViewAttached();
					} else {
						this.loadNextPage();
					}
				}

			}
		}
	}

	public void bindView(DealerListView view) {
		// The view is attached before subscribing, so a state delivered on subscription can reach
		// the view.
		super.attachView(view);
		this.subscribeToStore();
	}
}
