/*
 * Five no-argument callbacks for starting, advancing, going back, skipping and finishing.
 */
package com.privalio.theft.listener;

public interface WizardListener {
    void onWizardStart();
    void onWizardNext();
    void onWizardBack();
    void onWizardSkip();
    void onWizardFinish();
}
