/*
 * Screen contract for troubleshooting results. Items and statuses arrive as maps keyed by
 * ItemCategory, alongside calls for the empty state, retry, messages and the dealer prompt.
 * performAction takes a DealerAction to carry out.
 */
package com.privalio.troubleshooting.view;

import com.privalio.component.troubleshooting.service.model.TroubleshootingItemModel;
import com.privalio.troubleshooting.items.types.DealerAction;
import com.privalio.troubleshooting.items.types.ItemCategory;
import com.privalio.troubleshooting.items.types.ItemStatus;

import java.util.ArrayList;
import java.util.HashMap;

public interface TroubleshootingScreen {
    void showItems(HashMap<ItemCategory, ArrayList<TroubleshootingItemModel>> items);
    void showEmptyState();
    void hideItems();
    void showStatuses(HashMap<ItemCategory, ItemStatus> status);
    void showMessage(String message);
    void showRetry();
    void hideRetry();
    void showDealerPrompt();
    void performAction(DealerAction action);
}
