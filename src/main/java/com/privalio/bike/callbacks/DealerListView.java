/*
 * Callbacks for a screen that lists dealers, receives bikes one at a time and reports errors.
 */
package com.privalio.bike.callbacks;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Dealer;

import java.util.ArrayList;

public interface DealerListView {
    void showDealers(ArrayList<Dealer> dealers);
    void addBike(Bike bike);
    void onError(Throwable e);
}
