package com.privalio.reducer;

import com.privalio.actions.BikeTypeAction;
import com.privalio.actions.NameAction;
import com.privalio.actions.RefreshErrorAction;
import com.privalio.state.BikeTypeState;
import com.privalio.state.BikeTypeStateDefaults;

import org.rekotlin.Action;
import timber.log.Timber;

/**
 * reducer for the management of bikes and their information.
 */
public final class BikesReducer {

    /**
     * reducer for the management of bikes and their information.
     * The mask passed to copy$default marks the fields that keep their current value.
     */
    public static BikeTypeState reduce(Action action, BikeTypeState state) {
        if (state == null) {
            state = BikeTypeStateDefaults.create();
        }

        if (action instanceof NameAction) {
            // Mask 4 keeps the current bike data while loading; the error is cleared.
            state = BikeTypeState.copy$default(state, true, false, null, null, 4, null);
        } else if (action instanceof BikeTypeAction) {
            Timber.d("BikesLoadSuccessAction; " + ((BikeTypeAction)action).getPayload());
            // The plain copy replaces the bike data and clears the error.
            state =  state.copy(false,  true, ((BikeTypeAction)action).getPayload(), null);
        } else if (action instanceof RefreshErrorAction) {
             // Mask 4 keeps the bike data next to the refresh error.
             state =  BikeTypeState.copy$default(state, false, false, null, ((RefreshErrorAction)action).getPayload(), 4, null);
        }
        return state;
    }
}
