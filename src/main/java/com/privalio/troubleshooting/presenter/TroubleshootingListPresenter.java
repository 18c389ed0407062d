/*
 * Answers two questions for the troubleshooting list screen. The help pages of a category come
 * straight from the checker. The dealers to show are read from the app store's dealer list state
 * at the moment of the call. Nothing is cached, so every call reflects the current store.
 */
package com.privalio.troubleshooting.presenter;

import com.privalio.base.BasePresenter;
import com.privalio.component.troubleshooting.service.model.TroubleShootingPage;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.state.DealerListState;
import com.privalio.troubleshooting.TroubleshootingChecker;
import com.privalio.troubleshooting.items.types.ItemCategory;
import com.privalio.troubleshooting.view.ProgressView;

import java.util.ArrayList;

/**
 * Supplies the help pages of one category and the dealers shown on them.
 */
public final class TroubleshootingListPresenter extends BasePresenter<ProgressView> {
    private final TroubleshootingChecker checker;

    public TroubleshootingListPresenter(TroubleshootingChecker checker) {
        this.checker = checker;
    }

    @Override
    protected void onViewAttached() {
    }

    public final ArrayList<TroubleShootingPage> getPages(ItemCategory type) {
        return this.checker.getPages(type);
    }

    /**
     * The selected dealer comes first, followed by the loaded dealers without it. Null while no
     * dealer is known.
     */
    public final ArrayList<Dealer> getDealers() {
        // The state is read fresh from the global store on every call, and a missing dealer list
        // state means no dealer is known.
        DealerListState state = ((AppState) AppReducer.getStore().getState()).getDealerListState();
        if (state == null) {
            return null;
        }
        ArrayList<Dealer> dealers = new ArrayList<>();
        Dealer selected = state.getSelectedDealer();
        if (selected != null) {
            dealers.add(selected);
        }
        if (state.getDealers() != null) {
            for (Dealer dealer : state.getDealers()) {
                // Comparing ids drops the selected dealer from the loaded list so it is not listed
                // twice; for example, selected id 7 and loaded ids 3, 7, 9 give 7, 3, 9.
                if (selected == null || dealer.getId() != selected.getId()) {
                    dealers.add(dealer);
                }
            }
        }
        // An empty result becomes null, so callers get the same value for no state and for a state
        // with no selected and no loaded dealers.
        return dealers.isEmpty() ? null : dealers;
    }
}
