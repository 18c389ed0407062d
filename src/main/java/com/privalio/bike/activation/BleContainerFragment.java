/*
 * Hosts the Bluetooth onboarding screens in a child container and records in a static flag whether
 * the flow was opened from the dashboard. On view creation it copies the FROM_DASHBOARD argument
 * into that flag. If the container is still empty, it puts the permission screen there. The child
 * screens read the flag through Factory.checkFromDashboard, with no reference to the host, so each
 * new host view overwrites the value every screen sees.
 */
package com.privalio.bike.activation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privalio.base.BaseFragment;
import com.privalio.binding.FragmentBleOnboardingBinding;
import com.privalio.bikeregister.model.RequiredSetting;
import com.stella.stella.R;

public final class BleContainerFragment extends BaseFragment<Object> {

    /**
     * Null until onCreateView runs; onCreateView returns a null view if inflation gave no binding.
     */
    private FragmentBleOnboardingBinding binding;
    // Read by the child screens to decide how closing the flow behaves
    private static boolean fromDashboard;

    public static final boolean isFromDashboard() {
        return fromDashboard;
    }

    public static final Factory FACTORY = new Factory();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = this.getArguments();
        // A fragment with no arguments counts as not opened from the dashboard.
        fromDashboard = arguments != null ? arguments.getBoolean("FROM_DASHBOARD") : false;
        // After recreation the child manager restores its own fragments, so this check keeps a
        // second permission screen from being stacked on top.
        if (this.getChildFragmentManager().findFragmentById(R.id.ble_container) == null) {
            // The entry goes on the child back stack under the permission screen's name.
            // commitAllowingStateLoss does not throw if the state has already been saved.
            this.getChildFragmentManager().beginTransaction()
                    .replace(R.id.ble_container,
                    BluetoothPermissionFragment.FACTORY.newInstance(RequiredSetting.Permission))
                    .addToBackStack("com.privalio.component.bikeregister.fragment.BluetoothPermissionFragment")
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = FragmentBleOnboardingBinding.inflate(inflater, container, false);
        FragmentBleOnboardingBinding onboardingBinding = this.binding;
        return onboardingBinding != null ? onboardingBinding.getRoot() : null;
    }

    public static final class Factory {
        /**
         * Returns the static value written by the latest host's onViewCreated, not a value tied to
         * one host instance.
         */
        public final boolean checkFromDashboard() {
            return isFromDashboard();
        }

        /**
         * The flag only changes once the new fragment's view is created, not when this method
         * returns.
         */
        public final BleContainerFragment newInstance(boolean fromDashboard) {
            BleContainerFragment fragment = new BleContainerFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("FROM_DASHBOARD", fromDashboard);
            fragment.setArguments(bundle);
            return fragment;
        }

        private Factory() {
        }
    }

}
