/*
 * Declares lifecycle callbacks onStart2, onStop2 and onResume for a view.
 */
package com.privalio.bike.register.view;

public interface LifecycleView {
    void onStart2();

    void onStop2();

    void onResume();
}
