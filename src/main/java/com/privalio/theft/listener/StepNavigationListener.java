/*
 * Four no-argument callbacks for next, back, skip and finish steps.
 */
package com.privalio.theft.listener;

public interface StepNavigationListener {
    void onNext();
    void onBack();
    void onSkip();
    void onFinish();
}
