package com.privalio.theft.listener;

/**
 * Summary actions for editing, closing or stepping back.
 */
public interface SummaryListener {
    void onEditSummary();
    void onCloseSummary();
    void onPreviousStep();
}
