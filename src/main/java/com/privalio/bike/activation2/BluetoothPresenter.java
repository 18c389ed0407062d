package com.privalio.bike.activation2;

import android.bluetooth.BluetoothDevice;

import com.privalio.base.ViewPresenter;
import com.privalio.bike.register.view.BikeDetailView;
import com.privalio.ble.search.BleDeviceSearch;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.actions.BikeChangedEvent;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.analytics.Analytics;
import com.privalio.analytics.EventType;

import f.c.c0.c_2;

import k.b.e_2;

import kotlin.r;
import kotlin.x.d0;

/**
 * Receives store states through a(AppState) once bindView has registered it as a listener.
 */
public final class BluetoothPresenter extends ViewPresenter<BikeDetailView> implements e_2<AppState> {
    private BleDeviceSearch bleState = BleDeviceSearch.instance;

    /**
     * Set by updateBluetoothName and cleared on the first updated bike state, so showBikeSaved
     * fires once per rename.
     */
    private boolean bleNamePending = false;

    /**
     * The bike status subscription starts here, before any view is attached. Values arriving
     * before attach are dropped by the null-view check.
     */
    public BluetoothPresenter() {
        super();
        loadBluetoothData();
    }

    private void loadBluetoothData() {
        c_2 disposable = bleState.observeBikeStatus().subscribeOn(f.c.i0.a.c())
                .observeOn(f.c.b0.b.a.a()).subscribe((data) -> {
                    BikeDetailView view = getView();
                    if(view != null){
                        view.showDetail((data));
                    }
                }, BluetoothPresenter::onBluetoothError);
        if(disposable != null)
            AppReducer.getMiddleware().b(disposable);
    }

    private static void onBluetoothError(Throwable t) {
        m.a.a.a("Couldn't fetch BluetoothData: " + t + " ");
    }

    private void registerStateListener() {
        AppReducer.getStore().g(this, StateTransform.INSTANCE);
    }

    @Override
    public void a(AppState state) {
        // A saved notice needs all three: user loaded, bike state updated, and a rename pending
        // from this presenter.
        if (state.getUserState().isLoaded()) {
            if (state.getBikeState().isUpdated()) {
                if (bleNamePending) {
                    bleNamePending = false;
                    Bike bike = state.getBikeState().getBike();
                    if(bike != null){
                        BikeDetailView view = getView();
                        if(view != null)
                            view.showBikeSaved(bike);
                    }
                }
            }
        }
    }

    /**
     * Every bind registers the state listener again; binding repeatedly adds repeated
     * registrations.
     */
    public void bindView(BikeDetailView view) {
        super.attachView(view);
        registerStateListener();
    }

    /**
     * Update the bike's Bluetooth name with the name of the connected device
     */
    public void updateBluetoothName() {
        // Flag is set before the dispatch below, so a state delivered during that dispatch already
        // counts as this rename.
        bleNamePending = true;
        AppState state = AppReducer.getStore().e();

        Bike bike = state.getBikeState().getBike();
        BluetoothDevice device = bleState.getConnectedDevice();
        // Stays null when no device is connected, and that null is then written as the bike's
        // Bluetooth name.
        String bluetoothDeviceName = null;
        if (device != null) {
            bluetoothDeviceName = device.getName();

        }
        if (bike != null) {
            bike.setBluetoothName(bluetoothDeviceName);
            // The bike is changed in place first, then the change event carries it to the store.
            AppReducer.getStore().c(new BikeChangedEvent(bike));
            String bikeName = bike.getBluetoothName();
            // Analytics is logged only when a non-null name ended up on the bike.
            if (bikeName != null) {
                Analytics.Companion.logEvent(EventType.BLE_PATCH_NAME, d0.c(r.a("ble_bike_name", bikeName)));
            }
        }
    }
}
