/*
 * Walks the user through one Bluetooth prerequisite, chosen by the RequiredSetting argument.
 * Permission mode requests the scan, connect and fine-location permissions, and SwitchOn mode asks
 * the system to enable Bluetooth. showServerError launches the request that matches the mode. The
 * launchers registered in the constructor deliver the results back to static handlers that update
 * this fragment. Each onResume rebuilds the texts from fragmentType and uses the pendingResume
 * flag to pop this screen once after Bluetooth was enabled. Closing and back handling depend on
 * BleContainerFragment's static dashboard flag and on the host activity's class.
 */
package com.privalio.bike.activation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;

import com.privalio.activity.DashboardActivity;
import com.privalio.activity.MainActivity;
import com.privalio.base.BackHandler;
import com.privalio.base.BaseFragment;
import com.privalio.binding.BluetoothPermissionBinding;
import com.privalio.bikeregister.model.RequiredSetting;
import com.privalio.bluetooth.onboarding.BluetoothFragmentNavigator;
import com.privalio.bike.activation2.ServicePresenter;
import com.privalio.bike.register.view.BikeOptionsView;
import com.privalio.analytics.Analytics;
import com.privalio.util.views.AnimationHelper;
import com.privalio.util.views.SpannableFormatter;
import com.stella.stella.R;

import java.util.Map;
import java.util.Objects;

