/*
 * Drives Bluetooth onboarding. startSearch binds the shared BleDeviceSearch, subscribes to lists
 * of discovered devices and then starts the scan. Each list picks the next step: an empty list
 * moves the view on, a single device starts watching for a connection and connects to it, and two
 * or more devices show the camera. A successful connection makes the view skip. stopSearch drops
 * the search subscription and cancels the scan, and every search call needs bleService to be set
 * first, or getBleService throws.
 */
package com.privalio.bike.activation2;

import android.bluetooth.BluetoothDevice;

import com.privalio.base.ViewPresenter;
import com.privalio.bike.register.view.PhotoStepView;
import com.privalio.ble.search.BleDeviceSearch;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.Bike;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public final class BleOnboardingPresenter extends ViewPresenter<PhotoStepView> {
    private final Bike bike;

    {
        AppState state = AppReducer.getStore().getState();
        bike = state.getBikeState().getBike();
    }

    public BleDeviceSearch bleService;

    private Disposable searchDisposable;

    private void observeDeviceConnection() {
        io.reactivex.Observable<BluetoothDevice> bleObservable = getBleService().observeConnect();
        if(bleObservable != null){
            // The connection subscription goes to the app middleware, not to searchDisposable, so
            // stopSearch does not end it.
            Disposable disposable = bleObservable.subscribe(
                    this::onDeviceConnected,
                    BleOnboardingPresenter::onConnectError);
            if (disposable != null)
                AppReducer.getMiddleware().add(disposable);
        }
    }

    private void onDeviceConnected(BluetoothDevice device) {
        timber.log.Timber.d("\uD83E\uDD76 Device Connected");
        PhotoStepView view = getView();
        if(view != null){
            view.onSkip();
        }
    }

    private static void onConnectError(Throwable t){
        timber.log.Timber.d("Error while trying to connect: " + t + " ");
    }

    private void observeDiscoveredDevices() {
        io.reactivex.Observable<ArrayList<BluetoothDevice>> devicesObservable = getBleService().observeFoundDevices();
        if(devicesObservable != null){
            // Disposing any earlier search subscription first leaves one live observer, so
            // repeated startSearch calls do not handle each list twice.
            disposeSearchObserver();
            searchDisposable = devicesObservable.subscribe(
                    this::onDevicesFound,
                    BleOnboardingPresenter::onSearchError);
        }
    }

    private void disposeSearchObserver() {
        if (searchDisposable != null) {
            searchDisposable.dispose();
            searchDisposable = null;
        }
    }

    private void onDevicesFound(ArrayList<BluetoothDevice> discoveredDevices) {
        timber.log.Timber.d("\uD83E\uDD76 Huzzah");
        // For example, a list of two devices falls to the default branch and shows the camera,
        // while a list of one device connects to it.
        switch(discoveredDevices.size()) {
            case 0:
                PhotoStepView v = getView();
                if(v!=null){
                    v.onNext();
                }
                break;
            case 1:
                // a single device was found: connect to it directly
                observeDeviceConnection();
                getBleService().connect(discoveredDevices.get(0));
                break;
            default:
                PhotoStepView userView = getView();
                if(userView!=null)
                    userView.showCamera();
                break;
        }
    }

    private static void onSearchError(Throwable t){
        timber.log.Timber.d("error while finding search result:" + t);
    }

    public void startSearch() {
        // Always rebinds to the singleton instance and overwrites any service set earlier through
        // setBleService.
        setBleService(BleDeviceSearch.instance);
        observeDiscoveredDevices();
        // The found-devices observer is attached before the scan starts, so the first results
        // reach onDevicesFound.
        getBleService().startSearch();
    }

    public void stopSearch() {
        disposeSearchObserver();
        getBleService().cancelSearch();
    }

    public final BleDeviceSearch getBleService() {
        // Throws Kotlin's UninitializedPropertyAccessException when no service has been set, for
        // example if stopSearch runs before startSearch.
        if(bleService == null){
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bleOnboardingService");
        }
        return bleService;
    }

    public final void setBleService(BleDeviceSearch bleDeviceSearch) {
        bleService = bleDeviceSearch;
    }
}
