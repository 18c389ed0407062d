/*
 * Lets the user create or edit a circular geofence by moving the map under the fixed circle and
 * center-marker views, then reads the center and radius back from the map projection. onCreate
 * picks NEW or PATCH mode from the geofence_id argument and attaches a GeofencePresenter, which
 * loads an existing geofence in PATCH mode and reports back through the GeofenceEditView
 * callbacks. onViewCreated asks for location permission, and a granted request goes through
 * LastLocationScheduler to onLocationFetched. onStyleReady places the first circle either from the
 * device's last location or from the fetched geofence. Camera moves turn the projected distance
 * between two measured screen points into a clamped radius label, which saving passes to the
 * presenter with the center and name.
 */
package com.privalio.geofence.edit;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.privalio.base.NavigationListener;
import com.privalio.binding.ActionBarBinding;
import com.privalio.binding.FragmentGeofenceEditorBinding;
import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.ctkit.sdk.data.LatLong;
import com.privalio.helpers.AppHelper;
import com.privalio.helpers.LastLocationScheduler;
import com.privalio.analytics.Analytics;
import com.privalio.level.LevelUtil;
import com.privalio.services.lastlocation.LastLocationListener;
import com.privalio.services.lastlocation.LastLocationService;
import com.privalio.d.ui.BaseMapFragment;
import com.privalio.d.ui.map.GeofenceMapLayer;
import com.privalio.geofence.presenter.GeofencePresenter;
import com.privalio.geofence.view.GeofenceEditView;
import com.privalio.util.views.AnimationHelper;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Projection;
import com.stella.stella.R;

import com.mapbox.android.core.location.LocationEngineCallback;
import com.mapbox.android.core.location.LocationEngineProvider;
import com.mapbox.android.core.location.LocationEngineResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import timber.log.Timber;

