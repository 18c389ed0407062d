/*
 * Feeds the activity list view from the global store. On attach it reads the current
 * ActivityCenterState directly, and after subscribing, newState receives each changed slice and
 * reports either an error or the loaded activities with their total count. The page number and
 * total come from the state's meta and keep their last values when meta is absent. detachView
 * unsubscribes, and dismissNotification dispatches a TextAction carrying the notification id.
 */
package com.privalio.ui.activitycenter.presenter;

import com.privalio.base.BasePresenter;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.actions.TextAction;
import com.privalio.state.ActivityCenterState;
import com.privalio.ctkit.sdk.data.pagination.CTMeta;
import com.privalio.activitycenter.listener.ActivityListCallback;

import org.rekotlin.StoreSubscriber;

public final class NotificationsPresenter extends BasePresenter<ActivityListCallback>
        implements StoreSubscriber<ActivityCenterState> {
    /**
     * Starts at 1 and is replaced only when the state carries meta. totalCount stays 0 until then.
     */
    private int currentPage = 1;
    private int totalCount;

    private final void subscribeToStore() {
        AppReducer.getStore().subscribe(this, NotificationStateMapper.INSTANCE);
    }

    @Override
    public void detachView() {
        super.detachView();
        AppReducer.getStore().unsubscribe(this);
    }

    @Override
    protected void onViewAttached() {
        ActivityCenterState activityCenterState = ((AppState) AppReducer.getStore().getState()).getActivityCenterState();
        CTMeta meta = activityCenterState.getMeta();
        // Without meta the earlier counts are kept, so the view gets the last known total, which
        // is 0 before any meta.
        if (meta != null) {
            this.currentPage = activityCenterState.getCurrentPage();
            this.totalCount = meta.getTotalRecords();
        }

        ActivityListCallback callback = (ActivityListCallback) this.view;
        if (callback != null) {
            callback.onActivitiesLoaded(activityCenterState.getActivities(), this.totalCount);
        }

    }

    public final void dismissNotification(String notificationId) {
        AppReducer.getStore().dispatch(new TextAction(notificationId));
    }

    @Override
    public void newState(ActivityCenterState state) {
        // While loading nothing is reported. When both an error and success are present, the error
        // wins, and a state with neither reports nothing.
        if (!state.isLoading()) {
            Throwable error = state.getError();
            if (error != null) {
                ActivityListCallback view = (ActivityListCallback) this.view;
                if (view != null) {
                    view.onError(error);
                }

            } else if (state.isSuccess()) {
                CTMeta meta = state.getMeta();
                if (meta != null) {
                    this.currentPage = state.getCurrentPage();
                    this.totalCount = meta.getTotalRecords();
                }

                ActivityListCallback callback = (ActivityListCallback) this.view;
                if (callback != null) {
                    callback.onActivitiesLoaded(state.getActivities(), this.totalCount);
                }

            }
        }
    }

    public void attachViewAndSubscribe(ActivityListCallback view) {
        // The view is set before subscribeToStore, so newState(state) has a view to call whenever it
        // runs.
        super.attachView(view);
        this.subscribeToStore();
    }
}