public final class BluetoothPermissionFragment extends BaseFragment<Object> implements BikeOptionsView, BackHandler {
    private BluetoothPermissionBinding binding;
    /**
     * Null until onViewCreated, and Permission when the argument is missing; both showServerError
     * and updateStateView do nothing while it is null.
     */
    private RequiredSetting fragmentType;
    /**
     * Set only when the enable-Bluetooth request returns OK. onResume consumes it once.
     */
    private boolean pendingResume;
    /**
     * Both launchers are registered in the constructor because registerForActivityResult has to be
     * called before the fragment is created.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher;

    private ActivityResultLauncher<Intent> enableBluetoothLauncher;
    private ServicePresenter presenter = new ServicePresenter();
    public static final BluetoothPermissionFragment.Factory FACTORY = new BluetoothPermissionFragment.Factory();

    @Override
    public void setPrivacyAccepted(boolean accepted) {
        if (!accepted)
            {
            FragmentManager manager;
            FragmentActivity activity = this.getActivity();
            if (activity != null && (manager = activity.getSupportFragmentManager()) != null) {
                int container = this.getActivity() instanceof MainActivity ? R.id.cnt_bike_registration_container : R.id.level_container;
                (new AnimationHelper()).replaceFragmentFromRight(manager, container,
                        FACTORY.newInstance(RequiredSetting.SwitchOn),
                        "com.privalio.component.bikeregister.fragment.BluetoothPermissionFragment", true);
            }

        } else {
            BluetoothFragmentNavigator.INSTANCE.showBluetoothConnect(this, false);
        }
    }


    @Override
    public void setBlocked(boolean blocked) {
        if (blocked) {
            BluetoothPermissionBinding permissionBinding = this.binding;
            if (permissionBinding != null && this.fragmentType == RequiredSetting.Permission) {
                permissionBinding.setButtonText(this.getString(R.string.onb_btn_continue));
                return;
            }
        }

    }

    @Override
    public void showServerError() {
        RequiredSetting type = this.fragmentType;
        if (type != null) {
            switch (type) {
                case Permission:
                    BluetoothPermissionBinding permissionBinding = this.binding;
                    // The mode is told apart by comparing the rendered button text, so setBlocked
                    // and updateStateView decide which branch runs.
                    if (Objects.equals(permissionBinding != null ? permissionBinding.getButtonText() : null,
                            this.getString(R.string.onb_btn_give_permission))) {
                        permissionLauncher.launch(new String[]{"android.permission.BLUETOOTH_SCAN",
                                "android.permission.BLUETOOTH_CONNECT",
                                "android.permission.ACCESS_FINE_LOCATION"});
                    } else {
                        this.presenter.checkService(this.requireContext());
                    }
                    return;
                case SwitchOn:
                    Intent enableBtIntent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                    // The result arrives in onEnableBluetoothResult; a null fragmentType reaches
                    // neither case.
                    enableBluetoothLauncher.launch(enableBtIntent);
                    return;
            }
        }

    }

    @Override
    public void showNetworkError() {
        // Shares onClose's exit path.
        this.onClose();
    }

    @Override
    public void onClose() {
        FragmentManager manager;
        if (BleContainerFragment.FACTORY.checkFromDashboard()) {
            // Opened from the dashboard: leave the whole onboarding flow
            FragmentActivity activity = this.getActivity();
            if (activity != null && (manager = activity.getSupportFragmentManager()) != null) {
                // Flag 1 with a null name pops every entry on the activity's back stack.
                manager.popBackStack((String) null, 1);
            }

        } else {
            // Outside the dashboard flow, closing goes back to the permission request.
            BluetoothFragmentNavigator.INSTANCE.requestBluetoothPermission(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = BluetoothPermissionBinding.inflate(inflater, container, false);
        View root = binding != null ? binding.getRoot() : null;
         return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentManager manager;
        if (this.pendingResume) {
            // Bluetooth was switched on: drop this screen from the container's back stack
            Fragment parent = this.getParentFragment();
            if (parent != null && (manager = parent.getChildFragmentManager()) != null) {
                // popBackStack only enqueues the pop, so the rest of onResume still runs on this
                // fragment.
                manager.popBackStack();
            }

            // Cleared so the pop happens once per enable result.
            this.pendingResume = false;
        }

        // Runs on every resume, which rewrites the button label and body text set earlier.
        this.updateStateView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.INSTANCE.logScreenView("bikeCreate.bluetoothPermission");
        this.presenter.attachView(this);
        Bundle arguments = this.getArguments();
        String typeName = arguments != null ? arguments.getString("fragment_type") : null;
        RequiredSetting type;
        if (typeName != null) {
            // Throws IllegalArgumentException for a name that is not a RequiredSetting constant.
            type = RequiredSetting.valueOf(typeName);
        } else {
            type = RequiredSetting.Permission;
        }

        this.fragmentType = type;
        if (BleContainerFragment.FACTORY.checkFromDashboard()) {
            BluetoothPermissionBinding permissionBinding = this.binding;
            Button backButton = permissionBinding != null ? permissionBinding.backButton : null;
            if (backButton != null) {
                backButton.setText(this.getString(R.string.cancel_detail_changes));
            }
        }

        this.presenter.checkServiceAlt(this.requireContext());
        // Called on each view creation; the call itself returns early under DashboardActivity.
        this.markBleOnboardingStarted();
    }

    @Override
    public boolean handleBackPressed() {
        boolean handled;
        FragmentManager manager;
        if (this.fragmentType != RequiredSetting.Permission || this.getActivity() instanceof DashboardActivity) {
            handled = true;
            if (this.getActivity() != null) {
                Fragment parent = this.getParentFragment();
                if (parent != null && (manager = parent.getChildFragmentManager()) != null) {
                    manager.popBackStack();
                }

                Activity activity = this.getActivity();
                if (activity != null) {
                    activity.overridePendingTransition(R.anim.no_change, R.anim.slide_down);
                }
            }

            return handled;
        } else {
            handled = false;
            return handled;
        }
    }

    private final void updateStateView() {
        BluetoothPermissionBinding permissionBinding = this.binding;
        if (permissionBinding != null) {
            permissionBinding.setListener(this);
            permissionBinding.toolbar.setListener(this);
            RequiredSetting type = this.fragmentType;
            if (type != null) {
                switch (type) {
                    case Permission:
                        permissionBinding.setBodyText(this.getString(R.string.onb_body_super_smart));
                        TextView permissionTitleView = permissionBinding.header.subtitleText;
                        String permissionTitle = this.getString(R.string.onb_title_super_smart);
                        permissionTitleView.setText(SpannableFormatter.parseColorMarkup(permissionTitle,
                                ContextCompat.getColor(this.requireContext(), R.color.brand)));
                        permissionBinding.setButtonText(this.getString(R.string.onb_btn_give_permission));
                        // 0 is View.VISIBLE and 8 is View.GONE: the permission view replaces the
                        // animation in this mode.
                        permissionBinding.permissionView.setVisibility(0);
                        permissionBinding.animationView.setVisibility(8);
                        return;
                    case SwitchOn:
                        permissionBinding.setBodyText(this.getString(R.string.onb_body_switch_on_bluetooth));
                        TextView switchOnTitleView = permissionBinding.header.subtitleText;
                        String switchOnTitle = this.getString(R.string.onb_title_switch_on_bluetooth);
                        switchOnTitleView.setText(SpannableFormatter.parseColorMarkup(switchOnTitle,
                                ContextCompat.getColor(this.requireContext(), R.color.brand)));
                        permissionBinding.setButtonText(this.getString(R.string.onb_btn_switch_on));
                        // SwitchOn sets the animation but leaves the visibility of permissionView
                        // and animationView unchanged.
                        permissionBinding.animationView.setAnimation(R.raw.ble_switch_on);
                        return;
                }
            }

        }
    }

    private final void markBleOnboardingStarted() {
        if (this.getActivity() instanceof DashboardActivity) {
            return;
        }
        // apply writes to disk asynchronously and reports no failure.
        PreferenceManager.getDefaultSharedPreferences(this.requireContext())
                .edit().putBoolean("in_in_ble_onboarding", true).apply();
    }

    public static final class Factory {
        /**
         * mType must be non-null, because toString is called on it.
         */
        public final BluetoothPermissionFragment newInstance(RequiredSetting mType) {
            BluetoothPermissionFragment fragment = new BluetoothPermissionFragment();
            Bundle bundle = new Bundle();
            bundle.putString("fragment_type", mType.toString());
            fragment.setArguments(bundle);
            return fragment;
        }

        private Factory() {
        }
    }

    public BluetoothPermissionFragment()
    {
        // The lambdas hand this instance to the static result handlers.
        BluetoothPermissionFragment fragment = this;
        this.permissionLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                map -> onPermissionsResult(fragment, map));
        this.enableBluetoothLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onEnableBluetoothResult(fragment, result));
    }

    private static final void onEnableBluetoothResult(BluetoothPermissionFragment fragment, ActivityResult result) {
        // -1 is Activity.RESULT_OK, which the system's dialog returns without a data intent. A
        // cancelled request leaves the screen unchanged.
        if (result.getResultCode() == -1) {
            // Set before navigating, so the next onResume pops one entry from the parent's child
            // stack.
            fragment.pendingResume = true;
            BluetoothFragmentNavigator.INSTANCE.showBluetoothConnect(fragment, false);
        }
    }

    private static final void onPermissionsResult(BluetoothPermissionFragment fragment, Map<String, Boolean> map) {
        // Any denied permission stops here without feedback. When every permission is granted, or
        // the map is empty, the service check runs.
        if (map.containsValue(Boolean.FALSE)) return;
        fragment.presenter.checkService(fragment.requireContext());

    }
}