public final class GeofenceEditFragment extends BaseMapFragment<Object>
        implements GeofenceEditView, NavigationListener, LastLocationListener {

    /**
     * Kotlin-style companion holder: callers build instances through Factory.newInstance, which
     * stores the id in the arguments bundle and sets the result callback.
     */
    public static final Factory Factory = new Factory(null);
    private FragmentGeofenceEditorBinding binding;

    /**
     * Set by the first touch on the map view; until then camera moves do not update the warning or
     * the radius label, so the start-up camera placement shows no warnings.
     */
    private boolean touched;

    /**
     * -1 means no existing geofence; onCreate reads it from the arguments and derives mode from
     * it.
     */
    private int geofenceId = -1;

    private final int permissionRequestCode = 501;

    private final String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
    };

    /**
     * Registered in the constructor because result launchers must be registered before the
     * fragment reaches the started state; launching happens in onViewCreated.
     */
    private final ActivityResultLauncher<String> permissionLauncher;
    /**
     * Screen point on the circle's vertical center line; paired with rightPoint, which lies half
     * the circle's width to its right, so their map distance is the radius. Both stay null until
     * the first layout pass runs.
     */
    private PointF leftPoint;
    private PointF rightPoint;
    /**
     * Not an entity id: the layout listener stores twice the vertical pixel gap between
     * bottomAnchor and centerMarker here, and it is passed as an int to every zoomToGeofence call,
     * with 0 used while it is still null.
     */
    private Integer selectedId;
    /**
     * Invoked with the new id from showCreated and with null from showConfirmation; may be null,
     * in which case both skip it.
     */
    private Function1<? super Integer, Unit> resultCallback;
    /**
     * Allowed radius range in meters; isTooSmall and isTooLarge compare against these, and
     * updateRadiusLabel clamps to them.
     */
    private int minRadius = 150;
    private int maxRadius = 5000;

    /**
     * The radius that save sends to the presenter. updateRadiusLabel rewrites it each time, so it
     * always holds a rounded value within minRadius..maxRadius.
     */
    private int displayRadius = 150;
    /**
     * Holds the geofence delivered by showGeofence, so onStyleReady can reapply it in PATCH mode
     * if it arrived before the map style was ready.
     */
    private Geofence geofence;
    private GeofencePresenter presenter;

    private Mode mode;

    /**
     * Main-looper handler for the delayed camera move in onLocationFetched; onDestroy clears its
     * queue so the move cannot run after the fragment is gone.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public GeofenceEditFragment() {
        ActivityResultLauncher<String> registerForActivityResult = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(), result -> onPermissionResult(this, result));
        this.permissionLauncher = registerForActivityResult;
    }

    /**
     * Callback of permissionLauncher. Only a granted result starts a one-off location request with
     * this fragment as the listener, and the answer arrives in onLocationFetched. A denial does
     * nothing, and the map keeps the placement made in onStyleReady.
     */
    private static final void onPermissionResult(GeofenceEditFragment fragment, Boolean result) {
        if (result) {
            LastLocationScheduler lastLocationScheduler = LastLocationScheduler.INSTANCE;
            Context requireContext = fragment.requireContext();
            lastLocationScheduler.requestLastLocation(requireContext, fragment);
        }
    }

    public final void setResultCallback(Function1<? super Integer, Unit> resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void onDismiss() {
        // Saving goes through the base class's runIfAllowed wrapper, so whether SaveAction runs is
        // decided there.
        runIfAllowed(new SaveAction());
    }

    @Override
    public void onBack() {
        // Hides the action bar card; the binding and its action bar may be gone, in which case
        // null is passed to the animation helper.
        AnimationHelper animationHelper = new AnimationHelper();
        Context requireContext = requireContext();
        FragmentGeofenceEditorBinding binding = this.binding;
        ActionBarBinding actionBar;
        CardView card;
        if (binding != null && (actionBar = binding.actionBar) != null) {
            card = actionBar.card;
        } else {
            card = null;
        }
        animationHelper.slideDownAndHide(requireContext, card);
    }

    /**
     * Shows the confirmation card and tells the caller with a null result that no new geofence id
     * is produced here.
     */
    @Override
    public void showConfirmation() {
        AnimationHelper animationHelper = new AnimationHelper();
        Context requireContext = requireContext();
        FragmentGeofenceEditorBinding binding = this.binding;
        ActionBarBinding actionBar;
        CardView card;
        if (binding != null && (actionBar = binding.actionBar) != null) {
            card = actionBar.card;
        } else {
            card = null;
        }
        animationHelper.slideUpAndShow(requireContext, card);
        Function1<? super Integer, Unit> resultCallback = this.resultCallback;
        if (resultCallback != null) {
            resultCallback.invoke(null);
        }
    }

    @Override
    public void showGeofence(Geofence geofence) {
        // Kept in the field as well as applied, because the map may not be ready yet; onStyleReady
        // applies it again in PATCH mode.
        this.geofence = geofence;
        applyGeofence(geofence);
    }

    @Override
    public void showUpdated() {
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void close() {
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void showDeleted() {
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Copies the name into the binding and shows the stored radius through updateRadiusLabel,
     * which also resets displayRadius to the clamped value. The camera is moved only after the
     * layout listener has set selectedId.
     */
    private final void applyGeofence(Geofence geofence) {
        FragmentGeofenceEditorBinding binding = this.binding;
        if (binding != null) {
            binding.setName(geofence.getName());
        }
        updateRadiusLabel(geofence.getRadius());
        Integer selectedId = this.selectedId;
        if (selectedId != null) {
            int id = selectedId.intValue();
            GeofenceMapLayer geofenceMapLayer = getLocationComponent();
            if (geofenceMapLayer != null) {
                FragmentActivity requireActivity = requireActivity();
                geofenceMapLayer.zoomToGeofence(requireActivity, geofence, id, false);
            }
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onStyleReady() {
        // Both camera listeners route to updateWarning: move events update the label while
        // panning, and idle events give a final value once the camera stops.
        MapboxMap mapboxMap = getMapboxMap();
        if (mapboxMap != null) {
            GeofenceEditFragment geofenceEditFragment = this;
            mapboxMap.addOnCameraIdleListener(() -> refreshWarningStatic(geofenceEditFragment));
        }

        mapboxMap = getMapboxMap();
        if (mapboxMap != null) {
            GeofenceEditFragment geofenceEditFragment = this;
            mapboxMap.addOnCameraMoveListener(() -> refreshWarning(geofenceEditFragment));
        }

        FrameLayout mapView = getMapView();
        if (mapView != null) {
            GeofenceEditFragment geofenceEditFragment = this;
            // The touch listener only records the first touch and removes itself, see onMapTouch.
            mapView.setOnTouchListener((v, event) -> onMapTouch(geofenceEditFragment, v, event));
        }

        // Without fine or coarse location permission, the initial placement is skipped in NEW
        // mode. A fetched geofence is still reapplied in PATCH mode. The listeners above are
        // registered either way.
        if (this.mode != Mode.PATCH &&
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Mode mode = this.mode;

        // NEW mode starts the circle at minRadius around the last known device location. If the
        // engine fails, it uses a fixed point. A success without a location leaves the camera
        // where it is.
        if (mode == Mode.NEW) {
            LocationEngineProvider.getBestLocationEngine(requireContext()).getLastLocation(new LocationEngineCallback<LocationEngineResult>() {
                @Override
                public void onFailure(Exception exception) {
                    GeofenceMapLayer geofenceLayer = GeofenceEditFragment.this.getLocationComponent();
                    if (geofenceLayer != null) {
                        FragmentActivity requireActivity = GeofenceEditFragment.this.requireActivity();
                        Geofence geofence = new Geofence();
                        geofence.setRadius(GeofenceEditFragment.this.minRadius);
                        // Fixed fallback center when no last known location is available
                        geofence.setCenter(new LatLong(52.379189d, 4.899431d));
                        Integer num = GeofenceEditFragment.this.selectedId;
                        geofenceLayer.zoomToGeofence(requireActivity, geofence, num != null ? num.intValue() : 0, false);
                    }
                }

                @Override
                public void onSuccess(LocationEngineResult location) {
                    if (location != null) {
                        GeofenceEditFragment geofenceEditFragment = GeofenceEditFragment.this;
                        Location location2 = location.getLastLocation();
                        if (location2 != null) {
                            GeofenceMapLayer geofenceLayer = geofenceEditFragment.getLocationComponent();
                            if (geofenceLayer != null) {
                                FragmentActivity requireActivity = geofenceEditFragment.requireActivity();
                                Geofence geofence = new Geofence();
                                geofence.setRadius(geofenceEditFragment.minRadius);
                                geofence.setCenter(new LatLong(location2.getLatitude(), location2.getLongitude()));
                                Integer num = geofenceEditFragment.selectedId;
                                geofenceLayer.zoomToGeofence(requireActivity, geofence, num != null ? num.intValue() : 0, false);
                            }
                        }
                    }
                }
            });
        } else if (mode == Mode.PATCH) {
            // PATCH mode reapplies the geofence only if showGeofence has already delivered it;
            // otherwise showGeofence applies it when it arrives.
            Geofence localGeofence = this.geofence;
            if (localGeofence != null) {
                applyGeofence(localGeofence);
            }
        }
    }

    /**
     * Arms the warning updates once and then detaches itself, so later touches go to the map's own
     * handling. The return value is whether performClick handled the click, and a null view
     * returns false.
     */
    private static final boolean onMapTouch(GeofenceEditFragment fragment, View view, MotionEvent event) {
        fragment.touched = true;
        FrameLayout mapView = fragment.getMapView();
        if (mapView != null) {
            mapView.setOnTouchListener(null);
        }
        return view != null && view.performClick();
    }

    private static final void refreshWarningStatic(GeofenceEditFragment fragment) {
        fragment.updateWarning();
    }

    private static final void refreshWarning(GeofenceEditFragment fragment) {
        fragment.updateWarning();
    }

    /**
     * Only runs after the first touch. Out-of-range radii put the matching warning text into the
     * binding, and an in-range radius clears it with null. computeDistance is recalculated for
     * each check and for the label, so all three use the current camera.
     */
    private final void updateWarning() {
        if (this.touched) {
            FragmentGeofenceEditorBinding binding = this.binding;
            if (binding != null) {
                binding.setRadius(isTooLarge(computeDistance()) ? getString(R.string.larger_warning_message) :
                        isTooSmall(computeDistance()) ? getString(R.string.smaller_warning_message) : (String) null);
            }
            updateRadiusLabel(computeDistance());
        }
    }

    /**
     * Takes a radius in meters, shows the diameter, and stores the clamped radius in
     * displayRadius. For example, 300 gives 600 shown with distance_m, and 800 gives 1.6 with
     * distance_km. 100 is clamped to the minimum, so 300 is shown with the smaller string and
     * displayRadius becomes 150. 6000 shows 10.0 with the bigger string and stores 5000. A radius
     * of 0, which computeDistance returns before measuring is possible, counts as too small.
     */
    private final void updateRadiusLabel(double distance) {

        double diameter = distance * 2;
        double display;
        int formatStringRes;

        // Out-of-range sizes are clamped to the allowed minimum or maximum
        if (isTooSmall(distance)) {
            diameter = minRadius * 2;
            display = diameter;
            formatStringRes = R.string.smaller_than_geofence_diameter;
        } else if (isTooLarge(distance)) {
            diameter = maxRadius * 2;
            // The maximum diameter is always shown in kilometers, while the minimum is shown in
            // meters as it stands.
            display = diameter / 1000;
            formatStringRes = R.string.bigger_than_geofence_diameter;
        } else {
            if (diameter >= 1000) {
                display = diameter / 1000;
                formatStringRes = R.string.distance_km;
            } else {
                display = diameter;
                formatStringRes = R.string.distance_m;
            }
        }

        // Derived from the possibly clamped diameter, so out-of-range measurements are saved at
        // the nearest limit.
        displayRadius = MathKt.roundToInt(diameter / 2);

        FragmentGeofenceEditorBinding binding = this.binding;
        TextView radiusText = binding != null ? binding.radiusText : null;
        if (radiusText != null) {
            String string = getString(formatStringRes);
            // Each string resource receives one double argument, the value to show.
            String format = String.format(string, Arrays.copyOf(new Object[]{Double.valueOf(display)}, 1));
            radiusText.setText(format);
        }
    }

    /**
     * Kotlin-style zero-argument function object handed to runIfAllowed; invoke runs save and
     * returns Unit.
     */
    private final class SaveAction extends Lambda<Unit> implements Function0<Unit> {
        SaveAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            save();
            return Unit.INSTANCE;
        }

        /**
         * Disables the save button first, and it is not re-enabled here, so a second tap cannot
         * send a second request. The center is read from the map before the name is resolved,
         * because an empty name is filled by reverse geocoding that center.
         */
        private final void save() {
            FragmentGeofenceEditorBinding binding = GeofenceEditFragment.this.binding;
            Button button = binding != null ? binding.saveButton : null;
            if (button != null) {
                button.setEnabled(false);
            }
            GeofenceEditFragment.this.hideKeyboard();
            LatLng center = GeofenceEditFragment.this.computeCenter();
            FragmentGeofenceEditorBinding binding2 = GeofenceEditFragment.this.binding;
            CharSequence trimmed = null;
            if (binding2 != null) {
                AppCompatEditText nameInput = binding2.nameInput;
                if (nameInput != null) {
                    Editable editableText = nameInput.getText();
                    if (editableText != null) {
                        trimmed = StringsKt.trim(editableText);
                    }
                }
            }
            // The name is trimmed; a name left empty after trimming is replaced by
            // resolveAddressName.
            String name = String.valueOf(trimmed);
            int radius = GeofenceEditFragment.this.displayRadius;
            if (name.length() == 0) {
                name = GeofenceEditFragment.this.resolveAddressName(center);
            }
            Mode mode = GeofenceEditFragment.this.mode;
            // In either mode nothing is sent when computeCenter returns null because no map or
            // projection is available.
            if (mode == Mode.NEW) {
                if (center != null) {
                    GeofencePresenter presenter = GeofenceEditFragment.this.presenter;
                    if (presenter != null) {
                        presenter.createGeofence(name, center, radius);
                    }
                }
            } else if (mode == Mode.PATCH) {
                if (center != null) {
                    GeofencePresenter presenter2 = GeofenceEditFragment.this.presenter;
                    if (presenter2 != null) {
                        presenter2.updateGeofence(name, center, radius);
                    }
                }
            }
        }
    }

    /**
     * Reverse-geocodes one result for the point and takes the first non-empty field in this order:
     * thoroughfare, locality, admin area, country name. With a null point, no result or empty
     * fields it uses the geofence_name_hint string. The chosen name is also written into the name
     * field so the user sees what was saved. Geocoder.getFromLocation is a blocking call on the
     * calling thread.
     */
    private final String resolveAddressName(LatLng location) {
        Geocoder geocoder = new Geocoder(requireContext());
        List<Address> fromLocation = new ArrayList<>();
        if (location != null) {
            try {
                fromLocation = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            } catch (IOException e) {
                // An IOException is logged and swallowed. fromLocation then stays empty, and the
                // name falls back to the hint string.
                Timber.d(e);
            }
        } else {
            fromLocation = null;
        }
        // getOrNull returns null for an empty list, so no result falls through to the hint branch.
        Address address = fromLocation != null ? CollectionsKt.getOrNull(fromLocation, 0) : null;
        String name;
        if (address != null && !TextUtils.isEmpty(address.getThoroughfare())) {
            name = address.getThoroughfare();
        } else if (address != null && !TextUtils.isEmpty(address.getLocality())) {
            name = address.getLocality();
        } else if (address != null && !TextUtils.isEmpty(address.getAdminArea())) {
            name = address.getAdminArea();
        } else if (address != null && !TextUtils.isEmpty(address.getCountryName())) {
            name = address.getCountryName();
        } else {
            name = getString(R.string.geofence_name_hint);
        }
        FragmentGeofenceEditorBinding binding = this.binding;
        if (binding != null) {
            EditText nameInput = binding.nameInput;
            if (nameInput != null) {
                nameInput.setText(name);
            }
        }
        return name;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Measures the on-screen circle once per registration, because the listener removes itself on
     * its first callback. It runs from onViewCreated and again after each fetched location, so the
     * measurement reflects the laid-out views.
     */
    private final void registerLayoutListener() {
        FragmentGeofenceEditorBinding binding = this.binding;
        if (binding != null) {
            View root = binding.getRoot();
            if (root != null) {
                ViewTreeObserver treeObserver = root.getViewTreeObserver();
                if (treeObserver != null) {
                    treeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            FragmentGeofenceEditorBinding binding = GeofenceEditFragment.this.binding;
                            if (binding != null) {
                                View root = binding.getRoot();
                                if (root != null) {
                                    ViewTreeObserver treeObserver = root.getViewTreeObserver();
                                    if (treeObserver != null) {
                                        treeObserver.removeOnGlobalLayoutListener(this);
                                    }
                                }
                            }
                            AppHelper appHelper = AppHelper.INSTANCE;
                            FragmentGeofenceEditorBinding binding2 = GeofenceEditFragment.this.binding;
                            // getLocationOnScreen gives the circle view's screen position, and the
                            // two points are built from it using the geofenceWidth dimension.
                            PointF startPoint = appHelper.getLocationOnScreen(binding2 != null ? binding2.geofenceCircle : null);

                            // Screen points on the circle's center line and edge, used to measure the radius
                            GeofenceEditFragment geofenceEditFragment = GeofenceEditFragment.this;
                            // Example with geofenceWidth 300 px and the circle at (100, 400):
                            // leftPoint is (250, 250) and rightPoint is (400, 250). They share a y
                            // and sit 150 px apart, half the circle's width.
                            geofenceEditFragment.leftPoint = new PointF(
                                    startPoint.x + (geofenceEditFragment.getResources().getDimensionPixelOffset(R.dimen.geofenceWidth) / 2.0f),
                                    startPoint.y - (geofenceEditFragment.getResources().getDimensionPixelOffset(R.dimen.geofenceWidth) / 2.0f));
                            geofenceEditFragment.rightPoint = new PointF(
                                    startPoint.x + geofenceEditFragment.getResources().getDimensionPixelOffset(R.dimen.geofenceWidth),
                                    startPoint.y - (geofenceEditFragment.getResources().getDimensionPixelOffset(R.dimen.geofenceWidth) / 2.0f));

                            FragmentGeofenceEditorBinding binding3 = GeofenceEditFragment.this.binding;
                            PointF anchorPoint = appHelper.getLocationOnScreen(binding3 != null ? binding3.bottomAnchor : null);
                            float y = anchorPoint.y;
                            FragmentGeofenceEditorBinding binding4 = GeofenceEditFragment.this.binding;
                            // The anchor's y becomes its distance below the center marker. With
                            // the anchor at 1500 and the marker at 900 that is 600, so selectedId
                            // is 1200.
                            anchorPoint.y = y - appHelper.getLocationOnScreen(binding4 != null ? binding4.centerMarker : null).y;
                            geofenceEditFragment.selectedId = (int) (anchorPoint.y * 2);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onLocationFetched(Location location, boolean cached) {
        GeofenceEditFragment geofenceEditFragment = this;
        // The camera move is delayed by 200 ms and runs after the zoom below; onDestroy clears it
        // if the fragment is destroyed first.
        handler.postDelayed(() -> onLocationCorrected(location, geofenceEditFragment), 200L);

        GeofenceMapLayer geofenceLayer = getLocationComponent();
        if (geofenceLayer != null) {
            FragmentActivity requireActivity = requireActivity();
            Geofence geofence = new Geofence();
            geofence.setRadius(minRadius);
            // A null location leaves the center null and is passed on as it is.
            geofence.setCenter(location != null ? new LatLong(location.getLatitude(), location.getLongitude()) : null);
            Integer num = this.selectedId;
            geofenceLayer.zoomToGeofence(requireActivity, geofence, num != null ? num.intValue() : 0, false);
        }

        // Resets the label and displayRadius to the minimum radius, shown as a 300 m diameter, to
        // match the newly placed circle.
        updateRadiusLabel(minRadius);

        registerLayoutListener();

        LastLocationScheduler lastLocationScheduler = LastLocationScheduler.INSTANCE;
        Context requireContext = requireContext();
        // The request is only needed once, so it is cancelled as soon as a location arrives.
        lastLocationScheduler.cancelLastLocationRequest(requireContext);
    }

    private static final void onLocationCorrected(Location location, GeofenceEditFragment fragment) {
        AppHelper.INSTANCE.moveCameraTo(location, fragment.getMapboxMap());
    }

    @Override
    public void showCreated(int geofenceId) {
        // The caller receives the new id before this fragment is popped.
        Function1<? super Integer, Unit> callback = this.resultCallback;
        if (callback != null) {
            callback.invoke(geofenceId);
        }

        requireActivity().getSupportFragmentManager().popBackStack();

        LevelUtil.Companion companion = LevelUtil.Companion;
        FragmentActivity requireActivity2 = requireActivity();
        // With exactly two levels on the back stack, the overview for the new geofence is pushed
        // into level_container after the pop. At other depths the pop alone returns to the
        // previous screen.
        if (companion.getBackStackLevel(requireActivity2) == 2) {
            FragmentActivity requireActivity = requireActivity();
            companion.navigateToFragment(requireActivity,
                    GeofenceOverviewFragment.Companion.newInstance(geofenceId), "com.privalio.GeofencesMapFragment",
                    null, R.id.level_container);
        }
    }

    @Override
    public void popFragments() {
        GeofencePresenter geofencePresenter = this.presenter;
        if (geofencePresenter != null) {
            // Deletion goes through the presenter, which still holds the geofence id from
            // onCreate.
            geofencePresenter.deleteGeofence();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // A missing key reads as -1. Factory.newInstance always writes the key, and -1 selects NEW
        // mode while any other value selects PATCH.
        this.geofenceId = arguments != null ? arguments.getInt("geofence_id", -1) : 1;
        this.mode = geofenceId == -1 ? Mode.NEW : Mode.PATCH;

        // The presenter is bound to the id and attached as the edit view before fetchGeofence, so
        // the fetched geofence can come back through showGeofence.
        GeofencePresenter presenter = new GeofencePresenter(geofenceId);
        this.presenter = presenter;
        presenter.attachEditView(this);

        if (this.mode == Mode.PATCH) {
            GeofencePresenter geofencePresenter = this.presenter;
            if (geofencePresenter != null) {
                geofencePresenter.fetchGeofence();
            }
        }
    }

    /**
     * Converts the center marker's screen position into map coordinates. Its y is shifted by the
     * map view's top so the point is in map-view space: with the marker at y 900 and the map at y
     * 200, y 700 is projected. Returns null without a map, a projection or a result. The
     * coordinates are copied into a new LatLng.
     */
    private final LatLng computeCenter() {
        AppHelper appHelper = AppHelper.INSTANCE;
        FragmentGeofenceEditorBinding binding = this.binding;
        PointF centerPoint = appHelper.getLocationOnScreen(binding != null ? binding.centerMarker : null);

        // Convert to coordinates relative to the map view
        FragmentGeofenceEditorBinding binding2 = this.binding;
        centerPoint.y -= appHelper.getLocationOnScreen(binding2 != null ? binding2.mapView : null).y;
        Projection projection;

        MapboxMap mapboxMap = getMapboxMap();
        if (mapboxMap == null || (projection = mapboxMap.getProjection()) == null) {
            return null;
        }
        LatLng centerLatLng = projection.fromScreenLocation(centerPoint);
        if (centerLatLng == null) {
            return null;
        }

        LatLng newLatLng = new LatLng();
        newLatLng.setLatitude(centerLatLng.getLatitude());
        newLatLng.setLongitude(centerLatLng.getLongitude());
        return newLatLng;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Owned by this fragment; every later use checks it for null instead of assuming the view
        // still exists.
        this.binding = FragmentGeofenceEditorBinding.inflate(inflater, container, false);

        FragmentGeofenceEditorBinding binding = this.binding;
        if (binding != null) {
            View root = binding.getRoot();
            if (root != null) {
                // Applies the level layout to the root using the hosting activity.
                LevelUtil.Companion.setLevel(root, requireActivity(), null, null, false,
                        null);
            }
        }

        FragmentGeofenceEditorBinding binding2 = this.binding;
        if (binding2 != null) {
            return binding2.getRoot();
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes this fragment as the location service listener, drops the pending camera move,
        // and detaches the presenter so no callbacks reach a destroyed fragment.
        LastLocationService.Companion.setListener(null);
        handler.removeCallbacksAndMessages(null);
        GeofencePresenter geofencePresenter = this.presenter;
        if (geofencePresenter != null) {
            geofencePresenter.detachView();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.INSTANCE.logScreenView("location.createGeofence");
        FragmentGeofenceEditorBinding binding = this.binding;
        // The base map fragment is given the binding's map view, so getMapView, getMapboxMap and
        // onStyleReady can use it.
        setMapView(binding != null ? binding.mapView : null);

        FragmentGeofenceEditorBinding binding2 = this.binding;
        if (binding2 != null) {
            // The binding receives the mode itself, and this fragment as both the edit model and
            // the action bar card state.
            binding2.setGeofence(this.mode);
            binding2.setEditModel(this);
            binding2.actionBar.setCardState(this);
        }

        LevelUtil.Companion companion = LevelUtil.Companion;
        FragmentActivity requireActivity = requireActivity();
        // When the back stack is deeper than three levels, the header action is hidden and
        // disabled.
        if (companion.getBackStackLevel(requireActivity) > 3) {
            FragmentGeofenceEditorBinding binding3 = this.binding;
            TextView headerAction = binding3 != null ? binding3.headerAction : null;
            if (headerAction != null) {
                headerAction.setVisibility(View.INVISIBLE);
            }
            FragmentGeofenceEditorBinding binding4 = this.binding;
            TextView headerAction2 = binding4 != null ? binding4.headerAction : null;
            if (headerAction2 != null) {
                headerAction2.setEnabled(false);
            }
        }

        // The label starts at the minimum radius before any measurement exists.
        updateRadiusLabel(minRadius);

        registerLayoutListener();

        // Starts the permission flow; the result goes to onPermissionResult.
        permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Projects leftPoint and rightPoint through the current camera and returns their distance
     * using LatLng.distanceTo, in meters. Before the layout pass, or without a map or projection,
     * it returns 0, which the callers treat as too small.
     */
    private final double computeDistance() {
        PointF leftPoint = this.leftPoint;
        LatLng leftLatLng = null;
        if (leftPoint != null) {
            MapboxMap mapboxMap = getMapboxMap();
            Projection projection = mapboxMap != null ? mapboxMap.getProjection() : null;
            if (projection != null) {
                leftLatLng = projection.fromScreenLocation(leftPoint);
            }
        }
        PointF rightPoint = this.rightPoint;
        LatLng rightLatLng = null;
        if (rightPoint != null) {
            MapboxMap mapboxMap2 = getMapboxMap();
            Projection projection2 = mapboxMap2 != null ? mapboxMap2.getProjection() : null;
            if (projection2 != null) {
                rightLatLng = projection2.fromScreenLocation(rightPoint);
            }
        }
        if (rightLatLng == null) {
            return 0.0d;
        }
        Double distance = leftLatLng != null ? leftLatLng.distanceTo(rightLatLng) : null;
        if (distance != null) {
            return distance.doubleValue();
        }
        return 0.0d;
    }

    /**
     * Strictly greater, so exactly maxRadius still counts as in range.
     */
    private final boolean isTooLarge(double radius) {
        return radius > ((double) maxRadius);
    }

    /**
     * Strictly less, so exactly minRadius still counts as in range.
     */
    private final boolean isTooSmall(double radius) {
        return radius < ((double) minRadius);
    }

    /**
     * NEW creates a geofence from the on-screen circle; PATCH edits the one fetched for
     * geofenceId.
     */
    public enum Mode {NEW, PATCH}

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Kotlin default-argument bridge: bit 1 of mask replaces the id with -1 and bit 2 drops
         * the callback. For example, mask 3 calls newInstance(-1, null), which gives NEW mode with
         * no result callback.
         */
        public static GeofenceEditFragment newInstance$default(Factory factory, int geofenceId, Function1 onResult,
                                                               int mask, Object marker) {
            return factory.newInstance((mask & 1) != 0 ? -1 : geofenceId, (mask & 2) != 0 ? null : onResult);
        }

        /**
         * The id goes into the arguments bundle, so onCreate can read it and choose the mode. The
         * callback is set directly on the instance.
         */
        public final GeofenceEditFragment newInstance(int geofenceId, Function1<? super Integer, Unit> onResult) {
            GeofenceEditFragment fragment = new GeofenceEditFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("geofence_id", geofenceId);
            fragment.setArguments(arguments);
            fragment.setResultCallback(onResult);
            return fragment;
        }
    }
}
