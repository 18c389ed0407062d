/*
 * View contract for help, for bike-type change and update screens taking a bike and a chosen type,
 * and for ApiError reports.
 */
package com.privalio.bike.register.view;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeType;
import com.privalio.model.errors.ApiError;

public interface HelpView {
    void showHelp();

    void showBikeTypeChange(Bike bike, BikeType selectedType);

    void showBikeUpdate(Bike bike, BikeType selectedType);

    void showReport(ApiError error);

    void showExtra(ApiError apiError);
}
