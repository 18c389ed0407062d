/*
 * Shows the Bluetooth search success screen for a found bike and reacts to results from a
 * BluetoothPresenter. onCreateView inflates the binding, then onViewCreated wires the toolbar and
 * view model and creates and binds the presenter. The presenter then calls back into showDetail,
 * showBikeSaved, showNetworkError or showServerError. Whether the screen was opened from the
 * dashboard, as BleContainerFragment.FACTORY.checkFromDashboard() reports, changes the cancel
 * label, what onSave does and whether the activity restarts after a save. onDestroyView detaches
 * the presenter, and each new view builds a fresh one.
 */
package com.privalio.bike.activation;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.privalio.base.BackHandler;
import com.privalio.base.BaseFragment;
import com.privalio.ble.search.BleDeviceSearch;
import com.privalio.binding.BluetoothSearchSuccessBinding;
import com.privalio.bikeregister.model.BikeSearchResult;
import com.privalio.bluetooth.onboarding.BluetoothFragmentNavigator;
import com.privalio.bluetooth.onboarding.BluetoothSuccessModel;
import com.privalio.bike.activation2.BluetoothPresenter;
import com.privalio.bike.register.view.BikeDetailView;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.helpers.AppHelper;
import com.privalio.analytics.Analytics;
import com.privalio.bluetooth.ConnectivityCheckTask;
import com.stella.stella.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectBikeFragment2 extends BaseFragment<Object> implements BikeDetailView, BackHandler {
    public static final Companion companion = new Companion(null);
    /**
     * Set in onCreateView; every method that uses it tests for null, so a call before inflation
     * leaves the view untouched.
     */
    private BluetoothSearchSuccessBinding binding;
    /**
     * Created anew in each onViewCreated and null until the first view exists, so callers such as
     * the connectivity callback check it first.
     */
    private BluetoothPresenter presenter;

    /**
     * Registers this fragment as the toolbar listener and as the layout's view model, so layout
     * handlers reach onSave and the other callbacks; does nothing if the binding is not yet
     * inflated.
     */
    private final void bindListeners() {
        BluetoothSearchSuccessBinding bluetoothSearchSuccessBinding = this.binding;
        if (bluetoothSearchSuccessBinding != null) {
            bluetoothSearchSuccessBinding.toolbar.setListener(this);
            bluetoothSearchSuccessBinding.setViewModel(this);
        }
    }

    @Override
    public void showBikeSaved(Bike bike) {
        // A null bike fails here with an exception before any navigation happens.
        Intrinsics.checkNotNullParameter(bike, "it");
        // From the dashboard, the host activity is finished and restarted with its own launch
        // intent; the navigator call below still runs in both cases.
        if (BleContainerFragment.FACTORY.checkFromDashboard()) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
                activity.startActivity(activity.getIntent());
            }
        }
        BluetoothFragmentNavigator.INSTANCE.showBikeRegistered(this, false);
    }

    /**
     * Read by the connectivity callback in showServerError, which runs outside the fragment's own
     * methods.
     */
    public final BluetoothPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void onSave() {
        FragmentManager supportFragmentManager;
        // From the dashboard, the whole activity back stack is popped (a null name with the
        // inclusive flag 1), and the permission request is skipped.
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
    public void showNetworkError() {
        // The device search is cancelled before the error screen opens, so it does not keep
        // running behind it.
        BleDeviceSearch.instance.cancelSearch();
        BluetoothFragmentNavigator.INSTANCE.showSearchError(this, BikeSearchResult.WrongBike, false);
    }

    @Override
    public void showDetail(BluetoothSuccessModel bluetoothSuccessModel) {
        BluetoothSearchSuccessBinding bluetoothSearchSuccessBinding = this.binding;
        if (bluetoothSearchSuccessBinding != null) {
            // The title is the battery percentage followed by a percent sign, for example 80 gives
            // "80%"; with a null model StringBuilder appends the word null, giving "null%".
            bluetoothSearchSuccessBinding.setTitle(new StringBuilder().append(bluetoothSuccessModel == null ? null : bluetoothSuccessModel.getBatteryPercentage()).append('%').toString());
            bluetoothSearchSuccessBinding.setSubtitle(bluetoothSuccessModel == null ? null : bluetoothSuccessModel.getSupportMode());
        }
    }

    @Override
    public void showServerError() {
        // On a server error the network is checked: with a connection the presenter retries by
        // updating the Bluetooth name, and otherwise the no-internet message is shown on the
        // activity.
        new ConnectivityCheckTask(new ConnectivityCheckTask.ResultListener() {
            @Override
            public void onResult(Boolean bool) {
                // areEqual treats a null result like false, so only an explicit TRUE leads to the
                // retry.
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    BluetoothPresenter presenter = ConnectBikeFragment2.this.getPresenter();
                    if (presenter != null) {
                        presenter.updateBluetoothName();
                    }
                    return;
                }
                FragmentActivity activity = ConnectBikeFragment2.this.getActivity();
                if (activity != null) {
                    AppHelper.INSTANCE.showNoInternet(activity);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        BluetoothSearchSuccessBinding inflated = BluetoothSearchSuccessBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = inflated;
        return inflated == null ? null : inflated.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Analytics.INSTANCE.logScreenView("bikeCreate.searchBluetoothBike");
        bindListeners();
        BluetoothPresenter bluetoothPresenter = new BluetoothPresenter();
        this.presenter = bluetoothPresenter;
        if (bluetoothPresenter != null) {
            // bindView also registers the store listener that reports the saved bike.
            bluetoothPresenter.bindView(this);
        }
        // From the dashboard the cancel button shows the cancel-changes label instead.
        if (BleContainerFragment.FACTORY.checkFromDashboard()) {
            BluetoothSearchSuccessBinding bluetoothSearchSuccessBinding = this.binding;
            Button button = null;
            if (bluetoothSearchSuccessBinding != null) {
                button = bluetoothSearchSuccessBinding.cancelButton;
            }
            if (button != null) {
                button.setText(getString(R.string.cancel_detail_changes));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next view gets a new presenter, so this one lets go of the view and the store.
        if (this.presenter != null) {
            this.presenter.detachView();
        }
    }

    @Override
    public boolean handleBackPressed() {
        FragmentManager supportFragmentManager;
        FragmentActivity activity = getActivity();
        // Pops back to the entry named after the connect fragment and keeps that entry on top,
        // because flag 0 is not inclusive.
        if (activity != null && (supportFragmentManager = activity.getSupportFragmentManager()) != null) {
            supportFragmentManager.popBackStack("com.privalio.component.bikeregister.fragment.BluetoothConnectFragment", 0);
        }
        // Reports the back press as handled in every case, even when there is no activity to pop.
        return true;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Builds the fragment with an empty arguments bundle; no state is passed in.
         */
        public final ConnectBikeFragment2 create() {
            ConnectBikeFragment2 connectBikeFragment2 = new ConnectBikeFragment2();
            connectBikeFragment2.setArguments(new Bundle());
            return connectBikeFragment2;
        }
    }
}
