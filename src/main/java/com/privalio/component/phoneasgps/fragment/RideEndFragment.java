/*
 * Shows a loading title until a ride arrives from a RideUpdateViewModel, then moves on to a ride
 * summary or issues screen. Two seconds after each emission, it either parks the ride until the
 * next onStart or, when started, optionally syncs it to Google Fit and navigates. Navigation pops
 * the current back-stack entry, then opens the issues screen for rides with error bits or a short
 * distance, and the summary otherwise. The fields resumed, pendingNavigation and pendingRide are
 * shared between the lifecycle callbacks and the delayed handler, all on the main thread.
 */
package com.privalio.component.phoneasgps.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.privalio.base.BaseFragment;
import com.privalio.binding.RideEndFragmentBinding;
import com.privalio.ride.update.RideUpdateViewModel;
import com.privalio.ride.update.RideUpdateViewModelFactory;
import com.privalio.ridelist.model.DashboardScreen;
import com.privalio.ride.issues.RideIssuesFragment;
import com.privalio.ride.issues.RideSummaryFragment;
import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.features.FeatureManager;
import com.privalio.features.SettingsFeature;
import com.privalio.helpers.BitFlags;
import com.privalio.analytics.Analytics;
import com.privalio.level.LevelUtil;
import com.privalio.fit.GoogleFitSync;
import com.privalio.ride.tracking.RideTracker;
import com.privalio.util.views.SpannableFormatter;
import com.stella.stella.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class RideEndFragment extends BaseFragment<Object> {
    public static final Companion FACTORY = new Companion(null);

    /**
     * Fragment-scoped view model, created on first getValue by a factory that reads tracker at
     * that moment, so it must not be requested before onViewCreated assigns tracker.
     */
    private final kotlin.Lazy viewModel;

    /**
     * Set when a ride arrives while resumed is true, and consumed by the next onStart.
     */
    private boolean pendingNavigation;
    private Ride pendingRide;
    private RideTracker tracker;

    private RideEndFragmentBinding binding;
    /**
     * True before the first onStart and after each onStop, and false between onStart and onStop;
     * while it is true, arriving rides are parked instead of shown.
     */
    private boolean resumed = true;

    private final void observeRide() {


        RideEndFragment fragment = this;


        getViewModel().getRideLiveData().observe(getViewLifecycleOwner(), ride -> {


            onRideChanged(fragment, ride);
        });


    }

    private static final void onRideChanged(final RideEndFragment fragment, Ride ride) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // Each emission is handled 2000 ms later on the main thread; the fragment's state is read
        // when the delay ends, not when the ride arrives.
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> handleRideUpdate(fragment, ride),
                2000
        );
    }

    /**
     * Static access to tracker, used by the view model factory in the constructor.
     */
    public static final RideTracker getTracker(RideEndFragment fragment) {
        return fragment.tracker;
    }

    private static final void handleRideUpdate(RideEndFragment fragment, Ride ride) {

        // while stopped, keep the ride and show it once the fragment starts again
        if (fragment.resumed) {
            fragment.pendingNavigation = true;
            fragment.pendingRide = ride;
        } else {
            // Started case: the ride is stored but pendingNavigation stays false, so onStart will
            // not replay it.
            fragment.pendingRide = ride;
            FeatureManager manager = FeatureManager.Companion.getInstance();
            boolean featureEnabled = false;
            if (manager != null) {
                SettingsFeature settingsFeature = manager.getInsuranceFeature();
                if (settingsFeature != null) {
                    featureEnabled = settingsFeature.isHealthSyncEnabled();
                }
            }
            // Google Fit sync runs only when the feature manager, its insurance feature and the
            // health-sync switch are all present and on.
            if (featureEnabled) {
                Intrinsics.checkNotNullExpressionValue(ride, "ride");
                fragment.startTracking(ride);
            }
            fragment.showSummary(ride);
        }
    }

    private final void showWarningBox(Ride ride) {
        FragmentActivity activityM = getActivity();

        if (activityM != null) {

            // Opens the issues screen for this ride id in level_container, tagged with the warning
            // fragment name; nothing happens without an activity.
            LevelUtil.Companion.navigateToFragment(activityM,
                    RideIssuesFragment.Companion.newInstance(true, ride.getId()),
                    "com.privalio.component.phoneasgps.fragment.RideWarningFragment"
                    , null, R.id.level_container);
        }
    }

    private final void startTracking(Ride ride) {
        // A result other than 0 (PackageManager.PERMISSION_GRANTED) requests the permission and
        // skips the sync for this call.
        if (androidx.core.content.ContextCompat.checkSelfPermission(requireActivity(), "android.permission.ACTIVITY_RECOGNITION") != 0) {


            androidx.core.app.ActivityCompat.requestPermissions(
                    requireActivity(),
                    new java.lang.String[]{"android.permission.ACTIVITY_RECOGNITION"},
                    121);
        } else {
            GoogleFitSync.Companion companion = GoogleFitSync.companion;
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

            GoogleFitSync sync = companion.getInstance(context);

            // getInstance may return null, in which case the ride is not inserted.
            if (sync != null) {
                sync.insertRide(ride);
            }
        }
    }

    private final void showSummary(Ride ride) {

        FragmentActivity activityM = getActivity();

        if (activityM != null) {


            // Pops the top back-stack entry before any new screen is added, even when ride is null
            // and nothing follows.
            activityM.getSupportFragmentManager().popBackStack();
            LevelUtil.Companion companion = LevelUtil.Companion;

            if (ride != null) {
                Number errorMask = ride.getErrorMask();
                // A null error mask skips the warning check entirely. Mask 0 with distance 250
                // goes to the summary. Mask 0 with distance 40, or a mask with any bit set, goes
                // to the issues screen. A null mask with distance 40 goes to the summary.
                if (errorMask != null && (
                        !BitFlags.listSetBits(errorMask.intValue()).isEmpty() ||
                                ride.getDistanceTraveled() < 100.0
                )) {
                    showWarningBox(ride);
                    return;
                }
            }


            if (ride != null) {
                ride.getId();

                companion.navigateToFragment(
                        activityM,
                        RideSummaryFragment.Companion.newInstance(ride.getId(), DashboardScreen.RideDashBoard, true),
                        "com.privalio.component.phoneasgps.fragment.RideSummaryFragment"
                        , null, R.id.level_container);
            }
        }
    }


    private final RideUpdateViewModel getViewModel() {
        return (RideUpdateViewModel) viewModel.getValue();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        RideEndFragmentBinding inflated = RideEndFragmentBinding.inflate(inflater, container, false);
        this.binding = inflated;
        if (inflated != null) {
            return inflated.getRoot();
        }
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Leaving the parked state first lets any ride that arrives after this point be shown
        // directly.
        resumed = false;
        // A parked ride is shown once; pendingNavigation is cleared even if pendingRide is null.
        if (pendingNavigation) {
            if (pendingRide != null) {
                showSummary(pendingRide);
            }
            pendingNavigation = false;
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        resumed = true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Analytics.INSTANCE.logScreenView("paag.rideEnd");

        RideTracker.Companion companion = RideTracker.Companion;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

        // Assigned before observeRide, whose getViewModel call builds the view model with this
        // tracker.
        this.tracker = companion.getInstance(context);


        RideEndFragmentBinding binding = this.binding;

        TextView textView = null;

        if (binding != null)
            textView = binding.loadingTitle;

        if (textView != null) {
            String string = getString(R.string.track_ride_loading_title);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.track_ride_loading_title)");
            int intValue = androidx.core.content.ContextCompat.getColor(requireContext(), R.color.brand);

            // The loading title string and the brand color go to parseColorMarkup, and its result
            // replaces the text.
            CharSequence pString = SpannableFormatter.parseColorMarkup(string, intValue);
            textView.setText(pString);
        }

        observeRide();
    }

    public static final class Companion {

        private Companion() {
        }


        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final RideEndFragment newInstance() {
            return new RideEndFragment();
        }
    }

    public RideEndFragment() {
        kotlin.jvm.functions.Function0<ViewModelProvider.Factory> factoryProducer = new kotlin.jvm.functions.Function0<ViewModelProvider.Factory>() {
            @Override
            public final ViewModelProvider.Factory invoke() {


                return new RideUpdateViewModelFactory(RideEndFragment.getTracker(RideEndFragment.this));
            }

        };

        kotlin.jvm.functions.Function0<Fragment> fragmentProducer = new kotlin.jvm.functions.Function0<Fragment>() {
            @Override
            public final Fragment invoke() {
                return RideEndFragment.this;
            }
        };

        // Resolves the view model store owner to this fragment, so the view model lives in the
        // fragment's own store.
        kotlin.Lazy ownerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new kotlin.jvm.functions.Function0<ViewModelStoreOwner>() {
            @Override
            public final ViewModelStoreOwner invoke() {
                return (ViewModelStoreOwner) fragmentProducer.invoke();
            }
        });

        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RideUpdateViewModel.class), new kotlin.jvm.functions.Function0<ViewModelStore>() {
            @Override
            public final ViewModelStore invoke() {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");


                return viewModelStore;
            }
        }, factoryProducer);
    }
}
