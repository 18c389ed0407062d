/*
 * View contract showing a user, email input, a selected bike's detail, a delete confirmation,
 * notifications and payment errors, plus retry.
 */
package com.privalio.bike.register.view;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.User;
import com.privalio.model.errors.ApiError;

public interface UserDetailView extends BaseView {
    void showUser(User user);

    void showEmailInput();

    void onRetry();

    void showBikeDetail(Bike selectedBike);

    void showDeleteConfirm();

    void showNotification();

    void showPaymentError(ApiError apiError);
}
