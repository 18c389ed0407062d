/*
 * Shows dealers on a map so the user can pick one for the bike. The fragment creates a
 * DealerListPresenter in onCreate. It binds itself to that presenter after the view is created,
 * requests the first page, and binds again when the map is ready; the presenter then calls addBike
 * and showDealers. Tapping a dealer, or having exactly one, animates the camera to that dealer and
 * opens a DealerInfoFragment in dealerSelectContainer. Picking the dealer there forwards it to a
 * DealerDetailsFragment and pops two back-stack entries. onStyleReady wires the dealer and bike
 * layers and positions the camera from whatever data has already arrived.
 */
package com.privalio.dealer.select.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.privalio.binding.FragmentDealersMapBinding;
import com.privalio.component.history.cards.DealerInfoFragment;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.ctkit.sdk.data.LatLong;
import com.privalio.ctkit.sdk.data.Location;
import com.privalio.dealer.select.presenter.DealerListPresenter;
import com.privalio.bike.callbacks.DealerListView;
import com.privalio.d.ui.BaseMapFragment;
import com.privalio.d.ui.map.BaseMapOverlay;
import com.privalio.d.ui.map.BikeInfoWindowLayer;
import com.privalio.d.ui.map.DealerLayer;
import com.privalio.level.LevelUtil;
import com.privalio.analytics.Analytics;
import com.privalio.util.views.AnimationHelper;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.UiSettings;
import com.stella.stella.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DealerSelectFragment extends BaseMapFragment<Object> implements OnMapReadyCallback, DealerListView {

	public static final Companion Companion = new Companion(null);
	private FragmentDealersMapBinding binding;
	private DealerListPresenter presenter;
	private AnimationHelper loadingView;
	/**
	 * Replaced wholesale by showDealers; onStyleReady and the id lookup in selectDealerById both
	 * read it.
	 */
	private ArrayList<Dealer> dealers = new ArrayList<>();
	/**
	 * The dealer whose info card was last opened; tapping the same id again closes the card
	 * instead of reopening it.
	 */
	private Dealer selectedDealer;
	/**
	 * Null until the presenter calls addBike.
	 */
	private Bike bike;

	public static final class Companion {
		private Companion() {
		}

		public final DealerSelectFragment newInstance() {
			return new DealerSelectFragment();
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}

	@Override
	public void onStyleReady() {
		// Taps on the dealer layer arrive as dealer ids and are routed to selectDealerById.
		BaseMapOverlay dealerLayer = this.getPolygonComponent();
		if (dealerLayer != null) {
			final class DealerIdCallback extends Lambda implements Function1 {
				DealerIdCallback() {
					super(1);
				}

				public final void onDealerIdUpdated(Integer dealerId) {
					DealerSelectFragment.this.selectDealerById(dealerId);
				}

				@Override
				public Object invoke(Object value) {
					this.onDealerIdUpdated((Integer) value);
					return Unit.INSTANCE;
				}
			}
			dealerLayer.setSelectionCallback(new DealerIdCallback());
			dealerLayer.show();
			// Fills the layer with the dealers already known, which may still be empty if the
			// presenter has not delivered any.
			dealerLayer.replaceItems(dealers);
		}
		BikeInfoWindowLayer bikeInfoLayer = this.getCircleComponent();
		if (bikeInfoLayer != null) {
			BaseMapOverlay circleLayer = this.getCircleComponent();
			if (circleLayer != null) {
				circleLayer.show();
			}

			final class LocationCallback extends Lambda implements Function1 {
				LocationCallback() {
					super(1);
				}

				/**
				 * The callback argument is ignored; each call redraws the bike's last location, if
				 * there is one.
				 */
				public final void onLocationUpdated(String ignored) {
					Bike currentBike = DealerSelectFragment.this.bike;
					if (currentBike != null) {
						Location lastLocation = currentBike.getLastLocation();
						if (lastLocation != null) {
							BikeInfoWindowLayer layer = DealerSelectFragment.this.getCircleComponent();
							if (layer != null) {
								layer.update(lastLocation);
							}
						}
					}
				}

				@Override
				public Object invoke(Object value) {
					this.onLocationUpdated((String) value);
					return Unit.INSTANCE;
				}
			}
			bikeInfoLayer.setSelectionCallback(new LocationCallback());
			bikeInfoLayer.show();
			Bike currentBike = this.bike;
			if (currentBike != null) {
				Location lastLocation = currentBike.getLastLocation();
				if (lastLocation != null) {
					bikeInfoLayer.update(lastLocation);
				}
			}
		}

		// Three cases: with no dealers the camera centres on the bike's last location at zoom 10;
		// with one dealer that dealer is opened; with more, all are handed to the layer.
		if (dealers.isEmpty()) {
			Bike currentBike = this.bike;
			if (currentBike != null) {
				Location lastLocation = currentBike.getLastLocation();
				if (lastLocation != null) {
					MapboxMap map = this.getMapboxMap();
					if (map != null) {
						map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lastLocation.getLat(), lastLocation.getLon()), 10.0));
					}
				}
			}

		} else if (dealers.size() == 1) {
			Dealer onlyDealer = CollectionsKt.first(dealers);
			// Skipped when that dealer is already selected, because selectDealerById with the
			// current id would close its open info card.
			if (this.selectedDealer == null || this.selectedDealer.getId() != onlyDealer.getId()) {
				selectDealerById(onlyDealer.getId());
			}
		} else {
			DealerLayer polygonLayer = this.getPolygonComponent();
			if (polygonLayer != null) {
				polygonLayer.setDealers(dealers);
			}

		}
	}

	private final void popBackStack() {
		FragmentActivity activity = this.requireActivity();
		activity.getSupportFragmentManager().popBackStack();
	}

	private final void showDealerInfo(Dealer dealer) {
		Analytics.INSTANCE.logScreenView("bike.dealerOption");
		FragmentActivity activity = this.requireActivity();
		FragmentManager fragmentManager = activity.getSupportFragmentManager();
		// Any fragment already in the container is removed, so the replace below leaves one info
		// card.
		Fragment currentFragment = fragmentManager.findFragmentById(R.id.dealerSelectContainer);
		if (currentFragment != null) {
			FragmentTransaction removal = fragmentManager.beginTransaction().remove(currentFragment);
			if (removal != null) {
				removal.commitAllowingStateLoss();
			}
		}

		final class DealerPickedCallback extends Lambda implements Function1 {
			DealerPickedCallback() {
				super(1);
			}

			public final void onDealerPicked(Dealer pickedDealer) {
				DealerSelectFragment.this.forwardDealer(pickedDealer);
				// Pops twice: once for the info card's back-stack entry and once more for the
				// entry before it.
				DealerSelectFragment.this.requireActivity().getSupportFragmentManager().popBackStack();
				DealerSelectFragment.this.requireActivity().getSupportFragmentManager().popBackStack();
			}

			@Override
			public Object invoke(Object value) {
				this.onDealerPicked((Dealer) value);
				return Unit.INSTANCE;
			}
		}
		// commitAllowingStateLoss lets this run even after the activity has saved its state, where
		// a plain commit would throw.
		fragmentManager.beginTransaction()
				.replace(R.id.dealerSelectContainer,
						DealerInfoFragment.CREATOR.newInstance(dealer, true, false, new DealerPickedCallback()))
				.addToBackStack(this.getTag())
				.commitAllowingStateLoss();
	}

	private final void selectDealerById(Integer dealerId) {
		Dealer currentDealer = this.selectedDealer;
		// Re-selecting the current dealer while an info card is shown only pops the card; with no
		// card present, it falls through and reopens it.
		if (Intrinsics.areEqual(currentDealer != null ? Integer.valueOf(currentDealer.getId()) : null, dealerId)) {
			Iterable fragments = this.requireActivity().getSupportFragmentManager().getFragments();
			Collection<Object> infoFragments = new ArrayList<>();

			for (Object fragment : fragments) {
				if (fragment instanceof DealerInfoFragment) {
					infoFragments.add(fragment);
				}
			}

			if (!infoFragments.isEmpty()) {
				this.requireActivity().getSupportFragmentManager().popBackStack();
				return;
			}
		}

		// Requires exactly one dealer with this id. Example: with ids [3, 5], id 5 matches, id 7
		// throws NoSuchElementException, and a null id matches nothing and also throws.
		Dealer match = null;
		boolean found = false;
		Iterator<Dealer> iterator = this.dealers.iterator();

		while (iterator.hasNext()) {
			Dealer candidate = iterator.next();
			int id = candidate.getId();
			if (dealerId != null && id == dealerId.intValue()) {
				if (found) {
					throw new IllegalArgumentException("Collection contains more than one matching element.");
				}

				match = candidate;
				found = true;
			}
		}

		if (!found) {
			throw new NoSuchElementException("Collection contains no element matching the predicate.");
		} else {
			this.selectedDealer = match;
			Dealer dealer = this.selectedDealer;
			if (dealer != null) {
				LatLong location = dealer.getLocation();
				if (location != null) {
					// Zoom 14 puts the camera closer than the zoom 10 used for the bike; the move
					// is animated over 800 ms.
					CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLat(), location.getLon()), 14.0);
					MapboxMap map = this.getMapboxMap();
					if (map != null) {
						map.animateCamera(cameraUpdate, 800);
					}
				}
			}

			dealer = this.selectedDealer;
			if (dealer != null) {
				this.showDealerInfo(dealer);
			}

		}
	}

	private final void forwardDealer(Dealer dealer) {
		Iterable fragments = this.requireActivity().getSupportFragmentManager().getFragments();
		ArrayList<Object> detailsFragments = new ArrayList<>();

		for (Object fragment : fragments) {
			if (fragment instanceof DealerDetailsFragment) {
				detailsFragments.add(fragment);
			}
		}

		// Only the first DealerDetailsFragment receives the dealer; if there is none, the pick
		// goes nowhere.
		DealerDetailsFragment detailsFragment = (DealerDetailsFragment) CollectionsKt.getOrNull(detailsFragments, 0);
		if (detailsFragment != null) {
			detailsFragment.updateDealer(dealer);
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created in onCreate rather than with the view, so the presenter and its accumulated
		// dealers outlive view recreation.
		this.presenter = new DealerListPresenter();
		this.loadingView = new AnimationHelper();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		this.binding = FragmentDealersMapBinding.inflate(inflater, container, false);
		FragmentDealersMapBinding viewBinding = this.binding;
		if (viewBinding != null) {
			LevelUtil.Companion levelUtil = LevelUtil.Companion;
			View root = viewBinding.getRoot();
			FragmentActivity activity = this.requireActivity();
			final class TitleClickCallback extends Lambda implements Function0 {
				TitleClickCallback() {
					super(0);
				}

				@Override
				public Object invoke() {
					this.onTitleClicked();
					return Unit.INSTANCE;
				}

				public final void onTitleClicked() {
					DealerSelectFragment.this.popBackStack();
				}
			}
			// Tapping the title pops the back stack.
			LevelUtil.Companion.setLevel(root, activity, R.id.pickADealerTitleTextView, 4, false,
					new TitleClickCallback());
		}

		// Returns null when no binding was inflated.
		return this.binding != null ? this.binding.getRoot() : null;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		DealerListPresenter currentPresenter = this.presenter;
		if (currentPresenter != null) {
			// Detaching unsubscribes the presenter before the map layers go away.
			currentPresenter.detachView();
		}

		DealerLayer dealerLayer = this.getPolygonComponent();
		if (dealerLayer != null) {
			Handler handler = dealerLayer.getHandler();
			if (handler != null) {
				// A null token removes every pending callback and message, so queued layer work
				// does not run after the view is destroyed.
				handler.removeCallbacksAndMessages(null);
			}
		}
	}

	@Override
	public void onError(Throwable throwable) {
		// Errors are only printed; the user sees nothing.
		throwable.printStackTrace();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Analytics.INSTANCE.logScreenView("bike.dealerSelect");
		FragmentDealersMapBinding viewBinding = this.binding;
		if (viewBinding != null) {
			viewBinding.setMapState(this);
			this.setMapView(viewBinding.mapView);
		}

		this.addMapFragment(R.id.mapSwitcherContainer);
		DealerListPresenter currentPresenter = this.presenter;
		if (currentPresenter != null) {
			currentPresenter.bindView(this);
		}

		currentPresenter = this.presenter;
		if (currentPresenter != null) {
			// Starts paging; with a fresh presenter this requests page 1, and the presenter keeps
			// requesting pages until all are loaded.
			currentPresenter.loadNextPage();
		}

	}

	@Override
	public void onMapReady(MapboxMap mapboxMap) {
		super.onMapReady(mapboxMap);
		UiSettings uiSettings = null;
		MapboxMap map = this.getMapboxMap();
		if (map != null) {
			uiSettings = map.getUiSettings();
		}

		if (uiSettings != null) {
			// 8388611 is Gravity.START
			uiSettings.setCompassGravity(8388611);
		}

		DealerListPresenter currentPresenter = this.presenter;
		if (currentPresenter != null) {
			// Binds again now that the map exists; each bindView call attaches the view and
			// subscribes.
			currentPresenter.bindView(this);
		}

	}

	@Override
	public void showDealers(ArrayList<Dealer> dealers) {
		// Keeps the presenter's own list instance rather than a copy.
		this.dealers = dealers;
		if (!this.dealers.isEmpty()) {
			BaseMapOverlay overlay = this.getPolygonComponent();
			if (overlay != null) {
				overlay.show();
			}

			DealerLayer dealerLayer = this.getPolygonComponent();
			if (dealerLayer != null) {
				dealerLayer.replaceItems(this.dealers);
			}
		}

		// A single dealer opens at once; otherwise the list, even an empty one, is handed to the
		// layer.
		if (this.dealers.size() == 1) {
			this.selectDealerById(CollectionsKt.first(this.dealers).getId());
		} else {
			DealerLayer dealerLayer = this.getPolygonComponent();
			if (dealerLayer != null) {
				dealerLayer.setDealers(this.dealers);
			}

		}
	}

	@Override
	public void addBike(Bike bike) {
		// Only stored here; onStyleReady and the location callback read it when drawing.
		this.bike = bike;
	}
}
