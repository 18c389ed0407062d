package com.privalio.theft.listener;

/**
 * Summary actions for ticking the confirmation, closing or stepping back.
 */
public interface SummaryListener {
    void onConfirmCheckChanged();
    void onCloseSummary();
    void onPreviousStep();
}
