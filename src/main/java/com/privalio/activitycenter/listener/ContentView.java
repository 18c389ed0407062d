/*
 * View contract for showing a content model, toggling a loading state and reporting errors.
 */
package com.privalio.activitycenter.listener;

import com.privalio.ctkit.sdk.data.CTContentModel;

public interface ContentView {
    void showContent(CTContentModel model);
    void showLoading();
    void hideLoading();
    void onError(Throwable t);
}
