/*
 * Folds current user actions into a UserState. A fetch sets the first flag and clears the error,
 * SetUserAction stores the user and sets the loaded flag, and a fetch error stores its payload.
 * Fetch and error both keep the previous loaded flag.
 */
package com.privalio.reducer;

import com.privalio.actions.SetUserAction;
import com.privalio.core.actions.FetchCurrentUserAction;
import com.privalio.core.actions.FetchUserErrorAction;
import com.privalio.state.AuthSection;
import com.privalio.state.UserState;

import org.rekotlin.Action;

/**
 * Reducer for the current user and its loading and error flags.
 */
public final class ThefStateReducer {

    public static UserState reduce(Action action, UserState state) {
        if (state == null) {
            // A null state starts from AuthSection.create().
            state = AuthSection.create();
        }
        if (action instanceof FetchCurrentUserAction) {
            // The user already loaded stays until the new one arrives.
            state = state.copy(true, state.isLoaded(), state.getUser(), null);
        } else if (action instanceof SetUserAction) {
            state = state.copy(false, true, ((SetUserAction) action).getUser(), null);
        } else if (action instanceof FetchUserErrorAction) {
            // A failed refetch after a success still reports loaded, holding the earlier user and
            // the new error together.
            state = state.copy(false, state.isLoaded(), state.getUser(), ((FetchUserErrorAction) action).getPayload());
        }
        return state;
    }
}
