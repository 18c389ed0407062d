/*
 * BaseView contract extended with a load callback.
 */
package com.privalio.bike.register.view;

public interface LoadView extends BaseView {
    void onLoad();
}
