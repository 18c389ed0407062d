/*
 * Shows a bike's last known position on a map for roadside assistance. It also shows a
 * reverse-geocoded address on a button, the bike's frame number, and a call action. A presenter
 * built with the fragment is attached in onViewCreated, after the binding gets its view, and it
 * answers with showBike. showBike starts geocoding, stores the location and tries to center the
 * map. Centering happens at most once per fragment instance, from whichever of showBike or
 * onStyleReady first finds both a map and a location. onDestroyView detaches the presenter and
 * drops the binding, so every view access checks the binding for null.
 */
package com.privalio.assistance;

import android.content.Context;
import android.location.Address;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.privalio.binding.AssistanceBinding;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Location;
import com.privalio.d.ui.BaseMapFragment;
import com.privalio.d.ui.map.AssistanceLayer;
import com.privalio.helpers.AppHelper;
import com.privalio.helpers.MapGeometry;
import com.privalio.analytics.Analytics;
import com.privalio.level.LevelUtil;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.UiSettings;
import com.stella.stella.R;

import io.reactivex.Observable;

public final class AssistanceFragment extends BaseMapFragment<Object> implements AssistanceView {

    public static final Companion Companion = new Companion();
    private static String TAG = "assistance";
    /**
     * Set on the first camera move and never reset, so later showBike or onStyleReady calls do not
     * recenter the map.
     */
    private boolean cameraMoved;
    /**
     * Kept so onStyleReady can center on a location that arrived before the map style was ready.
     */
    private Location lastLocation;
    private AssistanceBinding binding;
    private AssistancePresenter presenter;

    public AssistanceFragment() {
        super();
        // The presenter reads the bike from the app store in its constructor, so the bike shown is
        // the one present when this fragment is built.
        this.presenter = new AssistancePresenter();
    }

    /**
     * Geocode the location provided.
     * Convert the geo location to human readable address using the coordinates(latitude and longitude).
     *
     * @param location Object of Location.
     *
     * @return An Observable String.
     */
    private final Observable<String> geocodeLocation(Location location) {
        // Asks for at most one address for the coordinates off the main thread, and delivers the
        // result on the main thread.
        Observable<String> observable = new pl.charmas.android.reactivelocation2.ReactiveLocationProvider(requireContext())
                .getReverseGeocodeObservable(location.getLat(), location.getLon(), 1)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(it -> {
                    // When no address is found, the stream completes without emitting, so the
                    // subscriber in showBike leaves the button text unchanged.
                    if (!it.isEmpty()) {
                        Address address = it.get(0);
                        // A second identical lookup is made, but the text comes from the first
                        // address: street, number and locality, e.g. "Main St", "12",
                        // "Springfield" gives "Main St 12, Springfield"; a null part is
                        // concatenated as "null".
                        return new pl.charmas.android.reactivelocation2.ReactiveLocationProvider(requireContext())
                                .getReverseGeocodeObservable(location.getLat(), location.getLon(), 1)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .flatMap(list -> Observable.just(address.getThoroughfare() + " " + address.getSubThoroughfare() + ", " + address.getLocality()));
                    }
                    return Observable.<String>empty();
                });
        return observable;
    }

    private final void moveCameraTo(Location location) {
        // Does nothing without a map, without a location, or once the camera has already moved.
        if (getMapboxMap() != null && location != null && !cameraMoved) {
            cameraMoved = true;
            com.mapbox.mapboxsdk.maps.MapboxMap mapboxMap = getMapboxMap();
            if (mapboxMap != null) {
                // Fits the view to MapGeometry's bounds for a circle of radius 100.0 around the
                // location, with 20 pixels of padding.
                mapboxMap.moveCamera(com.mapbox.mapboxsdk.camera.CameraUpdateFactory.newLatLngBounds(
                    MapGeometry.INSTANCE.circleBounds(100.0, location.getLat(), location.getLon()), 20));
            }

            // The assistance layer is updated only together with the first camera move.
            AssistanceLayer textComponent = getTextComponent();
            if (textComponent != null) {
                textComponent.update(location);
            }
        }
    }

    private static void logError(Throwable th) {
        // Used as the geocoding error handler, so a lookup failure is only printed instead of
        // reaching RxJava's global error handler.
        th.printStackTrace();
    }

