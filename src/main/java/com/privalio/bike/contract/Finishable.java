/*
 * One no-argument callback, onFinish; ConnectivityView and InsurancePresenter inherit it.
 */
package com.privalio.bike.contract;

public interface Finishable {
    void onFinish();
}
