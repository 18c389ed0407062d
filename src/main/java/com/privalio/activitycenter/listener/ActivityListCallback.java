/*
 * Reports loaded activity models with the unread notification count, or a load error.
 */
package com.privalio.activitycenter.listener;

import com.privalio.ctkit.sdk.data.CTActivityModel;

import java.util.List;

public interface ActivityListCallback {
    void onActivitiesLoaded(List<CTActivityModel> models, int notificationUnreadItems);
    void onError(Throwable t);
}
