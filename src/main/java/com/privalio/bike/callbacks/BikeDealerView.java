/*
 * Callbacks a screen implements to show, hide and fill a bike list, show one dealer, and report
 * errors or retries.
 */
package com.privalio.bike.callbacks;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Dealer;

public interface BikeDealerView {
    void showBikeList();
    void hideBikeList();
    void clearBikes();
    void addBike(Bike bike);
    void showDealer(Dealer dealer);
    void onError(Throwable e);
    void onRetry();
}
