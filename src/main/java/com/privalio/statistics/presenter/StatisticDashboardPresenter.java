/*
 * Feeds bike statistics from the app store to a StatisticsCallback view. attach registers the view
 * and then subscribes with StatisticsStateSelector, so newState receives only changes to the
 * statistics slice. Each state that is not loading reports its error, if any, and a loaded one
 * replaces the cached list and pushes it to the view. detachView unsubscribes before the base
 * class lets go of the view.
 */
package com.privalio.statistics.presenter;

import com.privalio.base.BasePresenter;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.state.BikeStatisticsState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Statistic;
import com.privalio.dashboard.callbacks.StatisticsCallback;

import java.util.List;

import org.rekotlin.StoreSubscriber;

public final class StatisticDashboardPresenter extends BasePresenter<StatisticsCallback> implements StoreSubscriber<BikeStatisticsState> {
    private Bike bike;
    private List<Statistic> statistics;

    /**
     * The bike is read from the store once here and is not refreshed by later store changes.
     */
    public StatisticDashboardPresenter() {
        this.bike = ((AppState) AppReducer.getStore().getState()).getBikeState().getBike();
    }

    private void subscribeToStore() {
        AppReducer.getStore().subscribe(this, StatisticsStateSelector.INSTANCE);
    }

    @Override
    public void detachView() {
        AppReducer.getStore().unsubscribe(this);
        super.detachView();
    }

    @Override
    protected void onViewAttached() {
        // Does nothing until a loaded state has filled the cache or while no view is attached;
        // otherwise it delivers the last cached list again.
        List<Statistic> statistics = this.statistics;
        if (statistics != null) {
            StatisticsCallback view = this.view;
            if (view != null) {
                view.onStatisticsLoaded(statistics);
            }
        }
    }

    /**
     * States still loading are ignored. A state that carries an error and is also loaded gets both
     * callbacks, with the error reported first.
     */
    @Override
    public void newState(BikeStatisticsState state) {
        if (!state.isLoading()) {
            Throwable error;
            if ((error = state.getError()) != null) {
                StatisticsCallback view = this.view;
                if (view != null) {
                    view.onError(error);
                }
            }

            if (state.isLoaded()) {
                this.statistics = state.getStatistics();
                onViewAttached();
            }
        }
    }

    public void attach(StatisticsCallback view) {
        super.attachView(view);
        this.subscribeToStore();
    }

    public final Bike getBike() {
        return this.bike;
    }
}
