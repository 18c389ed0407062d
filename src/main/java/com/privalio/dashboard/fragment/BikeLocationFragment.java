/*
 * Shows a bike's last reported position on a small map card that cannot be panned or zoomed. The
 * presenter is attached and asked to reload on resume, and it answers through onBikeUpdated or
 * onError. onBikeUpdated stores the bike data in fields, fills the last-online text, moves the
 * camera and clears the loading state. moveCameraToBike also runs when the map style is ready, so
 * whichever of style or data comes last sets the camera. Tapping the map opens the location
 * history screen, and a layout listener keeps the line layer's maximum height at half the map's
 * height.
 */
package com.privalio.dashboard.fragment;

import android.content.Context;
import android.os.Bundle;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.privalio.binding.FragmentLocationCardBinding;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Location;
import com.privalio.d.presenter.callback.BikeTrackingCallback;
import com.privalio.dashboard.presenter.BikePresenter;
import com.privalio.location.history.LocationHistoryFragment;
import com.privalio.d.ui.BaseMapFragment;
import com.privalio.d.ui.map.BikeLocationLayer;
import com.privalio.helpers.AppHelper;
import com.privalio.helpers.MapGeometry;
import com.privalio.level.LevelUtil;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.stella.stella.R;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BikeLocationFragment extends BaseMapFragment<Object> implements OnMapReadyCallback, BikeTrackingCallback {

    /**
     * Shared factory whose newInstance returns a fragment with no arguments.
     */
    public static final Companion factory = new Companion(null);
    private FragmentLocationCardBinding binding;
    private BikePresenter presenter;
    private Bike bike;
    /**
     * Null until the presenter answers, and may stay null; moveCameraToBike then shows the bounds
     * view and falls back to the bike's last location for the layer.
     */
    private Location location;
    private List<Location> locations;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSharedElementEnterTransition(TransitionInflater.from(getContext())
                .inflateTransition(android.R.transition.slide_top));
        // Created once per fragment instance, so it outlives view recreation; it is attached in
        // onResume and detached in onPause and onDestroyView.
        presenter = new BikePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLocationCardBinding.inflate(inflater, container, false);
        ViewTreeObserver viewTreeObserver;
        FrameLayout mapContainer;
        if (binding != null) {
            mapContainer = binding.mapContainer;
            if (mapContainer != null) {
                viewTreeObserver = mapContainer.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    // Runs on every layout pass, so the layer limit follows size changes: a map
                    // view 800 px high gives a max height of 400.
                    ViewTreeObserver.OnGlobalLayoutListener listener = () -> updateMapPadding(BikeLocationFragment.this);

                    viewTreeObserver.addOnGlobalLayoutListener(listener);
                }
            }
        }
        FragmentLocationCardBinding binding = this.binding;
        // The map container, not the binding root, is what this returns as the fragment's view.
        if ((binding != null ? binding.mapContainer : null) != null) {
            FragmentLocationCardBinding binding2 = this.binding;
            return binding2 != null ? binding2.mapContainer : null;
        } else {
            return null;
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentLocationCardBinding nullable = this.binding;
        if (nullable != null) {
            // The loading state set here lasts until onBikeUpdated or onError clears it.
            nullable.setLocationInfo(this);
            setLoading(true);
            MapView mapView = nullable.mapView;
            setMapView(mapView);
        }
    }

    @Override
    public void onStyleReady() {
        MapboxMap mapboxMap = getMapboxMap();
        if (mapboxMap != null) {
            // Returning false leaves the click unconsumed, so other map click listeners still
            // receive it.
            mapboxMap.addOnMapClickListener(it -> onMapClick(BikeLocationFragment.this, it));
            // With gestures off, only moveCameraToBike moves the camera.
            mapboxMap.getUiSettings().setAllGesturesEnabled(false);
            // If no data has arrived yet, location is null and the camera fits the bounds view
            // instead.
            moveCameraToBike();
        }
    }


    @Override
    public void onTrackingStarted() {
        LevelUtil.Companion companion = LevelUtil.Companion;
        FragmentActivity requireActivity = requireActivity();
        // Opens location history with its default arguments in the level container, under the
        // given tag.
        LocationHistoryFragment newInstance = LocationHistoryFragment.Companion.newInstance$default(LocationHistoryFragment.Companion, false, false, 3, null);
        companion.navigateToFragment(requireActivity, newInstance,
                "com.privalio.component.history.fragment",
                null, R.id.level_container);
    }

    public void setLoading(boolean isLoading) {
        FragmentLocationCardBinding dataBinding = binding;
        if (dataBinding != null) {
            dataBinding.setVisible(isLoading);
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        BikePresenter bikePresenter = presenter;
        if (bikePresenter != null) {
            // Attaching comes before reloadBike so the reload's callbacks can reach this fragment.
            bikePresenter.attach(this);
            bikePresenter.reloadBike();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        setLoading(false);
        BikePresenter bikePresenter = presenter;
        if (bikePresenter != null) {
            bikePresenter.detachView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared here because the presenter is detached, so no answer will clear it while paused.
        setLoading(false);
        BikePresenter bikePresenter = presenter;
        if (bikePresenter != null) {
            bikePresenter.detachView();
        }
    }


    @Override
    public void onBikeUpdated(List<Location> locations, Location location, Bike bike) {
        // Skips updates once the fragment is detached, since requireContext would throw then.
        if (isAdded()) {
            this.location = location;
            this.locations = locations;
            this.bike = bike;
            FragmentLocationCardBinding binding = this.binding;
            if (binding != null) {
                AppHelper appHelper = AppHelper.INSTANCE;
                Context context = requireContext();
                // A null location passes a null date on to showLastOnline.
                Date date = location != null ? location.getDate() : null;
                AppCompatTextView view = binding.bikeLocationCard.detailsText;
                appHelper.showLastOnline(context, date, view);
            }
            moveCameraToBike();
            setLoading(false);
        }
    }

    @Override
    public void onError(Throwable t) {
        // Logs the failure and ends loading; stored data and camera stay as they were.
        t.printStackTrace();
        setLoading(false);
    }

    /**
     * With a location and a line layer, it centres on the location at zoom 13, converted with the
     * layer's scale; otherwise it fits netherlandsBounds with 48 px padding. The layer is then
     * updated with the location or the bike's last location.
     */
    private final void moveCameraToBike() {
        CameraUpdate cameraUpdate;
        Location location = this.location;

        CameraUpdate cu2 = null;

        BikeLocationLayer lineComponent;
        // A missing layer also forces the bounds view, because the scale for the conversion comes
        // from it.
        if (null != location && (lineComponent = this.getLineComponent()) != null) {
            float scale = lineComponent.getScale();

            LatLng latLng = MapGeometry.INSTANCE.locationToLatLng(location, scale);
            cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 13.0);
        } else {
            cameraUpdate = null;
        }

        LatLngBounds latLngBounds = MapGeometry.INSTANCE.netherlandsBounds();

        if (cameraUpdate != null) {
            MapboxMap map = getMapboxMap();
            if(map != null) {
                map.moveCamera(cameraUpdate);
            }
        } else {
            MapboxMap map = getMapboxMap();
            if(map != null) {
                cu2 = CameraUpdateFactory.newLatLngBounds(latLngBounds, 48);
                map.moveCamera(cu2);
            }

        }

        // The bike's last location only feeds the layer update, never the camera.
        Location bikeLocation = this.location;
        if (null == bikeLocation) {
            Bike bike = this.bike;
            bikeLocation = bike != null ? bike.getLastLocation() : null;
        }

        if (bikeLocation != null) {
            if ((lineComponent = getLineComponent()) != null) {
                lineComponent.update(bikeLocation);
            }
        }
    }

    private static final void updateMapPadding(BikeLocationFragment this$0) {
        BikeLocationLayer lineComponent = this$0.getLineComponent();
        if (lineComponent != null) {
            FragmentLocationCardBinding binding = this$0.binding;
            // If the map view is absent, height is 0 and the layer's max height becomes 0.
            float height = binding != null && (binding.mapView) != null ? binding.mapView.getHeight() : 0.0F;
            lineComponent.setMaxHeight(height / 2);
        }

    }

    /**
     * The tapped point is ignored; any tap opens history.
     */
    private static final boolean onMapClick(BikeLocationFragment this$0, LatLng it) {
        this$0.onTrackingStarted();
        return false;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final BikeLocationFragment newInstance() {
            return new BikeLocationFragment();
        }
    }

}
