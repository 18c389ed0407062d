/*
 * Shows live bike status from the shared BleDeviceSearch and writes the connected device's name
 * onto the bike in the store. The status subscription starts in the constructor, works on the io
 * scheduler and delivers on the main thread. updateBluetoothName raises a pending flag and
 * dispatches a BikeChangedEvent. newState, fed through StateTransform while a view is bound, then
 * clears the flag and shows the saved bike once the user is loaded and the bike state is marked
 * updated.
 */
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

import io.reactivex.disposables.Disposable;

import org.rekotlin.StoreSubscriber;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

/**
 * Receives store states through newState(AppState) once bindView has registered it as a listener.
 */
public final class BluetoothPresenter extends ViewPresenter<BikeDetailView> implements StoreSubscriber<AppState> {
    /**
     * One singleton reference serves both the status stream and the lookup of the connected
     * device.
     */
    private BleDeviceSearch bleState = BleDeviceSearch.instance;

    /**
     * Raised by updateBluetoothName and cleared by the first qualifying state, so showBikeSaved
     * fires at most once per name update.
     */
    private boolean bleNamePending = false;

    public BluetoothPresenter() {
        super();
        // The subscription starts at construction, so status that arrives before a view attaches
        // is dropped by the null check on getView.
        loadBluetoothData();
    }

    private void loadBluetoothData() {
        Disposable disposable = bleState.observeBikeStatus().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((data) -> {
                    BikeDetailView view = getView();
                    if(view != null){
                        view.showDetail((data));
                    }
                }, BluetoothPresenter::onBluetoothError);
        // Held by the app middleware rather than by this presenter, so detachView does not end the
        // status subscription.
        if(disposable != null)
            AppReducer.getMiddleware().add(disposable);
    }

    private static void onBluetoothError(Throwable t) {
        timber.log.Timber.d("Couldn't fetch BluetoothData: " + t + " ");
    }

    private void registerStateListener() {
        AppReducer.getStore().subscribe(this, StateTransform.INSTANCE);
    }

    @Override
    public void newState(AppState state) {
        if (state.getUserState().isLoaded()) {
            if (state.getBikeState().isUpdated()) {
                // States that arrive with no name update pending are ignored, even when the bike
                // changed.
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
     * Every bind registers the state listener again; detachView removes it.
     */
    public void bindView(BikeDetailView view) {
        super.attachView(view);
        // The listener is registered after the view is attached, so the states it receives find a
        // view to update.
        registerStateListener();
    }

    @Override
    public void detachView() {
        // Unsubscribing before the parent detach stops newState calls for this presenter.
        AppReducer.getStore().unsubscribe(this);
        super.detachView();
    }

    /**
     * Update the bike's Bluetooth name with the name of the connected device
     */
    public void updateBluetoothName() {
        bleNamePending = true;
        AppState state = AppReducer.getStore().getState();

        Bike bike = state.getBikeState().getBike();
        BluetoothDevice device = bleState.getConnectedDevice();
        // Stays null when no device is connected, so the bike's Bluetooth name is then set to
        // null.
        String bluetoothDeviceName = null;
        if (device != null) {
            bluetoothDeviceName = device.getName();

        }
        if (bike != null) {
            bike.setBluetoothName(bluetoothDeviceName);
            AppReducer.getStore().dispatch(new BikeChangedEvent(bike));
            String bikeName = bike.getBluetoothName();
            // The analytics event is logged only when the name read back is non-null, so with no
            // connected device nothing is logged.
            if (bikeName != null) {
                Analytics.INSTANCE.logEvent(EventType.BLE_PATCH_NAME, MapsKt.mapOf(TuplesKt.to("ble_bike_name", bikeName)));
            }
        }
    }
}
