/*
 * View contract for a bike-added result, retry and loading state.
 */
package com.privalio.bike.register.view;

import com.privalio.base.MvpView;

public interface BikeRegistrationView extends MvpView {
    void showBikeAdded();

    void onRetry();

    void setLoading(Boolean aBoolean);
}
