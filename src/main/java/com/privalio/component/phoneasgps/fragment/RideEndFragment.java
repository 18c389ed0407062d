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
import androidx.fragment.app.f0;
import androidx.lifecycle.h_2;
import androidx.lifecycle.i0;
import androidx.lifecycle.k0;
import androidx.lifecycle.l0;

import com.privalio.base.BaseFragment;
import com.privalio.binding.RideEndFragmentBinding;
import com.privalio.ride.update.RideUpdateViewModel;
import com.privalio.ride.update.RideUpdateViewModelFactory;
import com.privalio.ridelist.model.DashboardScreen;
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

import kotlin.c0.c.m_2;
import kotlin.c0.c.w;

/**
 * Shown when a tracked ride ends. Waits for the ride from RideUpdateViewModel, then shows a
 * warning or the ride summary.
 */
public final class RideEndFragment extends BaseFragment<Object> {
    public static final Companion FACTORY = new Companion(null);

    private final kotlin.g_2 viewModel;

    private boolean pendingNavigation;
    private Ride pendingRide;
    private RideTracker tracker;

    private RideEndFragmentBinding binding;
    /**
     * True from onStop until the next onStart, and also before the first onStart. While true, an
     * arriving ride is stored in pendingRide with pendingNavigation set, so onStart can show it
     * later.
     */
    private boolean resumed = true;

    private final void observeRide() {


        RideEndFragment fragment = this;


        // Observed with the view lifecycle owner, so updates stop once the view is destroyed.
        // Handlings already posted still run.
        getViewModel().getRideLiveData().i(getViewLifecycleOwner(), ride -> {


            onRideChanged(fragment, ride);
        });


    }

