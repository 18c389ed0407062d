/*
 * Receives the row actions an activity-center item dispatches: webshop, named action, web URL and
 * item taps.
 */
package com.privalio.activitycenter.listener;

import com.privalio.ctkit.sdk.data.CTActivityModel;

public interface ActivityActionListener {
    void openWebshop(int bikeId);
    void openAction(String action, int bikeId);
    void onActivityAction(CTActivityModel model, int adapterPosition);
    void openWebUrl(String url);
}
