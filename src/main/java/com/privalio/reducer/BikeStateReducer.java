/*
 * Maps bike state actions onto a state of loading flag, loaded flag, model and error, starting
 * from the defaults when none is given. An update or toggle marks loading, a fetch result stores
 * the model, both failure actions keep the model while recording the error, and a reset returns
 * the defaults.
 */
package com.privalio.reducer;

import com.privalio.actions.BikeStateFetchFailed;
import com.privalio.actions.BikeStateFetched;
import com.privalio.redux.actions.BikeStateResetAction;
import com.privalio.actions.BikeStateUpdated;
import com.privalio.actions.ShareErrorAction;
import com.privalio.actions.ToggleAction;
import com.privalio.state.BikeStateState;
import com.privalio.state.BikeStateStateDefaults;

import org.rekotlin.Action;

/**
 * reducer for managing bike state.
 */
public final class BikeStateReducer {

    /**
     * reducer for managing bike state.
     */
    public static BikeStateState reduce(Action action, BikeStateState state) {
        if (state == null) {
            state = BikeStateStateDefaults.create();
        }

        if (action instanceof BikeStateUpdated) {
            // Unlike a toggle, an update also drops the held model while loading.
            state = state.copy(true, false, null, null);
        } else if (action instanceof BikeStateFetched) {
            state = state.copy(false,true, ((BikeStateFetched)action).getPayload(),null);
        } else if (action instanceof BikeStateResetAction) {
            state = BikeStateStateDefaults.create();
        } else if (action instanceof BikeStateFetchFailed) {
            // A failed fetch keeps the last model so it remains available next to the error.
            state = state.copy(false,false, state.getModel(),((BikeStateFetchFailed)action).getPayload());
        } else if (action instanceof ShareErrorAction) {
            state = state.copy(false,false, state.getModel(),((ShareErrorAction)action).getPayload());
        } else if (action instanceof ToggleAction) {
            // A toggle keeps the current model while loading and clears any error.
            state = state.copy(true,false, state.getModel(),null);
        }
        return state;
    }

}