    private static final void onRideChanged(final RideEndFragment fragment, Ride ride) {
        m_2.h(fragment, "this$0");

        // Every emission posts its own handling 2000 ms later on the main thread. Emissions are
        // neither merged nor cancelled, so two emissions lead to two handlings.
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> handleRideUpdate(fragment, ride),
                2000
        );
    }

    public static final RideTracker getTracker(RideEndFragment fragment) {
        return fragment.tracker;
    }

    private static final void handleRideUpdate(RideEndFragment fragment, Ride ride) {

        // while stopped, keep the ride and show it once the fragment starts again
        if (fragment.resumed) {
            fragment.pendingNavigation = true;
            fragment.pendingRide = ride;
        } else {
            fragment.pendingRide = ride;
            FeatureManager manager = FeatureManager.FeatureManagerFactory.getInstance();
            // A missing manager or feature counts as disabled. Health sync only runs when the
            // insurance feature reports it enabled.
            boolean featureEnabled = false;
            if (manager != null) {
                SettingsFeature settingsFeature = manager.getInsuranceFeature();
                if (settingsFeature != null) {
                    featureEnabled = settingsFeature.isHealthSyncEnabled();
                }
            }
            if (featureEnabled) {
                m_2.g(ride, "ride");
                fragment.startTracking(ride);
            }
            fragment.showSummary(ride);
        }
    }

    private final void showWarningBox(Ride ride) {
        androidx.fragment.app.m_2 activityM = getActivity();

        if (activityM != null) {

            LevelUtil.Companion.showFragment$default(LevelUtil.companion, activityM,
                    RideWarningFragment.FACTORY.newInstance(true, ride.getId()),
                    "com.privalio.component.phoneasgps.fragment.RideWarningFragment"
                    , null, 0, 24, null);
        }
    }

    private final void startTracking(Ride ride) {
        // Without ACTIVITY_RECOGNITION the ride is not inserted here. Only the permission request
        // is made, and this method does not try again.
        if (androidx.core.content.a.a(requireActivity(), "android.permission.ACTIVITY_RECOGNITION") != 0) {


            androidx.core.app.b_2.u(
                    requireActivity(),
                    new java.lang.String[]{"android.permission.ACTIVITY_RECOGNITION"},
                    121);
        } else {
            GoogleFitSync.Companion companion = GoogleFitSync.companion;
            Context context = requireContext();
            m_2.g(context, "requireContext()");

            GoogleFitSync sync = companion.getInstance(context);

            if (sync != null) {
                sync.insertRide(ride);
            }
        }
    }

    private final void showSummary(Ride ride) {

        androidx.fragment.app.m_2 activityM = getActivity();

        // With no activity, neither the warning nor the summary is shown.
        if (activityM != null) {


            activityM.getSupportFragmentManager().e1();
            LevelUtil.Companion companion = LevelUtil.companion;

            if (ride != null) {
                Number errorMask = ride.getErrorMask();
                // The warning replaces the summary when the mask has any set bit or the distance
                // is under 100.0. For example, an empty bit list with distance 80 gives the
                // warning, and with 250 gives the summary. A null mask always leads to the
                // summary.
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

                LevelUtil.Companion.showFragment$default(companion,
                        activityM,
                        RideSummaryFragment.Companion.newInstance$default(RideSummaryFragment.FACTORY, ride.getId(), DashboardScreen.RideDashBoard, false, 4, null),
                        "com.privalio.component.phoneasgps.fragment.RideSummaryFragment"
                        , null, 0, 24, null);
            }
        }
    }


    private final RideUpdateViewModel getViewModel() {
        return (RideUpdateViewModel) viewModel.getValue();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        m_2.h(inflater, "inflater");

        RideEndFragmentBinding inflated = RideEndFragmentBinding.inflate(inflater, container, false);
        this.binding = inflated;
        if (inflated != null) {
            return inflated.u();
        }
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cleared before the pending check, so handlings that run from now on show rides directly.
        resumed = false;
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
        m_2.h(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Analytics.INSTANCE.logScreenView("paag.rideEnd");

        RideTracker.Companion companion = RideTracker.companion;
        Context context = requireContext();
        m_2.g(context, "requireContext()");

        // The view model factory reads tracker when it is invoked, so tracker is assigned before
        // observeRide first touches the view model.
        this.tracker = companion.getInstance(context);


        RideEndFragmentBinding binding = this.binding;

        TextView textView = null;

        if (binding != null)
            textView = binding.loadingTitle;

        if (textView != null) {
            String string = getString(R.string.track_ride_loading_title);
            m_2.g(string, "getString(R.string.track_ride_loading_title)");
            int intValue = androidx.core.content.a.d(requireContext(), R.color.brand);

            // The brand colour is applied through the colour markup in the loading title string.
            CharSequence pString = SpannableFormatter.parseColorMarkup(string, intValue);
            textView.setText(pString);
        }

        observeRide();
    }

    public static final class Companion {

        private Companion() {
        }


        public Companion(kotlin.c0.c.g_2 marker) {
            this();
        }

        public final RideEndFragment newInstance() {
            return new RideEndFragment();
        }
    }

    /**
     * The view model store comes from this fragment itself, so the view model lives as long as
     * this fragment, not its activity.
     */
    public RideEndFragment() {
        kotlin.c0.b.a<i0.b_2> factoryProducer = new kotlin.c0.b.a<i0.b_2>() {
            @Override
            public final i0.b_2 a() {


                return new RideUpdateViewModelFactory(RideEndFragment.getTracker(RideEndFragment.this));
            }

        };

        kotlin.c0.b.a<Fragment> fragmentProducer = new kotlin.c0.b.a<Fragment>() {
            @Override
            public final Fragment a() {
                return RideEndFragment.this;
            }
        };

        kotlin.g_2 ownerLazy = kotlin.h_2.a(kotlin.k_2.NONE, new kotlin.c0.b.a<l0>() {
            @Override
            public final l0 a() {
                return (l0) fragmentProducer.a();
            }
        });

        this.viewModel = f0.b(this, w.b(RideUpdateViewModel.class), new kotlin.c0.b.a<k0>() {
            @Override
            public final k0 a() {
                k0 viewModelStore = f0.a(ownerLazy).getViewModelStore();
                m_2.g(viewModelStore, "owner.viewModelStore");


                return viewModelStore;
            }
        }, new kotlin.c0.b.a<androidx.lifecycle.p0.a>() {

            @Override
            public final androidx.lifecycle.p0.a a() {
                // extrasProducer is always null here, so the extras come from the owner's defaults
                // or from the fallback.
                kotlin.c0.b.a extrasProducer = null;
                androidx.lifecycle.p0.a extras;


                if (extrasProducer != null) {

                    extras = (androidx.lifecycle.p0.a) extrasProducer.a();
                    if (extras != null) {
                        return extras;
                    }
                }
                l0 owner = f0.a(ownerLazy);
                h_2 defaultsOwner = owner instanceof h_2 ? (h_2) owner : null;
                extras = defaultsOwner != null ? defaultsOwner.getDefaultViewModelCreationExtras() : null;
                if (extras == null) {
                    extras = androidx.lifecycle.p0.a.a_2.b;
                }
                return extras;
            }
        }, factoryProducer);
    }
}