    @Override
    public void onCallAssistance() {
        AppHelper appHelper = AppHelper.INSTANCE;
        Context requireContext = requireContext();
        String string = getString(R.string.ROADSIDE_ASSISTANCE_PHONE_NUMBER);
        appHelper.dialNumber(requireContext, string);
    }

    @Override
    public void onStyleReady() {
        UiSettings uiSettings;
        com.mapbox.mapboxsdk.maps.MapboxMap mapboxMap = getMapboxMap();
        // Attribution, logo and compass are each turned off only when the map and its UI settings
        // exist.
        if (mapboxMap != null && (uiSettings = mapboxMap.getUiSettings()) != null) {
            uiSettings.setAttributionEnabled(false);
        }
        com.mapbox.mapboxsdk.maps.MapboxMap secondMapboxMap = getMapboxMap();
        UiSettings secondUiSettings = secondMapboxMap != null ? secondMapboxMap.getUiSettings() : null;
        if (secondUiSettings != null) {
            secondUiSettings.setLogoEnabled(false);
        }
        com.mapbox.mapboxsdk.maps.MapboxMap thirdMapboxMap = getMapboxMap();
        UiSettings thirdUiSettings = thirdMapboxMap != null ? thirdMapboxMap.getUiSettings() : null;
        if (thirdUiSettings != null) {
            thirdUiSettings.setCompassEnabled(false);
        }

        // Retries centering with a location that showBike stored before the map could be moved.
        moveCameraTo(this.lastLocation);
    }

    @Override
    public void showBike(Bike bike) {
        // A null bike or a missing location skips geocoding and centering, but the frame number
        // below is still set, cleared for a null bike.
        Location lastLocation = bike != null ? bike.getLastLocation() : null;
        if (lastLocation != null) {
            // Checked because geocodeLocation calls requireContext, which throws when the fragment
            // is detached.
            if (getContext() != null) {
                geocodeLocation(lastLocation).subscribe(address -> {
                    // The address may arrive after onDestroyView, when the binding is already
                    // null.
                    AssistanceBinding assistanceBinding = binding;
                    Button button = assistanceBinding != null ? assistanceBinding.addressButton : null;
                    if (button != null) {
                        button.setText(address);
                    }
                }, error -> logError(error));
            }

            // Stored before the move so that onStyleReady can retry if the map is not available
            // yet.
            this.lastLocation = lastLocation;
            moveCameraTo(lastLocation);
        }

        AssistanceBinding assistanceBinding = binding;
        TextView textView = assistanceBinding != null ? assistanceBinding.frameNumberTextView : null;
        if (textView != null) {
            textView.setText(bike != null ? bike.getFrameNumber() : null);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching to the parent; level styling is applied to its root, and the
        // map view is handed to the base class.
        AssistanceBinding binding = AssistanceBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = binding;
        if (binding != null) {
            View view = binding.getRoot();
            if (view != null) {
                LevelUtil.Companion.setLevel(view, requireActivity(), null, null, false, null);
            }
        }
        AssistanceBinding assistanceBinding = this.binding;
        if (assistanceBinding != null) {
            MapView mapView = assistanceBinding.mapView;
            if (mapView != null) {
                setMapView(mapView);
            }
        }
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding != null) {
            return viewDataBinding.getRoot();
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter before the base class tears down the view and the binding is
        // dropped.
        this.presenter.detachView();
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Analytics.INSTANCE.logScreenView("bike.assistance");

        setupViews();
        AssistanceBinding assistanceBinding = this.binding;
        if (assistanceBinding != null) {
            assistanceBinding.setView(this);
        }
        // Attached once the binding exists, so showBike reaches the views of this view; onDestroyView
        // detaches it again.
        this.presenter.attachView(this);
    }

    public static final class Companion {

        private Companion() {
        }

        public static String getTag() {
            return AssistanceFragment.TAG;
        }

        public static AssistanceFragment newInstance() {
            Bundle bundle = new Bundle();
            AssistanceFragment assistanceFragment = new AssistanceFragment();
            assistanceFragment.setArguments(bundle);
            return assistanceFragment;
        }
    }
}
