/*
 * View contract for bike selection; BikeSelectionPresenter calls showBike on it.
 */
package com.privalio.bike.view;

import com.privalio.ctkit.sdk.data.Bike;

public interface BikeSelectionView {

    void showLoading();

    void showBike(Bike bike);

    void showEmpty();
}
