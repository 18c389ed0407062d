/*
 * Shows a card of recent rides on the dashboard and reacts to a RideListPresenter that it creates
 * in onViewCreated, attaches in onStart and detaches in onStop and onDestroy. The presenter drives
 * it through the RideListCallback methods. onRidesUpdated gets the user's rides and may forward
 * them to Google Fit, onRidesLoaded gets at most three rides for the list, onComplete fills a
 * placeholder card when no rides exist, and onError ends the loading state. The shimmer loading
 * state starts in onViewCreated, and each of these paths except onRidesUpdated turns it off.
 * onPositionChanged, the PositionListener handed to the adapter, opens ride details, while two
 * static listeners set through the companion carry ride and empty-list events out to other
 * screens.
 */
package com.privalio.dashboard.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.base.BaseFragment;
import com.privalio.geofence.adapters.RideAdapter;
import com.privalio.d.presenter.callback.IndexCallback;
import com.privalio.d.presenter.callback.RideListCallback;
import com.privalio.d.presenter.callback.ToggleCallback;
import com.privalio.dashboard.presenter.RideListPresenter;
import com.privalio.ride.details.RideDetailsFragment;
import com.privalio.ride.details.RideListFragment;
import com.privalio.ride.listener.PositionListener;
import com.privalio.ridelist.model.DashboardScreen;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.repository.RideService;
import com.privalio.binding.FragmentRidesCardBinding;
import com.privalio.features.FeatureManager;
import com.privalio.features.SettingsFeature;
import com.privalio.fit.GoogleFitSync;
import com.privalio.helpers.AppHelper;
import com.privalio.level.LevelUtil;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.stella.stella.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.joda.time.DateTime;

public final class RideDashboardFragment extends BaseFragment<Object> implements RideListCallback, PositionListener {
    /**
     * Factory and static setters; creating instances through newInstance puts from_location in the
     * arguments bundle, which Android keeps when the fragment is recreated.
     */
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Static, so one listener is shared by every instance and outlives any single fragment;
     * onEmpty reports to it.
     */
    private static ToggleCallback dashboardListener;
    /**
     * Static like dashboardListener; onRidesLoaded passes it the id of a ride whose error mask is
     * 4, once per id.
     */
    private static IndexCallback rideListener;
    /**
     * Created in onViewCreated over the rides list; null until then, so every call on it is
     * guarded.
     */
    private RideAdapter adapter;
    /**
     * Set in onCreateView; every use in this class is null-checked.
     */
    private FragmentRidesCardBinding binding;
    /**
     * Overwritten in onViewCreated from the from_location argument; stays true when the fragment
     * has no arguments.
     */
    private boolean fromLocation = true;
    private RideListPresenter presenter;
    /**
     * The same instance is given to the adapter in onViewCreated, so onRidesLoaded clears and
     * refills it in place rather than assigning a new list before notifying.
     */
    private ArrayList<Ride> rides = new ArrayList<>();

    /**
     * Queries Google Fit sessions for each ride that started at or after the stored last sync
     * time. Without the activity recognition permission it only asks for it and returns, so these
     * rides are not kept and must wait for a later onRidesUpdated.
     */
    private final void syncRidesToGoogleFit(List<Ride> rides) {
        // Google Fit needs the activity recognition permission
        if (ContextCompat.checkSelfPermission(requireActivity(), "android.permission.ACTIVITY_RECOGNITION") != 0) {
            ActivityCompat.requestPermissions(requireActivity(), new String[]{"android.permission.ACTIVITY_RECOGNITION"}, 121);
            return;
        }
        GoogleFitSync.Companion fitSyncCompanion = GoogleFitSync.companion;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        GoogleFitSync fitSync = fitSyncCompanion.getInstance(requireContext);
        // The last sync time comes from default preferences with a fixed fallback when the key was
        // never stored; this method only reads the key.
        long lastSyncDate = PreferenceManager.getDefaultSharedPreferences(requireActivity()).getLong("google_fit_sync_date", new DateTime(2021, 4, 1, 0, 0, 0, 0).getMillis());
        ArrayList<Ride> ridesToSync = new ArrayList<>();
        for (Ride ride : rides) {
            Date startDate = ride.getStartDate();
            // A missing start date counts as 0, so such rides are skipped for any positive sync
            // time; the test is inclusive, e.g. a ride starting exactly at the stored millis is
            // synced.
            if ((startDate != null ? startDate.getTime() : 0L) >= lastSyncDate) {
                ridesToSync.add(ride);
            }
        }
        for (Ride ride : ridesToSync) {
            // getInstance may yield null, in which case the filtered rides are simply dropped.
            if (fitSync != null) {
                fitSync.queryExistingSessions(ride);
            }
        }
    }

