/*
 * View contract for a screen that switches between loading, no-bikes, list and retry states. It
 * also shows a bike type, a bike or an ApiError failure.
 */
package com.privalio.bike.register.view;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeType;
import com.privalio.model.errors.ApiError;

public interface BikeTypeView extends BaseView {
    void showLoading();

    void showNoBikes();

    void showBikeList();

    void showRetry();

    void showBikeType(BikeType bikeType);

    void showBike(Bike activatedBike);

    void showFailure(ApiError error);
}
