/*
 * Shows why a finished ride was flagged. It reads a ride id and an origin flag from its arguments,
 * asks RideLoadViewModel to load that ride, and observes the ride's LiveData to choose a message
 * and add warning-box child fragments. The binding must be inflated in onCreateView before
 * onViewCreated runs, because every later step silently does nothing while it is null. Button
 * callbacks arrive through RideActionCallbacks: onActionStarted toggles the dismissed state, and
 * onActionFinished pops this screen and, when opened from progress, opens the ride summary.
 */
package com.privalio.ride.issues;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;

import com.privalio.base.BaseFragment;
import com.privalio.binding.FragmentRideWarningBinding;
import com.privalio.ride.update.RideActionCallbacks;
import com.privalio.component.phoneasgps.fragment.RideWarningBoxFragment;
import com.privalio.component.phoneasgps.model.RideIssueType;
import com.privalio.ride.viewmodel.RideLoadViewModel;
import com.privalio.ridelist.model.DashboardScreen;
import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.helpers.AppHelper;
import com.privalio.analytics.Analytics;
import com.privalio.level.LevelUtil;
import com.privalio.util.views.SpannableFormatter;
import com.stella.stella.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class RideIssuesFragment extends BaseFragment<Object> implements RideActionCallbacks {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }


        /**
         * The two keys written here must match the ones read back in onViewCreated; nothing else
         * passes the ride id in.
         */
        public final RideIssuesFragment newInstance(boolean fromProgress, int rideId) {
            RideIssuesFragment fragment = new RideIssuesFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("WARNING_RIDE_ID", rideId);
            bundle.putBoolean("FROM_PROGRESS", fromProgress);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    /**
     * Null only when the fragment has no arguments; with arguments but no stored id, Bundle.getInt
     * yields 0 and ride 0 is requested.
     */
    private Integer warningRideId;
    private boolean fromProgress;
    private FragmentRideWarningBinding binding;
    private final Lazy viewModel$delegate;

    /**
     * The view model is scoped to this fragment itself: one shared lazy owner, unsynchronized,
     * feeds both the store and the factory provider, and the view model is only created on the
     * first getViewModel call.
     */
    public RideIssuesFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RideLoadViewModel.class), new ViewModelStoreProvider(ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
    }


    // Error mask: 1 = GPS issue, 2 = Bluetooth issue, 3 = both
    private final void applyRideErrors(Ride ride) {
        // Mask 3 adds both boxes, Bluetooth first; a null mask adds none.
        Integer it = ride.getErrorMask();
        if (it != null && it.intValue() == 1) {
            showIssueBox(RideIssueType.GpsIssue);
        }
        Integer it2 = ride.getErrorMask();
        if (it2 != null && it2.intValue() == 2) {
            showIssueBox(RideIssueType.BluetoothIssue);
        }
        Integer it3 = ride.getErrorMask();
        if (it3 != null && it3.intValue() == 3) {
            showIssueBox(RideIssueType.BluetoothIssue);
            showIssueBox(RideIssueType.GpsIssue);
        }
        // The short-ride check is independent of the mask, so a mask-1 ride of 50 units gets both
        // a GPS box and a short-ride box, while exactly 100.0 gets no short box.
        if (ride.getDistanceTraveled() < 100.0d) {
            showIssueBox(RideIssueType.ShortRide);
        }
    }

    /**
     * Needs the binding from onCreateView; if it is null, no observer is registered and the screen
     * never reacts to the ride.
     */
    private final void observeRide() {
        FragmentRideWarningBinding it = this.binding;
        if (it != null) {
            RideLoadViewModel viewModel = getViewModel();
            if (viewModel != null) {
                LiveData<Ride> rideData = viewModel.getRide();
                if (rideData != null) {
                    // Tying the observer to the view lifecycle drops it when the view is
                    // destroyed, so the binding captured here is never touched afterwards.
                    rideData.observe(getViewLifecycleOwner(), ride -> onRideLoaded(it, this, ride));
                }
            }
        }
    }


    /**
     * Picks one of five outcomes from mask and distance; the value 8 hides a view (GONE) and 0
     * shows it (VISIBLE).
     */
    private static final void onRideLoaded(FragmentRideWarningBinding this_apply, RideIssuesFragment this$0, Ride it) {
        int messageId;
        Integer errorMask = it.getErrorMask();
        // A clean ride longer than 100 leaves the screen untouched, keeping the message and the
        // dismissed state set in onViewCreated.
        if (errorMask != null && errorMask.intValue() == 0 && it.getDistanceTraveled() > 100.0d) {
            return;
        } else {
            Integer errorMask2 = it.getErrorMask();
            if (errorMask2 != null && errorMask2.intValue() == 0 && it.getDistanceTraveled() < 100.0d) {
                this_apply.setDismissed(Boolean.TRUE);
                this_apply.label4.setVisibility(8);
                this_apply.label3.setVisibility(8);
                messageId = R.string.track_ride_completed_short_description;
            } else {
                Integer errorMask3 = it.getErrorMask();
                // Single-issue layouts apply only above 100; a mask-1 ride of exactly 100.0, a
                // mask-3 ride, a null mask, or mask 0 at exactly 100.0 all fall through to the
                // multi-issue branch.
                if (errorMask3 == null || errorMask3.intValue() != 1 || !(it.getDistanceTraveled() > 100.0d)) {
                    Integer errorMask4 = it.getErrorMask();
                    if (errorMask4 == null || errorMask4.intValue() != 2 || !(it.getDistanceTraveled() > 100.0d)) {
                        this_apply.label3.setVisibility(8);
                        this_apply.setDismissed(Boolean.FALSE);
                        this_apply.label4.setVisibility(8);
                        Ride ride = it;
                        // In that branch, boxes come only from applyRideErrors; for mask 0 at
                        // exactly 100.0 it adds none, leaving only the multi description.
                        this$0.applyRideErrors(ride);
                        messageId = R.string.track_ride_completed_multi_description;
                    } else {
                        this_apply.label3.setVisibility(0);
                        this_apply.label4.setText(this$0.getString(R.string.track_ride_completed_why_ble));
                        messageId = R.string.track_ride_completed_ble_description;
                    }
                } else {
                    this_apply.label3.setVisibility(0);
                    this_apply.label4.setText(this$0.getString(R.string.track_ride_completed_why_gps));
                    messageId = R.string.track_ride_completed_gps_description;
                }
            }
        }
        this_apply.setMessage(this$0.getString(messageId));
    }

    /**
     * Each issue type goes into its own container and is tagged with the box factory tag plus the
     * type. BluetoothIssue, and any type not listed, lands in the Bluetooth box.
     */
    private final void showIssueBox(RideIssueType type) {
        RideWarningBoxFragment fragment;
        switch (type) {
            case ShortRide:
                fragment = RideWarningBoxFragment.FACTORY.newInstance(getString(R.string.track_ride_completed_multi_short), getString(R.string.track_ride_completed_why_short));
                AppHelper.INSTANCE.addChildFragment(this, getActivity(), R.id.shortRideIssueBox, fragment, RideWarningBoxFragment.FACTORY.getTag() + type);
                return;
            case GpsIssue:
                fragment = RideWarningBoxFragment.FACTORY.newInstance(getString(R.string.track_ride_completed_multi_gps), getString(R.string.track_ride_completed_why_gps));
                AppHelper.INSTANCE.addChildFragment(this, getActivity(), R.id.gpsIssueBox, fragment, RideWarningBoxFragment.FACTORY.getTag() + type);
                return;
            default:
                fragment = RideWarningBoxFragment.FACTORY.newInstance(getString(R.string.track_ride_completed_multi_ble), getString(R.string.track_ride_completed_why_ble));
                AppHelper.INSTANCE.addChildFragment(this, getActivity(), R.id.bluetoothIssueBox, fragment, RideWarningBoxFragment.FACTORY.getTag() + type);
                return;
        }
    }

    private final RideLoadViewModel getViewModel() {
        return (RideLoadViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onActionStarted() {
        FragmentRideWarningBinding it = this.binding;
        if (it != null) {
            // A null dismissed value counts as not true, so the first toggle from null sets it to
            // true.
            it.setDismissed(!Intrinsics.areEqual((Object) it.getDismissed(), (Object) Boolean.TRUE));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated without attaching to the container; the fragment machinery
        // attaches the returned root.
        FragmentRideWarningBinding surroundingFragment = FragmentRideWarningBinding.inflate(inflater, container, false);
        this.binding = surroundingFragment;
        if (surroundingFragment != null) {
            LevelUtil.Companion companion = LevelUtil.Companion;
            View root = surroundingFragment.getRoot();
            if (root != null) {
                // the last three arguments are the defaults: no level, no offset, no back action
                LevelUtil.Companion.setLevel(root, requireActivity(), R.id.titleTextView, null, false, null);
            }
        }
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding != null) {
            return viewDataBinding.getRoot();
        }
        // Returning null here means the fragment has no view, and onViewCreated would not be
        // called.
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        CharSequence string;
        super.onViewCreated(view, savedInstanceState);
        Analytics.INSTANCE.logScreenView("paag.error");
        Bundle arguments = getArguments();
        Integer num = null;
        // The ride id is read only here, so it must be present in the arguments before the view is
        // created.
        this.warningRideId = arguments != null ? Integer.valueOf(arguments.getInt("WARNING_RIDE_ID")) : null;
        Bundle arguments2 = getArguments();
        boolean z = false;
        if (arguments2 != null) {
            z = arguments2.getBoolean("FROM_PROGRESS");
        }
        this.fromProgress = z;
        Integer it = this.warningRideId;
        if (it != null) {
            num = Integer.valueOf(it.intValue());
        }
        if (num != null) {
            int it2 = num.intValue();
            RideLoadViewModel viewModel = getViewModel();
            if (viewModel != null) {
                // The load is requested before observing; LiveData still delivers the latest value
                // once the observer in observeRide becomes active.
                viewModel.loadRide(it2);
            }
        }
        FragmentRideWarningBinding it3 = this.binding;
        if (it3 != null) {
            TextView textView = it3.label3;
            // underline the text
            textView.setPaintFlags(textView.getPaintFlags() | 8);
            // Starts dismissed until the observer decides otherwise from the loaded ride.
            it3.setDismissed(Boolean.TRUE);
            // Passes this fragment to the layout as the receiver of the start and finish actions.
            it3.setRide(this);
            TextView textView2 = it3.label2;
            String string2 = getString(R.string.track_ride_issues_title);
            int intValue = R.color.brand;
            Context requireContext = requireContext();
            // Colour markup in the title string is rendered in the brand colour from resources.
            textView2.setText(SpannableFormatter.parseColorMarkup(string2, ContextCompat.getColor(requireContext, intValue)));
            TextView textView3 = it3.subtitleText;
            // The button text follows the origin: opened from progress it continues, otherwise it
            // just closes.
            if (this.fromProgress) {
                string = getString(R.string.track_ride_completed_button);
            } else {
                string = getString(R.string.general_btn_close);
            }
            textView3.setText(string);
        }
        observeRide();
    }

    @Override
    public void onActionFinished() {
        // Does nothing unless both the ride id and the binding exist and the fragment is still
        // attached to an activity.
        Integer num = this.warningRideId;
        if (num != null) {
            int rideId = num.intValue();
            if (this.binding != null) {
                FragmentActivity it = getActivity();
                if (it != null) {
                    // The back stack is popped first, so the summary is placed after this screen
                    // has been removed.
                    it.getSupportFragmentManager().popBackStack();
                    if (this.fromProgress) {
                        LevelUtil.Companion companion = LevelUtil.Companion;
                        // the level is left at its default; the fragment goes into R.id.container
                        LevelUtil.Companion.navigateToFragment(it, RideSummaryFragment.Companion.newInstance(rideId, DashboardScreen.RideDashBoard, false), "com.privalio.component.phoneasgps.fragment.RideSummaryFragment", null, R.id.container);
                    }
                }
            }
        }
    }
}
