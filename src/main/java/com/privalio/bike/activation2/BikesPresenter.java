/*
 * Loads every bike from the repository and tells the attached view, through its checked state,
 * whether at least one bike exists.
 */
package com.privalio.bike.activation2;

import com.privalio.base.BasePresenter;
import com.privalio.bike.register.view.CheckableView;
import com.privalio.repository.BikeRepository;

public final class BikesPresenter extends BasePresenter<CheckableView> {
    private boolean hasBikes;

    @Override
    protected void onViewAttached() {
        CheckableView view = this.view;
        if(view != null)
            view.setChecked(hasBikes);
    }

    public final void loadBikes() {
        // With no disposables container nothing is fetched, so hasBikes keeps its false default.
        if (disposables != null) {
            disposables.add(new BikeRepository()
                    .fetchAllBikes2()
                    .subscribe(bikes -> {
                        // Reusing onViewAttached pushes the new flag to a view that is attached
                        // now; a view attached later gets it when onViewAttached runs again.
                        this.hasBikes = !bikes.isEmpty();
                        this.onViewAttached();
                    }));
        }
    }
}
