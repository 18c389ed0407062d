/*
 * Shows the user's geofences as shapes on a map and as a pager of cards, and keeps the two in
 * step. The presenter attached in onViewCreated delivers lists to showGeofences, which feeds the
 * card adapter and map layer and then focuses one geofence: the id from the arguments, the only
 * geofence, or none. Page swipes and map taps both lead to a selection that records
 * selectedGeofenceId, highlights the shape and zooms the camera, and a camera listener then swaps
 * cards and map controls by zoom level. An empty list, or an error for a demo account, hides the
 * card and asks for location permission so the map can center on the last known location. Edit and
 * create actions open GeofenceEditFragment, whose result callback stores the id to select when the
 * next list arrives.
 */
package com.privalio.geofence.edit;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.privalio.base.BackHandler;
import com.privalio.binding.FragmentGeofencesMapBinding;
import com.privalio.binding.GenericItemBinding;
import com.privalio.geofence.details.GeofenceCardAdapter;
import com.privalio.geofence.presenter.GeofenceListPresenter;
import com.privalio.geofence.view.GeofenceFormView;
import com.privalio.geofence.view.GeofenceListView;
import com.privalio.geofence.view.ProgressView;
import com.privalio.d.ui.BaseMapFragment;
import com.privalio.d.ui.map.BaseMapOverlay;
import com.privalio.d.ui.map.GeofenceMapLayer;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.ctkit.sdk.data.User;
import com.privalio.helpers.LastLocationScheduler;
import com.privalio.helpers.AppHelper;
import com.privalio.analytics.Analytics;
import com.privalio.level.LevelUtil;
import com.privalio.services.lastlocation.LastLocationListener;
import com.privalio.util.views.AnimationHelper;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GeofenceOverviewFragment extends BaseMapFragment<Object> implements ProgressView, GeofenceListView, GeofenceFormView, BackHandler, ViewPager.OnPageChangeListener, LastLocationListener {
    /**
     * Factory entry point; newInstance$default stands in -1 for the id when bit 1 of the mask is
     * set.
     */
    public static final Companion Companion = new Companion(null);
    private FragmentGeofencesMapBinding binding;
    private int cardHeight;
    private GeofenceCardAdapter cardAdapter;
    /**
     * Attached in onViewCreated and detached in onDestroyView.
     */
    private GeofenceListPresenter geofenceStatsHelper;
    /**
     * Current list, also handed to the card adapter, so page positions index the same list here
     * and there.
     */
    private List<Geofence> geofences = new ArrayList<>();
    /**
     * Runs the delayed camera move on the main thread; onDestroyView clears its queue so no
     * pending move outlives the view.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * While true, onMapZoomChanged changes nothing.
     */
    private boolean isPaused;
    /**
     * Records whether the zoom listener has collapsed the cards, so each crossing of the threshold
     * acts only once.
     */
    private boolean cardsHidden;
    private AnimationHelper mapViewHelper;
    private final ActivityResultLauncher<String[]> permissionLauncher;
    /**
     * -1 means no selection; set from the arguments, page changes and edit results, and checked
     * against each new list in showGeofences.
     */
    private int selectedGeofenceId = -1;
    /**
     * onMapZoomChanged compares the camera zoom against this value minus 0.5.
     */
    private double zoomThreshold;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public static GeofenceOverviewFragment newInstance$default(Companion companion, int geofenceId, int mask, Object obj) {
            if ((mask & 1) != 0) {
                geofenceId = -1;
            }
            return companion.newInstance(geofenceId);
        }

        public final GeofenceOverviewFragment newInstance(int geofenceId) {
            GeofenceOverviewFragment fragment = new GeofenceOverviewFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("geofence_id", geofenceId);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    public GeofenceOverviewFragment() {
        // AndroidX needs result launchers registered before the fragment starts, which is why this
        // happens in the constructor.
        ActivityResultLauncher<String[]> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> onPermissionsResult(result));
        this.permissionLauncher = registerForActivityResult;
    }

    private void onPermissionsResult(Map<String, Boolean> result) {
        // One denied permission stops the location request: fine denied with coarse granted still
        // returns here.
        if (result.containsValue(Boolean.FALSE)) {
            return;
        }
        LastLocationScheduler lastLocationScheduler = LastLocationScheduler.INSTANCE;
        Context requireContext = requireContext();
        // This fragment is the listener, so the fix arrives in onLocationFetched.
        lastLocationScheduler.requestLastLocation(requireContext, this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void reset() {
        // Turns off the selection highlight, then fits the camera to the bounds of all geofences.
        GeofenceMapLayer geofenceMapLayer = (GeofenceMapLayer) getLocationComponent();
        if (geofenceMapLayer != null) {
            geofenceMapLayer.setSelectionEnabled(false);
        }
        GeofenceMapLayer geofenceMapLayer2 = (GeofenceMapLayer) getLocationComponent();
        if (geofenceMapLayer2 != null) {
            geofenceMapLayer2.moveCameraToBounds(0, true);
        }
    }

    @Override
    public void onStyleReady() {
        // Map taps on a geofence route to showGeofenceById, and a null id is ignored; an id not in
        // the current list makes showGeofenceById throw.
        GeofenceMapLayer mapOverlay = getLocationComponent();
        if (mapOverlay != null) {
            mapOverlay.setSelectionCallback(geofenceId -> {
                if (geofenceId != null) {
                    showGeofenceById(geofenceId.intValue());
                }
                return Unit.INSTANCE;
            });
        }
        // Redraws a list that arrived earlier so it appears on the newly loaded style.
        if (!this.geofences.isEmpty()) {
            showGeofences(this.geofences);
        }
    }

    private final void showGeofencesOnMap(List<Geofence> list) {
        BaseMapOverlay mapOverlay = getLocationComponent();
        if (mapOverlay != null) {
            // Clears the overlay before replaceItems so no shapes from the old list remain.
            mapOverlay.clear();
        }
        GeofenceMapLayer geofenceMapLayer = (GeofenceMapLayer) getLocationComponent();
        if (geofenceMapLayer != null) {
            geofenceMapLayer.replaceItems(list);
        }
    }

    @Override
    public void showError(Throwable throwable) {
        boolean isDemoAccount;
        throwable.printStackTrace();
        // No user, or an isDemoAccount of null, counts as not a demo account, and then the error
        // is only printed.
        User user = ((AppState) AppReducer.getStore().getState()).getUserState().getUser();
        if (user != null) {
            isDemoAccount = Boolean.TRUE.equals(user.isDemoAccount());
        } else {
            isDemoAccount = false;
        }
        if (isDemoAccount) {
            requestLocationPermission();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.geofenceStatsHelper = new GeofenceListPresenter();
        this.mapViewHelper = new AnimationHelper();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key also gives -1, the same as no selection.
            this.selectedGeofenceId = arguments.getInt("geofence_id", -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = FragmentGeofencesMapBinding.inflate(layoutInflater, viewGroup, false);
        FragmentGeofencesMapBinding fragmentGeofencesMapBinding = this.binding;
        if (fragmentGeofencesMapBinding != null) {
            View root = fragmentGeofencesMapBinding.getRoot();
            if (root != null) {
                LevelUtil.Companion.setLevel(root, requireActivity(), null, null, false, null);
            }
        }
        FragmentGeofencesMapBinding fragmentGeofencesMapBinding2 = this.binding;
        if (fragmentGeofencesMapBinding2 != null) {
            return fragmentGeofencesMapBinding2.getRoot();
        }
        // Null is returned only when inflation left no binding.
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        GeofenceListPresenter geofenceListPresenter = this.geofenceStatsHelper;
        if (geofenceListPresenter != null) {
            geofenceListPresenter.detachView();
        }
        // Drops any camera move still queued by onLocationFetched.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        TextView textView;
        TextView textView2;
        GenericItemBinding genericItemBinding;
        super.onViewCreated(view, bundle);
        Analytics.INSTANCE.logScreenView("location.geofenceOverview");
        FragmentGeofencesMapBinding fragmentGeofencesMapBinding = this.binding;
        if (fragmentGeofencesMapBinding != null) {
            fragmentGeofencesMapBinding.setViewModel(this);
        }
        FragmentGeofencesMapBinding fragmentGeofencesMapBinding2 = this.binding;
        if (!(fragmentGeofencesMapBinding2 == null || (genericItemBinding = fragmentGeofencesMapBinding2.pagerContent) == null)) {
            genericItemBinding.setItemModel(this);
        }
        LevelUtil.Companion companion = LevelUtil.Companion;
        FragmentActivity activity = requireActivity();
        // Deeper than three back stack levels, the footer is made invisible (4 is View.INVISIBLE,
        // which keeps its space) and disabled.
        if (companion.getBackStackLevel(activity) > 3) {
            FragmentGeofencesMapBinding fragmentGeofencesMapBinding3 = this.binding;
            if (!(fragmentGeofencesMapBinding3 == null || (textView2 = fragmentGeofencesMapBinding3.footerText) == null)) {
                textView2.setVisibility(4);
            }
            FragmentGeofencesMapBinding fragmentGeofencesMapBinding4 = this.binding;
            if (!(fragmentGeofencesMapBinding4 == null || (textView = fragmentGeofencesMapBinding4.footerText) == null)) {
                textView.setEnabled(false);
            }
        }
        FragmentGeofencesMapBinding fragmentGeofencesMapBinding5 = this.binding;
        if (fragmentGeofencesMapBinding5 != null) {
            // Cleared here; showGeofences and requestLocationPermission set it again.
            fragmentGeofencesMapBinding5.setLoaded(false);
            setMapView(fragmentGeofencesMapBinding5.mapView);
            Context requireContext = requireContext();
            GeofenceCardAdapter geofenceCardAdapter = new GeofenceCardAdapter(requireContext, this);
            this.cardAdapter = geofenceCardAdapter;
            fragmentGeofencesMapBinding5.pager.setAdapter(geofenceCardAdapter);
            fragmentGeofencesMapBinding5.pager.setPageMargin((int) getResources().getDimension(com.stella.stella.R.dimen.geofenceDetailsCardPageMargin));
            // The pager starts hidden; showGeofenceById makes it visible once a geofence is
            // focused.
            fragmentGeofencesMapBinding5.pager.setVisibility(4);
            fragmentGeofencesMapBinding5.pager.addOnPageChangeListener(this);
            // Records the card layout's measured height again on every layout pass.
            fragmentGeofencesMapBinding5.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(() -> this.cardHeight = fragmentGeofencesMapBinding5.cardLayout.getMeasuredHeight());
        }
        GeofenceListPresenter geofenceListPresenter = this.geofenceStatsHelper;
        if (geofenceListPresenter != null) {
            // Attached last, after the pager and adapter exist, so lists delivered from now on
            // have somewhere to go.
            geofenceListPresenter.attachListView(this);
        }
    }

    @Override
    public void showGeofences(List<Geofence> list) {
        // A second empty list after the screen is marked loaded is ignored, so the permission
        // request is not launched again.
        if (this.geofences.isEmpty() && list.isEmpty()) {
            FragmentGeofencesMapBinding fragmentGeofencesMapBinding = this.binding;
            if (fragmentGeofencesMapBinding != null && fragmentGeofencesMapBinding.getLoaded()) {
                return;
            }
        }
        this.geofences = list;
        FragmentGeofencesMapBinding fragmentGeofencesMapBinding2 = this.binding;
        if (fragmentGeofencesMapBinding2 != null) {
            // Loaded is true for an empty list and false otherwise, which is what the early return
            // above tests.
            fragmentGeofencesMapBinding2.setLoaded(list.isEmpty());
        }
        GeofenceCardAdapter geofenceCardAdapter = this.cardAdapter;
        if (geofenceCardAdapter != null) {
            geofenceCardAdapter.setGeofences(this.geofences);
        }
        FragmentGeofencesMapBinding fragmentGeofencesMapBinding3 = this.binding;
        ViewPager viewPager = fragmentGeofencesMapBinding3 != null ? fragmentGeofencesMapBinding3.pager : null;
        if (viewPager != null) {
            // Setting the adapter again makes the pager rebuild every page from the new list.
            viewPager.setAdapter(this.cardAdapter);
        }
        showGeofencesOnMap(this.geofences);
        if (this.geofences.isEmpty()) {
            // With no geofences there is nothing to focus, so the screen falls back to the user's
            // location.
            requestLocationPermission();
            return;
        }
        int geofenceId = this.selectedGeofenceId;
        // With a stored id of 7 and a new list holding ids 3 and 5, the selection is dropped to -1
        // here.
        if (geofenceId != -1 && !containsGeofence(geofenceId)) {
            geofenceId = -1;
            this.selectedGeofenceId = -1;
        }
        if (geofenceId == -1) {
            if (this.geofences.size() != 1) {
                // Several geofences and none selected: hide the cards and show them all on the map
                FragmentGeofencesMapBinding fragmentGeofencesMapBinding4 = this.binding;
                ViewPager viewPager2 = fragmentGeofencesMapBinding4 != null ? fragmentGeofencesMapBinding4.pager : null;
                if (viewPager2 != null) {
                    viewPager2.setVisibility(4);
                }
                GeofenceMapLayer geofenceMapLayer = (GeofenceMapLayer) getLocationComponent();
                if (geofenceMapLayer != null) {
                    geofenceMapLayer.moveCameraToBounds(2, true);
                }
                return;
            }
            // A single geofence is focused automatically even when nothing was selected.
            geofenceId = this.geofences.get(0).getId();
        }
        // The id is in the current list here; a selection left over from an earlier list was
        // cleared above.
        showGeofenceById(geofenceId);
    }

    @Override
    public void onPageSelected(int position) {
        // Swiping to a page makes its geofence the selection, highlights it and zooms the camera
        // onto it.
        this.selectedGeofenceId = this.geofences.get(position).getId();
        GeofenceMapLayer geofenceMapLayer = (GeofenceMapLayer) getLocationComponent();
        if (geofenceMapLayer != null) {
            geofenceMapLayer.applySelectionFilter(this.geofences.get(position).getId());
        }
        FragmentGeofencesMapBinding fragmentGeofencesMapBinding = this.binding;
        if (!(fragmentGeofencesMapBinding == null || fragmentGeofencesMapBinding.pager == null)) {
            fragmentGeofencesMapBinding.pager.setCurrentItem(position, true);
        }
        GeofenceMapLayer geofenceMapLayer2 = (GeofenceMapLayer) getLocationComponent();
        if (geofenceMapLayer2 != null) {
            FragmentActivity activity = requireActivity();
            geofenceMapLayer2.zoomToGeofence(activity, this.geofences.get(position), 0, true);
        }
    }

    /**
     * Moves the pager back one page; ViewPager clamps the index, so at page 0 it stays on page 0.
     */
    @Override
    public void save() {
        FragmentGeofencesMapBinding fragmentGeofencesMapBinding = this.binding;
        if (fragmentGeofencesMapBinding != null && fragmentGeofencesMapBinding.pager != null) {
            int currentItem = fragmentGeofencesMapBinding.pager.getCurrentItem();
            FragmentGeofencesMapBinding fragmentGeofencesMapBinding2 = this.binding;
            if (!(fragmentGeofencesMapBinding2 == null || fragmentGeofencesMapBinding2.pager == null)) {
                fragmentGeofencesMapBinding2.pager.setCurrentItem(currentItem - 1, true);
            }
        }
    }

    /**
     * Moves the pager forward one page; past the last page ViewPager clamps to the last index.
     */
    @Override
    public void cancel() {
        FragmentGeofencesMapBinding fragmentGeofencesMapBinding = this.binding;
        if (fragmentGeofencesMapBinding != null && fragmentGeofencesMapBinding.pager != null) {
            int currentItem = fragmentGeofencesMapBinding.pager.getCurrentItem();
            FragmentGeofencesMapBinding fragmentGeofencesMapBinding2 = this.binding;
            if (!(fragmentGeofencesMapBinding2 == null || fragmentGeofencesMapBinding2.pager == null)) {
                fragmentGeofencesMapBinding2.pager.setCurrentItem(currentItem + 1, true);
            }
        }
    }

    @Override
    public void setRadius(int geofenceId) {
        // Records the id, then opens the edit screen for it; the result callback stores the
        // returned id, or -1 for null, for the next showGeofences to pick up.
        this.selectedGeofenceId = geofenceId;
        LevelUtil.Companion companion = LevelUtil.Companion;
        FragmentActivity activity = requireActivity();
        companion.navigateToFragment(activity,
                GeofenceEditFragment.Factory.newInstance(geofenceId, resultId -> {
                    this.selectedGeofenceId = resultId != null ? resultId.intValue() : -1;
                    return Unit.INSTANCE;
                }),
                "com.privalio.component.geofence.fragment", null, com.stella.stella.R.id.level_container);
    }

    @Override
    public void onLocationFetched(Location location, boolean animated) {
        // The camera moves after 200 ms through the handler, so onDestroyView can cancel it;
        // further location requests are then cancelled, so only the first fix is used.
        this.handler.postDelayed(() -> AppHelper.INSTANCE.moveCameraTo(location, getMapboxMap()), 200L);
        LastLocationScheduler lastLocationScheduler = LastLocationScheduler.INSTANCE;
        Context requireContext = requireContext();
        lastLocationScheduler.cancelLastLocationRequest(requireContext);
    }

    /**
     * Shows the pager, pages to the first geofence whose id matches, highlights it and zooms onto
     * it; an id with no match throws NoSuchElementException.
     */
    private final void showGeofenceById(int geofenceId) {
        FragmentGeofencesMapBinding fragmentGeofencesMapBinding = this.binding;
        ViewPager viewPager = fragmentGeofencesMapBinding != null ? fragmentGeofencesMapBinding.pager : null;
        if (viewPager != null) {
            viewPager.setVisibility(0);
        }
        for (Geofence geofence : this.geofences) {
            if (geofence.getId() == geofenceId) {
                // indexOf gives the pager position for the geofence that matched.
                int indexOf = this.geofences.indexOf(geofence);
                FragmentGeofencesMapBinding fragmentGeofencesMapBinding2 = this.binding;
                if (!(fragmentGeofencesMapBinding2 == null || fragmentGeofencesMapBinding2.pager == null)) {
                    fragmentGeofencesMapBinding2.pager.setCurrentItem(indexOf, true);
                }
                moveMapToGeofence(geofence);
                GeofenceMapLayer geofenceMapLayer = (GeofenceMapLayer) getLocationComponent();
                if (geofenceMapLayer != null) {
                    FragmentActivity activity = requireActivity();
                    geofenceMapLayer.zoomToGeofence(activity, geofence, 0, true);
                }
                return;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    private boolean containsGeofence(int geofenceId) {
        for (Geofence geofence : this.geofences) {
            if (geofence.getId() == geofenceId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bottom map padding from the geofenceMapPadding dimension, turns on highlighting for
     * this geofence and adds a camera move listener that runs onMapZoomChanged.
     */
    private final void moveMapToGeofence(Geofence geofence) {
        MapboxMap mapboxMap = getMapboxMap();
        if (mapboxMap != null) {
            mapboxMap.setPadding(0, 0, 0, getResources().getDimensionPixelOffset(com.stella.stella.R.dimen.geofenceMapPadding));
        }
        GeofenceMapLayer geofenceMapLayer = (GeofenceMapLayer) getLocationComponent();
        if (geofenceMapLayer != null) {
            geofenceMapLayer.setSelectionEnabled(true);
            geofenceMapLayer.applySelectionFilter(geofence.getId());
        }
        MapboxMap mapboxMap2 = getMapboxMap();
        if (mapboxMap2 != null) {
            mapboxMap2.addOnCameraMoveListener(() -> onMapZoomChanged(mapboxMap2));
        }
    }

    // Hides the cards when zoomed in past the threshold and shows them again when zoomed out
    private void onMapZoomChanged(MapboxMap mapbox) {
        // With a threshold of 14 the boundary is 13.5: zoom 13 brings the cards back and hides the
        // map controls, while 13.5 or more collapses the cards and shows the controls.
        if (mapbox.getCameraPosition().zoom < this.zoomThreshold - 0.5 && this.cardsHidden && !this.isPaused) {
            showCards();
            hideMapControls();
            this.cardsHidden = false;
        } else if (mapbox.getCameraPosition().zoom >= this.zoomThreshold - 0.5 && !this.cardsHidden && !this.isPaused) {
            FragmentGeofencesMapBinding fragmentGeofencesMapBinding = this.binding;
            ViewPager viewPager = fragmentGeofencesMapBinding != null ? fragmentGeofencesMapBinding.pager : null;
            if (viewPager != null) {
                viewPager.setVisibility(4);
            }
            AnimationHelper animationHelper = this.mapViewHelper;
            if (animationHelper != null) {
                Context context = requireContext();
                FragmentGeofencesMapBinding fragmentGeofencesMapBinding2 = this.binding;
                animationHelper.collapseAnimated(fragmentGeofencesMapBinding2 != null ? fragmentGeofencesMapBinding2.pager : null);
            }
            this.cardsHidden = true;
            showMapControls();
        }
    }

    @Override
    public void hideProgress() {
        // Opens the edit screen with -1, meaning a new geofence; the returned id becomes the
        // selection in the same way as in setRadius.
        LevelUtil.Companion companion = LevelUtil.Companion;
        FragmentActivity activity = requireActivity();
        companion.navigateToFragment(activity,
                GeofenceEditFragment.Factory.newInstance(-1, resultId -> {
                    this.selectedGeofenceId = resultId != null ? resultId.intValue() : -1;
                    return Unit.INSTANCE;
                }),
                "com.privalio.component.geofence.fragment", null, com.stella.stella.R.id.level_container);
    }

    /**
     * Hides the card, marks the screen loaded and asks for both fine and coarse location; without
     * a binding nothing happens at all.
     */
    public void requestLocationPermission() {
        FragmentGeofencesMapBinding fragmentGeofencesMapBinding = this.binding;
        if (fragmentGeofencesMapBinding != null) {
            fragmentGeofencesMapBinding.card.setVisibility(4);
            AnimationHelper animationHelper = this.mapViewHelper;
            if (animationHelper != null) {
                animationHelper.slideDownAndHide(requireContext(), fragmentGeofencesMapBinding.card);
            }
            fragmentGeofencesMapBinding.setLoaded(true);
            this.permissionLauncher.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
        }
    }

    private final void showMapControls() {
        // Slides the map control container up into view.
        AnimationHelper animationHelper = new AnimationHelper();
        Context context = requireContext();
        FragmentGeofencesMapBinding fragmentGeofencesMapBinding = this.binding;
        animationHelper.slideUpAndShow(context, fragmentGeofencesMapBinding != null ? fragmentGeofencesMapBinding.container : null);
    }

    /**
     * Makes the pager visible, animates it up and marks the cards as shown.
     */
    private final void showCards() {
        FragmentGeofencesMapBinding fragmentGeofencesMapBinding = this.binding;
        ViewPager viewPager = fragmentGeofencesMapBinding != null ? fragmentGeofencesMapBinding.pager : null;
        if (viewPager != null) {
            viewPager.setVisibility(0);
        }
        AnimationHelper animationHelper = this.mapViewHelper;
        if (animationHelper != null) {
            Context context = requireContext();
            FragmentGeofencesMapBinding fragmentGeofencesMapBinding2 = this.binding;
            animationHelper.slideUpAndShow(context, fragmentGeofencesMapBinding2 != null ? fragmentGeofencesMapBinding2.pager : null);
        }
        this.cardsHidden = false;
    }

    private final void hideMapControls() {
        // Slides the map control container down and out of view.
        AnimationHelper animationHelper = new AnimationHelper();
        Context context = requireContext();
        FragmentGeofencesMapBinding fragmentGeofencesMapBinding = this.binding;
        animationHelper.slideDownAndHide(context, fragmentGeofencesMapBinding != null ? fragmentGeofencesMapBinding.container : null);
    }

    @Override
    public boolean handleBackPressed() {
        // Back always pops the fragment back stack and reports the press as handled.
        requireActivity().getSupportFragmentManager().popBackStack();
        return true;
    }
}
