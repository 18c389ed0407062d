/*
 * Drives the dashboard's motor power toggle, together with the digital lock and settings items. A
 * BikeLockPresenter is attached while the view exists, and this fragment is set as
 * BleConnectionManager's session listener. A tap flips the switch and sends the new position
 * through BleConnectionManager.on(). onResume shows the binding's motor status again, and
 * onDestroy detaches the presenter, clears the BLE session listener and removes every callback and
 * message on the manager's main handler.
 */
package com.privalio.bike.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import com.privalio.base.BaseFragment;
import com.privalio.binding.PowerToggleBinding;
import com.privalio.binding.ToggleItemBinding;
import com.privalio.ble.BleConnectionManager;
import com.privalio.ble.BleSessionListener;
import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.level.LevelUtil;
import com.privalio.status.BikeConnectionState;
import com.privalio.bike.contract.Toggleable;
import com.privalio.bike.contract.features.FeaturesUpdateListener;
import com.privalio.bike.presenter2.BikeLockPresenter;
import com.privalio.bike.details.DigitalLockFragment;
import com.stella.stella.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PowerToggleFragment extends BaseFragment<Object> implements FeaturesUpdateListener, BleSessionListener {

    public static final Factory factory = new Factory(null);

    private PowerToggleBinding binding;
    /**
     * The presenter attached in onViewCreated; onViewCreated and onDestroy detach it.
     */
    private BikeLockPresenter subscription;

    /**
     * SwitchedOff gives an unchecked switch and the motor-off text; SwitchedOn gives a checked
     * switch and the motor-on text.
     */
    private final void updateMotorStatus(BikeConnectionState motorStatus) {
        PowerToggleBinding powerToggleBinding = this.binding;
        if (powerToggleBinding != null) {
            ToggleItemBinding toggleItemBinding = powerToggleBinding.motorToggleItem;
            if (toggleItemBinding != null) {
                int i;
                switch (motorStatus) {
                    case SwitchedOff:
                        toggleItemBinding.setChecked(Boolean.FALSE);
                        i = R.string.bike_dashboard_status_motor_off;
                        break;
                    case SwitchedOn:
                        toggleItemBinding.setChecked(Boolean.TRUE);
                        i = R.string.bike_dashboard_status_motor_on;
                        break;
                    // Any other state gives an unchecked switch and the unreachable text, so an
                    // unknown state never shows the motor as on.
                    default:
                        toggleItemBinding.setChecked(Boolean.FALSE);
                        i = R.string.bike_dashboard_status_motor_unreachable;
                        break;
                }
                toggleItemBinding.setStatusText(getString(i));
            }
        }
    }

    /**
     * Opens a new DigitalLockFragment in level_container under its own tag, with a null fourth
     * argument.
     */
    @Override
    public void openDigitalLock() {
        LevelUtil.Companion companion = LevelUtil.Companion;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        LevelUtil.Companion.navigateToFragment(requireActivity, DigitalLockFragment.Companion.newInstance(), "com.privalio.DigitalLockFragment", null, R.id.level_container);
    }

    /**
     * Before onCreateView, and whenever the binding is null, the call is ignored.
     */
    @Override
    public void setToggleChecked(boolean checked) {
        PowerToggleBinding powerToggleBinding = this.binding;
        if (powerToggleBinding != null) {
            powerToggleBinding.setToggleChecked(checked);
        }
    }

    @Override
    public void onToggleClicked() {
        Toggleable toggleable = BikeDashboardFragment.Companion.getFeaturesListener();
        if (toggleable != null) {
            toggleable.setFloatrVisible(true);
        }
        PowerToggleBinding pb = this.binding;
        // With no binding, neither the switch nor BleConnectionManager is touched.
        if (pb == null) {
            return;
        }
        ToggleItemBinding toggleItem = pb.motorToggleItem;
        // The switch is flipped before the command goes out, and on() gets the new position:
        // unchecked becomes checked and true is sent. Loading is raised on the dashboard before
        // the binding check.
        toggleItem.toggleSwitch.setChecked(!toggleItem.toggleSwitch.isChecked());
        SwitchCompat switchCompat = toggleItem.toggleSwitch;
        BleConnectionManager.INSTANCE.on(switchCompat.isChecked());
    }

    /**
     * Only the power-toggle value is taken from the features; the binding decides how it is shown.
     */
    @Override
    public void applyFeatures(BikeFeatures features) {
        Intrinsics.checkNotNullParameter(features, "features");
        PowerToggleBinding powerToggleBinding = this.binding;
        if (powerToggleBinding == null) {
            return;
        }
        powerToggleBinding.setPowerToggle(features.getPowerToggle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = PowerToggleBinding.inflate(inflater, container, false);
        PowerToggleBinding powerToggleBinding = this.binding;
        return powerToggleBinding == null ? null : powerToggleBinding.getRoot();
    }

    /**
     * Cleanup runs before super.onDestroy().
     */
    @Override
    public void onDestroy() {
        BikeLockPresenter bikeLockPresenter = this.subscription;
        if (bikeLockPresenter != null) {
            bikeLockPresenter.detach();
        }
        BleConnectionManager bleConnectionManager = BleConnectionManager.INSTANCE;
        // A null token removes every pending callback and message on the manager's main handler,
        // not only ones this fragment posted.
        bleConnectionManager.getMainHandler().removeCallbacksAndMessages(null);
        bleConnectionManager.setSessionListener(null);
        super.onDestroy();
    }

    /**
     * Errors are logged at debug level only, and the toggle state is left as it is.
     */
    @Override
    public void onError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "t");
        timber.log.Timber.d(throwable);
    }

    /**
     * Shows the motor status held in the binding again; nothing changes if there is no binding or
     * no status yet.
     */
    @Override
    public void onResume() {
        super.onResume();
        PowerToggleBinding powerToggleBinding = this.binding;
        BikeConnectionState bikeConnectionState = null;
        if (powerToggleBinding != null) {
            bikeConnectionState = powerToggleBinding.getMotorStatus();
        }
        if (bikeConnectionState != null) {
            updateMotorStatus(bikeConnectionState);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // A fresh presenter is attached each time the view is created; the previous one is detached
        // first, and onDestroy detaches the last.
        if (this.subscription != null) {
            this.subscription.detach();
        }
        BikeLockPresenter bikeLockPresenter = new BikeLockPresenter();
        this.subscription = bikeLockPresenter;
        if (bikeLockPresenter != null) {
            bikeLockPresenter.attach(this);
        }
        PowerToggleBinding powerToggleBinding = this.binding;
        if (powerToggleBinding != null) {
            powerToggleBinding.setHandler(this);
            powerToggleBinding.digitalLockItem.setHandler(this);
            powerToggleBinding.settingsItem.setHandler(this);
        }
        // Registered last, after the handlers are set, and cleared to null in onDestroy.
        BleConnectionManager.INSTANCE.setSessionListener(this);
    }

    /**
     * Builds a new fragment with no arguments.
     */
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final PowerToggleFragment create() {
            return new PowerToggleFragment();
        }
    }
}
