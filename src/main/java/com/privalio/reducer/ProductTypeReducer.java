package com.privalio.reducer;

import com.privalio.actions.ItemLoadFailedAction;
import com.privalio.actions.ItemsLoadedAction;
import com.privalio.actions.LoadItemsAction;
import com.privalio.state.BikeSubscriptionState;
import com.privalio.state.BikeSubscriptionStateDefaults;

import org.rekotlin.Action;

/**
 * This reducer handles the data when loading product types. It also gives boolean info to tell activity/fragment if the
 * data is loading, loaded or has been errored.
 */
public final class ProductTypeReducer {

    /**
     * reducer for loading product types.
     * The mask passed to copy$default marks the fields that keep their current value.
     */
    public static BikeSubscriptionState reduce(Action action, BikeSubscriptionState state) {
        if (state == null) {
            state = BikeSubscriptionStateDefaults.create();
        }

        if (action instanceof LoadItemsAction) {
            // Mask 4 keeps the loaded product types, and only the null error is applied.
            state = BikeSubscriptionState.copy$default(state, true, false, null, null, 4, null);
        } else if (action instanceof ItemsLoadedAction) {
            // Mask 8 keeps the current error, so it is not cleared on success.
            state = BikeSubscriptionState.copy$default(state, false, true, ((ItemsLoadedAction)action).getPayload(), null, 8, null);
        } else if (action instanceof ItemLoadFailedAction) {
            // Mask 4 keeps the product types already loaded next to the new error.
            state = BikeSubscriptionState.copy$default(state, false, false, null, ((ItemLoadFailedAction)action).getPayload(), 4, null);
        }
        return state;
    }
}