    /**
     * Writes the placeholder distance into the empty ride card; onComplete posts it to the UI
     * thread through the activity. Both arguments must be non-null.
     */
    private static final void showDummyDistance(FragmentRidesCardBinding cardBinding, RideDashboardFragment fragment) {
        Intrinsics.checkNotNullParameter(cardBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        cardBinding.emptyRideCard.distanceTxtView.setText(fragment.getString(R.string.dummy_ride_distance));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Default-argument entry: when bit 0 of the mask is set the passed flag is ignored and
         * true is used, e.g. mask 1 always gives newInstance(true).
         */
        public static RideDashboardFragment newInstance$default(Companion companion, boolean z, int i, Object obj) {
            if ((i & 1) != 0) {
                z = true;
            }
            return companion.newInstance(z);
        }

        /**
         * Stores the flag under from_location, which onViewCreated reads back.
         */
        public final RideDashboardFragment newInstance(boolean fromLocation) {
            RideDashboardFragment fragment = new RideDashboardFragment();
            Bundle args = new Bundle();
            args.putBoolean("from_location", fromLocation);
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Replaces the static listener for all instances; passing null turns these reports off,
         * since every use is null-checked.
         */
        public final void setRideListener(IndexCallback listener) {
            RideDashboardFragment.rideListener = listener;
        }

        public final void setDashboardListener(ToggleCallback listener) {
            RideDashboardFragment.dashboardListener = listener;
        }
    }

    /**
     * Sets the binding's empty flag to the same value as loading and starts or stops the shimmer;
     * with no binding it does nothing.
     */
    public void setLoading(boolean loading) {
        FragmentRidesCardBinding fragmentRidesCardBinding = this.binding;
        if (fragmentRidesCardBinding != null) {
            fragmentRidesCardBinding.setEmpty(loading);
        }
        if (loading) {
            FragmentRidesCardBinding startBinding = this.binding;
            if (startBinding != null) {
                ShimmerFrameLayout shimmerFrameLayout = startBinding.shimmerLayout;
                if (shimmerFrameLayout != null) {
                    shimmerFrameLayout.startShimmer();
                }
            }
        } else {
            FragmentRidesCardBinding stopBinding = this.binding;
            if (stopBinding != null) {
                ShimmerFrameLayout stopShimmerLayout = stopBinding.shimmerLayout;
                if (stopShimmerLayout != null) {
                    stopShimmerLayout.stopShimmer();
                }
            }
        }
    }

    @Override
    public void onRidesRequested() {
        LevelUtil.Companion levelCompanion = LevelUtil.Companion;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        levelCompanion.navigateToFragment(requireActivity, RideListFragment.Companion.newInstance(), "com.privalio.RideListFragment", null, R.id.level_container);
    }

    @Override
    public void onRidesLoaded(List<Ride> rides) {
        Intrinsics.checkNotNullParameter(rides, "rides");
        FragmentRidesCardBinding fragmentRidesCardBinding = this.binding;
        if (fragmentRidesCardBinding != null) {
            fragmentRidesCardBinding.setLoading(false);
        }
        this.rides.clear();
        this.rides.addAll(rides);
        // The lastOrNull below depends on this order: it picks the last ride after sorting, not
        // the last one received.
        CollectionsKt.sort(this.rides);
        RideAdapter rideAdapter = this.adapter;
        if (rideAdapter != null) {
            rideAdapter.notifyDataSetChanged();
        }
        setLoading(false);
        Ride lastOrNull = CollectionsKt.lastOrNull(this.rides);
        if (lastOrNull != null) {
            Ride ride = lastOrNull;
            // A ride with error mask 4 is reported only once, its id is kept under "ride_timeout"
            if (PreferenceManager.getDefaultSharedPreferences(requireContext()).getInt("ride_timeout", 0) == ride.getId()) {
                return;
            }
            Integer errorMask = ride.getErrorMask();
            if (errorMask != null && errorMask.intValue() == 4) {
                // The id is stored before notifying, so the ride counts as reported even when no
                // listener is set.
                PreferenceManager.getDefaultSharedPreferences(requireContext()).edit().putInt("ride_timeout", ride.getId()).apply();
                IndexCallback indexCallback = rideListener;
                if (indexCallback != null) {
                    indexCallback.onIndexSelected(ride.getId());
                }
            }
        }
    }

    @Override
    public void onRidesUpdated(List<Ride> rides) {
        SettingsFeature settingsFeature;
        Intrinsics.checkNotNullParameter(rides, "rides");
        FeatureManager fr = FeatureManager.Companion.getInstance();
        if (fr == null || (settingsFeature = fr.getInsuranceFeature()) == null || !settingsFeature.isHealthSyncEnabled()) {
            return;
        }
        syncRidesToGoogleFit(rides);
    }

    @Override
    public void onBikeSelected(Bike bike) {
        FragmentRidesCardBinding fragmentRidesCardBinding = this.binding;
        if (fragmentRidesCardBinding != null) {
            boolean rideInProgress = false;
            if (bike != null) {
                rideInProgress = Intrinsics.areEqual((Object) bike.getRideInProgress(), (Object) true);
            }
            fragmentRidesCardBinding.setError(rideInProgress);
        }
    }

    @Override
    public void onComplete() {
        FragmentRidesCardBinding cardBinding = this.binding;
        if (cardBinding != null) {
            cardBinding.setLoading(true);
            Ride ride = new Ride();
            Activity activity = getActivity();
            if (activity != null) {
                // Posted to the UI thread, while the fields below are set directly on the calling
                // thread.
                activity.runOnUiThread(() -> showDummyDistance(cardBinding, this));
            }
            ride.setStartDate(Calendar.getInstance().getTime());
            Date startDate = ride.getStartDate();
            if (startDate != null) {
                TextView textView = cardBinding.emptyRideCard.dateTxtView;
                AppHelper appHelper = AppHelper.INSTANCE;
                Context requireContext = requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                textView.setText(appHelper.formatDate(requireContext, R.string.date_pattern, startDate));
            }
            // One built name drives the Ride name, the text view and the icon, so the three stay
            // consistent.
            String rideName = new RideService().buildRideName(ride);
            AppHelper nameHelper = AppHelper.INSTANCE;
            Context context = cardBinding.emptyRideCard.rideNameTxtView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "emptyRideCard.rideNameTxtView.context");
            ride.setName(nameHelper.getLocalizedString(rideName, context));
            TextView rideNameView = cardBinding.emptyRideCard.rideNameTxtView;
            Context nameViewContext = rideNameView.getContext();
            Intrinsics.checkNotNullExpressionValue(nameViewContext, "emptyRideCard.rideNameTxtView.context");
            rideNameView.setText(nameHelper.getLocalizedString(rideName, nameViewContext));
            AppCompatImageView appCompatImageView = cardBinding.emptyRideCard.rideImgView;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "emptyRideCard.rideImgView");
            nameHelper.setRideTypeIcon(rideName, appCompatImageView);
        }
        // Runs even with no binding, so the shimmer is off after an empty result.
        setLoading(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSharedElementEnterTransition(TransitionInflater.from(getContext()).inflateTransition(android.R.transition.slide_top));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = FragmentRidesCardBinding.inflate(inflater, container, false);
        FragmentRidesCardBinding inflatedBinding = this.binding;
        if (inflatedBinding == null) {
            return null;
        }
        return inflatedBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        setLoading(false);
        RideListPresenter ridePresenter = this.presenter;
        if (ridePresenter != null) {
            ridePresenter.detachView();
        }
    }

    @Override
    public void onError(Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        setLoading(false);
        t.printStackTrace();
    }

    @Override
    public void onStart() {
        super.onStart();
        RideListPresenter ridePresenter = this.presenter;
        if (ridePresenter != null) {
            ridePresenter.attach(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        setLoading(false);
        RideListPresenter ridePresenter = this.presenter;
        if (ridePresenter != null) {
            ridePresenter.detachView();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Orientation 1 is vertical, matching the LinearLayoutManager set below.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireContext(), 1);
        Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.dashboard_divider);
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable);
        }
        this.presenter = new RideListPresenter();
        this.adapter = new RideAdapter(this.rides, this);
        FragmentRidesCardBinding filterBinding = this.binding;
        if (filterBinding != null) {
            filterBinding.setFilterState(this);
        }
        FragmentRidesCardBinding cardBinding = this.binding;
        if (cardBinding != null) {
            Bundle arguments = getArguments();
            boolean fromLocationArg = true;
            if (arguments != null) {
                fromLocationArg = arguments.getBoolean("from_location");
            }
            this.fromLocation = fromLocationArg;
            // Only a fragment opened with from_location false gets the alternative empty-card
            // description.
            if (!fromLocationArg) {
                cardBinding.emptyRideCard.descriptionTxtView.setText(getString(R.string.empty_ride_card_description_paag));
            }
            cardBinding.setLoading(false);
            // The binding's loading flag is cleared, while the fragment's own setLoading(true)
            // raises the empty flag and starts the shimmer.
            setLoading(true);
            RecyclerView ridesList = cardBinding.ridesList;
            ridesList.setHasFixedSize(true);
            ridesList.setLayoutManager(new LinearLayoutManager(ridesList.getContext()));
            ridesList.addItemDecoration(dividerItemDecoration);
            ridesList.setAdapter(this.adapter);
        }
    }

    @Override
    public void onPositionChanged(int position) {
        FragmentManager supportFragmentManager;
        FragmentActivity activity = getActivity();
        if (!(activity == null || (supportFragmentManager = activity.getSupportFragmentManager()) == null)) {
            DashboardScreen dashboard = supportFragmentManager.findFragmentByTag("com.privalio.BikeDashboardFragment") == null ? DashboardScreen.RideDashBoard : DashboardScreen.BikeDashBoard;
            LevelUtil.Companion levelCompanion = LevelUtil.Companion;
            FragmentActivity requireActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            levelCompanion.navigateToFragment(requireActivity, RideDetailsFragment.Companion.newInstance(position, dashboard), "com.privalio.component.ride.fragment.RideDetailsFragment", null, R.id.level_container);
        }
    }

    @Override
    public void onEmpty() {
        ToggleCallback toggleCallback = dashboardListener;
        if (toggleCallback != null) {
            toggleCallback.onToggled(true);
        }
    }
}
