/*
 * Contract for a view that toggles an empty-state display.
 */
package com.privalio.bike.register.view;

public interface EmptyStateView {
    void showEmptyState();

    void hideEmptyState();
}
