/*
 * Screen callbacks InviteCodePresenter uses to show the bike, its features, the invite code,
 * loading end and errors.
 */
package com.privalio.invite.contract;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeFeatures;

public interface BikeInviteView {

    void showInviteCode(String url);

    void hideLoading();

    void showLoadError(Throwable throwable);

    void showBike(Bike bike);

    void showBikeFeatures(BikeFeatures bikeFeatures);

    void showError(Throwable throwable);
}
