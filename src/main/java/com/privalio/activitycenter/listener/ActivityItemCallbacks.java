/*
 * Callbacks a bound activity-center row invokes for expanding and its actions.
 */
package com.privalio.activitycenter.listener;

public interface ActivityItemCallbacks {
    void toggleExpanded();
    void handleAction();
    void onActionClicked();
}
