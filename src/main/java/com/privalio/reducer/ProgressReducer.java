/*
 * Tracks a feature fetch through its loading, loaded and failed stages, holding the features
 * payload and any error. The defaults are used for a null state and on reset.
 */
package com.privalio.reducer;

import com.privalio.actions.BikeFeaturesFailed;
import com.privalio.actions.BikeFeaturesLoaded;
import com.privalio.actions.BikeFeaturesRequest;
import com.privalio.redux.actions.BikeFeaturesResetAction;
import com.privalio.state.BikeFeaturesState;
import com.privalio.state.BikeFeaturesStateDefaults;

import org.rekotlin.Action;

/**
 * progress reducer for dealing with the state when fetching features.
 */
public final class ProgressReducer {

    /**
     * progress reducer for dealing with the state when fetching features.
     */
    public static BikeFeaturesState reduce(Action action, BikeFeaturesState state) {
        if (state == null) {
            state = BikeFeaturesStateDefaults.create();
        }
        if (action instanceof BikeFeaturesRequest) {
            // A request clears earlier features and any error before loading.
            state = state.copy(true, false, null, null);
        } else if (action instanceof BikeFeaturesLoaded) {
            state = state.copy(false, true, ((BikeFeaturesLoaded)action).getPayload(), null);
        } else if (action instanceof BikeFeaturesFailed) {
            // A failure also drops any features loaded before, leaving only the error.
            state = state.copy(false, false, null, ((BikeFeaturesFailed)action).getPayload());
        } else if (action instanceof BikeFeaturesResetAction) {
            // A reset rebuilds the defaults instead of copying the current state.
            state = BikeFeaturesStateDefaults.create();
        }
        return state;
    }
}
