/*
 * Callback invoked with a selected Dealer.
 */
package com.privalio.troubleshooting.view;

import com.privalio.ctkit.sdk.data.Dealer;

public interface DealerSelectListener {
    void onDealerSelected(Dealer dealer);
}
