/*
 * Runs the Bluetooth bike search screen and turns its outcomes into navigation through
 * BluetoothFragmentNavigator. Every onResume creates, attaches and starts a new
 * BleOnboardingPresenter, and onPause detaches it, so the presenter is bound only while the screen
 * is resumed. The presenter reports back through the PhotoStepView methods: onNext when no bike is
 * found, showCamera when there are too many bikes and showGallery to leave. Each of these stops
 * the search first. searchAttempts tells a first empty search from a repeated one.
 */
package com.privalio.bike.activation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.privalio.activity.DashboardActivity;
import com.privalio.base.BackHandler;
import com.privalio.base.BaseFragment;
import com.privalio.base.ViewPresenter;
import com.privalio.binding.FragmentBluetoothSearchBinding;
import com.privalio.bikeregister.model.BikeSearchResult;
import com.privalio.bluetooth.onboarding.BluetoothFragmentNavigator;
import com.privalio.bike.activation2.BleOnboardingPresenter;
import com.privalio.bike.register.view.PhotoStepView;
import com.privalio.analytics.Analytics;
import com.stella.stella.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchBikeFragment extends BaseFragment<Object> implements PhotoStepView, BackHandler {
    public static final Companion companion = new Companion(null);
    private FragmentBluetoothSearchBinding binding;
    /**
     * Replaced in each onResume; an instance detached in onPause is not reused.
     */
    private BleOnboardingPresenter presenter;
    /**
     * Counts onNext calls over this fragment instance; it is not saved to the arguments or the
     * state bundle, so a new instance starts again at 0.
     */
    private int searchAttempts;

    @Override
    public void showGallery() {
        FragmentManager supportFragmentManager;
        BleOnboardingPresenter bleOnboardingPresenter = this.presenter;
        if (bleOnboardingPresenter != null) {
            bleOnboardingPresenter.stopSearch();
        }
        FragmentActivity activity = getActivity();
        if (activity != null && (supportFragmentManager = activity.getSupportFragmentManager()) != null) {
            supportFragmentManager.popBackStack();
        }
    }

    @Override
    public void showCamera() {
        BleOnboardingPresenter bleOnboardingPresenter = this.presenter;
        if (bleOnboardingPresenter != null) {
            bleOnboardingPresenter.stopSearch();
        }
        // Reports the many-bikes result as a search error after the search is stopped.
        BluetoothFragmentNavigator.INSTANCE.showSearchError(this, BikeSearchResult.ManyBikes, false);
    }

    @Override
    public void onCancel() {
        FragmentManager supportFragmentManager;
        // Same branch as the connect screen's onSave: from the dashboard the whole back stack is
        // popped, and otherwise Bluetooth permission is requested.
        if (BleContainerFragment.FACTORY.checkFromDashboard()) {
            FragmentActivity activity = getActivity();
            if (activity != null && (supportFragmentManager = activity.getSupportFragmentManager()) != null) {
                supportFragmentManager.popBackStack(null, 1);
            }
            return;
        }
        BluetoothFragmentNavigator.INSTANCE.requestBluetoothPermission(this);
    }

    @Override
    public void onSkip() {
        // Skips the search result and goes to the navigator's next step.
        BluetoothFragmentNavigator.INSTANCE.showNextStep(this, false);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        FragmentBluetoothSearchBinding inflated = FragmentBluetoothSearchBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = inflated;
        return inflated == null ? null : inflated.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter from the last onResume again; on the usual lifecycle onPause has
        // already detached it once.
        ViewPresenter bleOnboardingPresenter = this.presenter;
        if (bleOnboardingPresenter != null) {
            bleOnboardingPresenter.detachView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the attach in onResume, so each presenter is bound only while the screen is
        // resumed.
        ViewPresenter bleOnboardingPresenter = this.presenter;
        if (bleOnboardingPresenter != null) {
            bleOnboardingPresenter.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh presenter per resume means that coming back from another screen starts a new
        // search.
        BleOnboardingPresenter bleOnboardingPresenter = new BleOnboardingPresenter();
        this.presenter = bleOnboardingPresenter;
        if (bleOnboardingPresenter != null) {
            bleOnboardingPresenter.attachView(this);
        }
        BleOnboardingPresenter bleOnboardingPresenter2 = this.presenter;
        if (bleOnboardingPresenter2 != null) {
            bleOnboardingPresenter2.startSearch();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Analytics.INSTANCE.logScreenView("bikeCreate.searchBluetoothBike");
        FragmentBluetoothSearchBinding fragmentBluetoothSearchBinding = this.binding;
        if (fragmentBluetoothSearchBinding != null) {
            // This checks the host activity type, not
            // BleContainerFragment.FACTORY.checkFromDashboard() as the other onboarding screens do.
            // The two checks can disagree.
            if (getActivity() instanceof DashboardActivity) {
                // Gives the retry button the cancel-changes label when the host activity is the
                // dashboard.
                fragmentBluetoothSearchBinding.retryButton.setText(getString(R.string.cancel_detail_changes));
            }
            fragmentBluetoothSearchBinding.setViewState(this);
            fragmentBluetoothSearchBinding.setSearchText(getString(R.string.onb_body_searching_in_progress));
            // The pending bindings run first, so they do not clear the title set next.
            fragmentBluetoothSearchBinding.executePendingBindings();
            fragmentBluetoothSearchBinding.emptyState.title.setText(getString(R.string.onb_title_searching_in_progress));
            fragmentBluetoothSearchBinding.searchAnimation.setAnimation(R.raw.searching_bike);
        }
    }

    @Override
    public void onNext() {
        BleOnboardingPresenter bleOnboardingPresenter = this.presenter;
        if (bleOnboardingPresenter != null) {
            bleOnboardingPresenter.stopSearch();
        }
        // With 0 earlier attempts the first call shows NoBike and raises the count to 1, so the
        // second and later calls show StillNoBikesFound.
        if (this.searchAttempts > 0) {
            BluetoothFragmentNavigator.INSTANCE.showSearchError(this, BikeSearchResult.StillNoBikesFound, false);
        } else {
            BluetoothFragmentNavigator.INSTANCE.showSearchError(this, BikeSearchResult.NoBike, false);
        }
        // Incremented after navigating, so the check above sees only the count of earlier calls.
        this.searchAttempts++;
    }

    @Override
    public boolean handleBackPressed() {
        // The entry is popped before the search is stopped; requireActivity throws if the fragment
        // is detached.
        requireActivity().getSupportFragmentManager().popBackStack();
        BleOnboardingPresenter bleOnboardingPresenter = this.presenter;
        if (bleOnboardingPresenter != null) {
            bleOnboardingPresenter.stopSearch();
        }
        // Reports the back press as handled in every case.
        return true;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Builds the fragment with an empty arguments bundle, so no state is passed in.
         */
        public final SearchBikeFragment create() {
            SearchBikeFragment searchBikeFragment = new SearchBikeFragment();
            searchBikeFragment.setArguments(new Bundle());
            return searchBikeFragment;
        }
    }
}
