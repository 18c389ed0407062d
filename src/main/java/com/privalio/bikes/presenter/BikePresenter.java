/*
 * Drives BikeListView from the global app store. The constructor reads the bikes and the current
 * bike, and onViewAttached pushes them to the view. selectBike dispatches a BikeAddAction for the
 * chosen bike and asks the view to open the next screen.
 */
package com.privalio.bikes.presenter;

import com.privalio.base.BasePresenter;
import com.privalio.bikes.contract.BikeListView;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.actions.BikeAddAction;
import com.privalio.ctkit.sdk.data.Bike;

import java.util.ArrayList;

public final class BikePresenter extends BasePresenter<BikeListView> {

    private ArrayList<Bike> bikes = new ArrayList<>();
    private Bike selectedBike;
    private boolean hasSelection;

    public BikePresenter() {
        // Store state is read once here and is not refreshed anywhere in this class.
        bikes = ((AppState) AppReducer.getStore().getState()).getBikeState().getBikes();
        selectedBike = ((AppState) AppReducer.getStore().getState()).getBikeState().getBike();
    }

    @Override
    protected void onViewAttached() {
        BikeListView view = this.view;
        if (view != null) {
            view.showBikes(bikes);
        }
        Bike bike = this.selectedBike;
        // setSelectedBike runs only when there is a current bike, so with none the view's adapter
        // is never built.
        if (bike != null) {
            BikeListView view2 = this.view;
            if (view2 != null) {
                view2.setSelectedBike(bike);
            }
        }
    }

    public final void selectBike(Bike selectedBike) {
        this.hasSelection = true;
        // Dispatching comes before openAddBike, so the store receives the chosen bike before the
        // view navigates.
        AppReducer.getStore().dispatch(new BikeAddAction(selectedBike));
        BikeListView view = this.view;
        if (view != null) {
            view.openAddBike();
        }
    }
}
