/*
 * Fetches four driving behaviour reports for one bike over a date range and hands them to the
 * attached view in one call. The bike and its features come from the store when the presenter is
 * built, and the final fields keep them from then on; loadReports uses that bike's id. attach and
 * detach only wrap the base class's view handling. Every callback checks the view again, because
 * the reports may arrive after it was detached. The subscription goes into the base class's
 * disposables.
 */
package com.privalio.statistics.presenter;

import com.privalio.base.BasePresenter;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.ctkit.sdk.data.CTDrivingBehaviourReportModel;
import com.privalio.dashboard.callbacks.DrivingReportCallback;
import com.privalio.model.enums.GroupingType;
import com.privalio.repository.DrivingBehaviourRepository;

import java.util.Date;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the weekly driving reports of the selected bike: the average of all riders and the bike's
 * own, each grouped by time of day and by day of week.
 */
public final class WeeklyReportPresenter extends BasePresenter<DrivingReportCallback> {
    private final Bike bike;
    private final BikeFeatures bikeFeatures;

    public WeeklyReportPresenter() {
        // Bike and features are read once, when the presenter is built.
        AppState state = (AppState) AppReducer.getStore().getState();
        this.bike = state.getBikeState().getBike();
        this.bikeFeatures = state.getBikeFeaturesState().getFeatures();
    }

    @Override
    protected void onViewAttached() {
    }

    public final void attach(DrivingReportCallback view) {
        attachView(view);
    }

    public final void detach() {
        detachView();
    }

    public final Bike getBike() {
        return this.bike;
    }

    public final BikeFeatures getBikeFeatures() {
        return this.bikeFeatures;
    }

    /**
     * The four reports arrive together, in the order the callback takes them; one failing request
     * reports a single error. Without a bike nothing is loaded.
     */
    public final void loadReports(Date from, Date till) {
        if (this.bike == null) {
            return;
        }
        if (view != null) {
            // onLoadStart is sent before the requests start, so the view can show progress while
            // waiting.
            view.onLoadStart();
        }
        int bikeId = this.bike.getId();
        DrivingBehaviourRepository repository = new DrivingBehaviourRepository();
        // zip waits for all four requests and emits once; an error disposes the others and reaches
        // onError instead. Requests run on the io scheduler, and results are handled on the main
        // thread, where the view is used.
        disposables.add(Observable.zip(
                repository.getGlobalDrivingBehaviour(from, till, GroupingType.TIME_OF_DAY),
                repository.getDrivingBehaviour(bikeId, from, till, GroupingType.TIME_OF_DAY),
                repository.getGlobalDrivingBehaviour(from, till, GroupingType.DAY_OF_WEEK),
                repository.getDrivingBehaviour(bikeId, from, till, GroupingType.DAY_OF_WEEK),
                (average, user, averageDaily, userDaily) -> new CTDrivingBehaviourReportModel[]{average, user, averageDaily, userDaily})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reports -> {
                    // The view may have been detached while the requests ran.
                    if (view != null) {
                        view.onReportsLoaded(reports[0], reports[1], reports[2], reports[3]);
                    }
                }, error -> {
                    if (view != null) {
                        view.onError(error);
                    }
                }));
    }
}
