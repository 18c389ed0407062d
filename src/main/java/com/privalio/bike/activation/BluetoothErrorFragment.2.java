package com.privalio.bike.activation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.privalio.base.BaseFragment;
import com.privalio.binding.FragmentBluetoothTroubleshootingBinding;
import com.privalio.bluetooth.onboarding.BluetoothFragmentNavigator;
import com.privalio.bike.register.view.BikeCloseView;
import com.privalio.helpers.AppHelper;
import com.privalio.analytics.Analytics;
import com.privalio.bluetooth.ConnectivityCheckTask;
import com.stella.stella.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bluetooth troubleshooting screen. Leaving it goes through the parent fragment's child fragment
 * manager, so it has to be hosted as a child fragment.
 */
public final class BluetoothErrorFragment extends BaseFragment<Object> implements BikeCloseView {
    public static final Companion companion = new Companion(null);
    private FragmentBluetoothTroubleshootingBinding binding;

    private final void bindListeners() {
        FragmentBluetoothTroubleshootingBinding fragmentBluetoothTroubleshootingBinding = this.binding;
        if (fragmentBluetoothTroubleshootingBinding != null) {
            fragmentBluetoothTroubleshootingBinding.setBluetoothStatus(this);
            fragmentBluetoothTroubleshootingBinding.footerSection.setListener(this);
        }
    }

    /**
     * Opened from the dashboard without a parent fragment, closing does nothing. Outside the
     * dashboard it goes back to the permission request.
     */
    @Override
    public void onClose() {
        FragmentManager childFragmentManager;
        if (BleContainerFragment.FACTORY.isFromDashboard()) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null && (childFragmentManager = parentFragment.getChildFragmentManager()) != null) {
                childFragmentManager.g1(null, 1);
                return;
            }
            return;
        }
        BluetoothFragmentNavigator.INSTANCE.requestBluetoothPermission(this);
    }

    /**
     * The connectivity result decides the next step. On TRUE, a fragment is added to the
     * activity's ble_container. On false or null, the no-internet notice is shown, but only if the
     * fragment is still attached.
     */
    @Override
    public void requestBluetoothPermission() {
        new ConnectivityCheckTask(new ConnectivityCheckTask.ResultListener() {
            @Override
            public void onResult(Boolean bool) {
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    AppHelper appHelper = AppHelper.instance;
                    FragmentActivity requireActivity = BluetoothErrorFragment.this.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    AppHelper.addFragment$default(appHelper, requireActivity, R.id.ble_container, 0, 4, null);
                    return;
                }
                FragmentActivity activity = BluetoothErrorFragment.this.getActivity();
                if (activity != null) {
                    AppHelper.instance.showNoInternet(activity);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        FragmentBluetoothTroubleshootingBinding inflated = FragmentBluetoothTroubleshootingBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = inflated;
        return inflated == null ? null : inflated.u();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Analytics.INSTANCE.logScreenView("bikeCreate.bluetoothError");
        // The retry button gets the cancel label only in the dashboard flow. This is set before
        // the listeners are bound.
        if (BleContainerFragment.FACTORY.isFromDashboard()) {
            FragmentBluetoothTroubleshootingBinding fragmentBluetoothTroubleshootingBinding = this.binding;
            Button button = null;
            if (fragmentBluetoothTroubleshootingBinding != null) {
                button = fragmentBluetoothTroubleshootingBinding.retryButton;
            }
            if (button != null) {
                button.setText(getString(R.string.cancel_detail_changes));
            }
        }
        bindListeners();
    }

    @Override
    public void showBluetoothSearching() {
        FragmentManager childFragmentManager;
        Fragment parentFragment = getParentFragment();
        // Without a parent fragment, this does nothing. The tag is matched as the literal string
        // given here.
        if (parentFragment != null && (childFragmentManager = parentFragment.getChildFragmentManager()) != null) {
            childFragmentManager.g1("com.privalio.component.bikeregister.fragment.BluetoothSearchingFragment", 0);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final BluetoothErrorFragment create() {
            BluetoothErrorFragment bluetoothErrorFragment = new BluetoothErrorFragment();
            bluetoothErrorFragment.setArguments(new Bundle());
            return bluetoothErrorFragment;
        }
    }
}
