/*
 * View contract for bike details, with loading state and the bike from BikeStatePresenter.
 */
package com.privalio.bike.view;

import com.privalio.ctkit.sdk.data.Bike;

public interface BikeDetailView {
    void showLoading();

    void hideLoading();

    void showBike(Bike bike);
}
