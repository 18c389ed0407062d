/*
 * View contract for opening a dealer list and retrying.
 */
package com.privalio.troubleshooting.view;

public interface DealerListView {
    void openDealerList();
    void onRetry();
}
