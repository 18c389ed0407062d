/*
 * View contract, with MvpView and ErrorView, for showing a saved bike, a Bluetooth success detail
 * and a save action.
 */
package com.privalio.bike.register.view;

import com.privalio.base.MvpView;
import com.privalio.bluetooth.onboarding.BluetoothSuccessModel;
import com.privalio.ctkit.sdk.data.Bike;

public interface BikeDetailView extends MvpView, ErrorView {
    void showBikeSaved(Bike  bike);

    void onSave();

    void showDetail(BluetoothSuccessModel bike);
}
