/*
 * Error-reporting MVP view contract with a submit callback.
 */
package com.privalio.bike.register.view;

import com.privalio.base.MvpView;

public interface BikeSubmitView extends MvpView, ErrorView {
    void onSubmit();
}
