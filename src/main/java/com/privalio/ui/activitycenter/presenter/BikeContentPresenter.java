/*
 * Fetches one content model by identifier on an RxJava IO thread and delivers it on the Android
 * main thread. A loaded model is cached in contentModel and shown through onViewAttached, and a
 * failure goes to the view's onError. The fetch subscriptions live in disposables and are disposed
 * in detachView. getBike and openBike read the selected bike from the global store, and openBike
 * passes it to SubscriptionHelper.
 */
package com.privalio.ui.activitycenter.presenter;

import com.privalio.base.BasePresenter;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.CTContentModel;
import com.privalio.helpers.SubscriptionHelper;
import com.privalio.repository.ContentService;
import com.privalio.activitycenter.listener.ContentView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public final class BikeContentPresenter extends BasePresenter<ContentView> {
    private CTContentModel contentModel;

    /**
     * The model is stored first because onViewAttached reads this.contentModel to show it.
     */
    private static final void onContentLoaded(BikeContentPresenter bikeContentPresenter, CTContentModel ctContentModel) {
        bikeContentPresenter.contentModel = ctContentModel;
        bikeContentPresenter.onViewAttached();
    }

    private static final void onLoadError(BikeContentPresenter bikeContentPresenter, Throwable it) {
        // If the view is gone when the error arrives, the error is dropped.
        ContentView contentView = (ContentView) bikeContentPresenter.view;
        if (contentView != null) {
            contentView.onError(it);
        }

    }

    @Override
    public void detachView() {
        super.detachView();
        // A disposed CompositeDisposable disposes anything added later, so a loadContent call
        // after this subscribes and is cancelled at once unless disposables is replaced.
        if (this.disposables != null) {
            ((CompositeDisposable) this.disposables).dispose();
        }

    }

    @Override
    protected void onViewAttached() {
        // Nothing is shown until the first fetch succeeds.
        CTContentModel model = this.contentModel;
        if (model != null) {
            ContentView contentView = (ContentView) this.view;
            if (contentView != null) {
                contentView.showContent(model);
            }

        }
    }

    public final Bike getBike() {
        // May return null when no bike is selected, the case openBike checks for.
        return ((AppState) AppReducer.getStore().getState()).getBikeState().getSelectedBike();
    }

    public final void loadContent(String identifier) {
        // When disposables is null, no fetch starts and no error is reported.
        if (this.disposables != null) {
            ((CompositeDisposable) this.disposables).add(new ContentService().fetchContent2(identifier).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(model -> onContentLoaded(this, model), error -> onLoadError(this, error)));
        }
    }

    public final void openBike() {
        // Does nothing when no bike is selected.
        Bike bike = ((AppState) AppReducer.getStore().getState()).getBikeState().getSelectedBike();
        if (bike != null) {
            SubscriptionHelper.instance.selectBike(bike);
        }
    }
}
