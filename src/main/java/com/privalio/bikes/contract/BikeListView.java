/*
 * View side of the bike list that BikePresenter drives: show bikes, mark the selected one, and
 * open the add-bike flow.
 */
package com.privalio.bikes.contract;

import com.privalio.ctkit.sdk.data.Bike;

import java.util.ArrayList;

public interface BikeListView {
    void showBikes(ArrayList<Bike> bikes);
    void openAddBike();
    void setSelectedBike(Bike bike);
}
