package com.privalio.reducer;

import com.privalio.redux.actions.DashboardValueAction;
import com.privalio.state.DashboardState;
import com.privalio.state.DashboardStateDefaults;

import org.rekotlin.Action;

/**
 * reducer for holding a single dashboard value.
 */
public final class SingleValueReducer {

    /**
     * reducer for holding a single dashboard value.
     */
    public static DashboardState reduce(Action action, DashboardState state) {
        if (state == null) {
            state = DashboardStateDefaults.create();
        }
        if (action instanceof DashboardValueAction) {
            // Only this action changes the state; every other action returns it as it is.
            return state.withValue(((DashboardValueAction)action).getPayload());
        }
        return state;
    }

}
