/*
 * Keeps the dealer list state: loading and loaded flags, an all-dealers-loaded flag, page number,
 * dealer list, pagination meta, selected dealer and error. Each action produces a copy, and most
 * branches carry the list fields over while changing only the flags, the selection or the error. A
 * page of dealers is merged into the held list, skipping ids already present, and the page number
 * is then recomputed from the list size and the page limit. A page reset returns to page 1 and
 * drops meta, selection and error but keeps the list and the all-loaded flag.
 */
package com.privalio.reducer;

import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.redux.actions.AllDealersLoadedAction;
import com.privalio.actions.BikeSaveAction;
import com.privalio.redux.actions.DealerErrorAction;
import com.privalio.redux.actions.DealerFailedAction;
import com.privalio.redux.actions.DealerFetchedAction;
import com.privalio.redux.actions.DealerLoadErrorAction;
import com.privalio.redux.actions.DealerLoadedAction;
import com.privalio.redux.actions.DealerPageResetAction;
import com.privalio.redux.actions.DealersLoadingAction;
import com.privalio.redux.actions.DealersPageLoadedAction;
import com.privalio.actions.LinkDealerAction;
import com.privalio.actions.LoadPageAction;
import com.privalio.actions.SelectionAction;
import com.privalio.actions.UpdateErrorAction;
import com.privalio.state.DealerListState;
import com.privalio.state.DealerListStateFactory;

import java.util.ArrayList;
import java.util.List;

import org.rekotlin.Action;

/**
 * reducer for loading, paging and selecting dealers.
 */
public final class DealerReducer {

    /**
     * This reducer is responsible for the dealer list and the selected dealer.
     * This will be manipulated by the events that are coming in from the actions.
     * It will hold an indication that the data is currently been (re)loaded.
     * And it will hold an indication that a certain error has occurred.
     * It contains an indication of the current selected dealer.
     */
    public static DealerListState reduce(Action action, DealerListState state) {
        // A null state is replaced by the factory's initial state before any branch runs.
        DealerListState dealerListState = state == null ? DealerListStateFactory.create() : state;

        // Loading
        if (action instanceof DealersLoadingAction) {
            // Starting a load clears both the selected dealer and the error.
            dealerListState = dealerListState.copy(true, false, dealerListState.getAllDealersLoaded(), dealerListState.getPageNo(),dealerListState.getDealers(),dealerListState.getMeta(), null, null);

        } else if (action instanceof DealerLoadedAction) {
            // A single loaded dealer becomes the selected dealer.
            dealerListState = dealerListState.copy(false, true, dealerListState.getAllDealersLoaded(), dealerListState.getPageNo(),dealerListState.getDealers(),dealerListState.getMeta(), ((DealerLoadedAction)action).getPayload(), null);

        } else if (action instanceof DealerFetchedAction) {
            // Handled the same way as a loaded dealer: the payload becomes the selection.
            dealerListState = dealerListState.copy(false, true, dealerListState.getAllDealersLoaded(), dealerListState.getPageNo(),dealerListState.getDealers(),dealerListState.getMeta(), ((DealerFetchedAction)action).getPayload(), null);

        } else if (action instanceof DealerFailedAction) {
            // Failures keep the selected dealer and only record the error.
            dealerListState = dealerListState.copy(false, false,dealerListState.getAllDealersLoaded(), dealerListState.getPageNo(),dealerListState.getDealers(),dealerListState.getMeta(), dealerListState.getSelectedDealer(), ((DealerFailedAction)action).getPayload());

        } else if (action instanceof DealerErrorAction) {
            dealerListState = dealerListState.copy(false,false,dealerListState.getAllDealersLoaded(), dealerListState.getPageNo(),dealerListState.getDealers(),dealerListState.getMeta(), dealerListState.getSelectedDealer(), ((DealerErrorAction)action).getPayload());

        } else if (action instanceof LoadPageAction) {
            // Loading another page keeps the current selection and clears the error.
            dealerListState = dealerListState.copy(true, false,dealerListState.getAllDealersLoaded(), dealerListState.getPageNo(),dealerListState.getDealers(),dealerListState.getMeta(), dealerListState.getSelectedDealer(), null);

        } // Error
        else if (action instanceof DealerLoadErrorAction) {
            dealerListState = dealerListState.copy(false,false, dealerListState.getAllDealersLoaded(),dealerListState.getPageNo(),dealerListState.getDealers(), dealerListState.getMeta(),dealerListState.getSelectedDealer(),((DealerLoadErrorAction)action).getPayload());

        } else if (action instanceof UpdateErrorAction) {
            // Unlike the other error branches, this one also drops the meta.
            dealerListState = dealerListState.copy(false,false,dealerListState.getAllDealersLoaded(), dealerListState.getPageNo(),dealerListState.getDealers(),null,dealerListState.getSelectedDealer(), ((UpdateErrorAction)action).getPayload());

        } else if (action instanceof AllDealersLoadedAction) {
            // only the all-loaded flag changes, the mask keeps every other field
            dealerListState = DealerListState.copyDefaults(dealerListState, false, false, true, 0, null, null, null, null, 251, null);

        } else if (action instanceof LinkDealerAction) {
            // Linking a dealer starts loading and clears the selection.
            dealerListState = dealerListState.copy(true,false,dealerListState.getAllDealersLoaded(), dealerListState.getPageNo(),dealerListState.getDealers(),dealerListState.getMeta(),null,null);

        } else if (action instanceof DealersPageLoadedAction) {
            // The list held by the state is extended in place, not copied.
            ArrayList<Dealer> dealers = dealerListState.getDealers();
            for (Dealer dealer : (List<Dealer>) (List) ((DealersPageLoadedAction) action).getPayload().getData()) {
                boolean contains = false;
                for (Dealer element : dealers) {
                    // Each incoming dealer is compared by id against every dealer in the list,
                    // including ones added earlier in this loop, so repeats within one payload are
                    // skipped too.
                    if (element.getId() == dealer.getId()) {
                        contains = true;
                        break;
                    }
                }
                if (!contains) {
                    dealers.add(dealer);
                }
            }
            // Example: 23 dealers held with a limit of 10 gives ceil(2.3) = 3.
            int pageNo = (int) Math.ceil((dealers.size() / (double) ((DealersPageLoadedAction) action).getPayload().getMeta().getLimit()));
            // The payload's meta replaces the old one; the selection is kept and the error is
            // cleared.
            dealerListState = dealerListState.copy(false, true, dealerListState.getAllDealersLoaded(), pageNo, dealers, ((DealersPageLoadedAction) action).getPayload().getMeta(), dealerListState.getSelectedDealer(), null);

        } else if (action instanceof SelectionAction) {
            // A new selection starts loading with the previous selection cleared.
            dealerListState = dealerListState.copy(true, false, dealerListState.getAllDealersLoaded(), dealerListState.getPageNo(),dealerListState.getDealers(),dealerListState.getMeta(), null, null);

        } else if (action instanceof BikeSaveAction) {
            // Saving marks the state loaded and clears the selection.
            dealerListState = dealerListState.copy(false, true, dealerListState.getAllDealersLoaded(), dealerListState.getPageNo(),dealerListState.getDealers(),dealerListState.getMeta(), null, null);

        } else if (action instanceof DealerPageResetAction) {
            // The page is set back to 1 and the meta is cleared, but the dealer list itself is not
            // emptied.
            dealerListState = dealerListState.copy(false, false, dealerListState.getAllDealersLoaded(), 1,dealerListState.getDealers(),null, null, null);
        }
        return dealerListState;
    }
}
