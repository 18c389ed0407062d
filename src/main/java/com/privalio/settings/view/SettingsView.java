/*
 * Screen contract the presenter drives with settings list inputs and combined result counts.
 */
package com.privalio.settings.view;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeFeatures;

public interface SettingsView {
    void showItemCount(int count);

    void showSettings(boolean hasConnectivity, boolean hasInsurance, Bike bike, int bikeCount, BikeFeatures bikeFeatures);
}
