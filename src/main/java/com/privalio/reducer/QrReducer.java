/*
 * Folds subscription actions into a LockSection. LoadSubscriptionsAction sets the first flag and
 * keeps the current subscriptions, and SearchResultsAction replaces them with its payload.
 * SearchErrorAction keeps them and stores its payload as the error. Other actions return the state
 * unchanged.
 */
package com.privalio.reducer;

import com.privalio.core.actions.LoadSubscriptionsAction;
import com.privalio.redux.actions.SearchErrorAction;
import com.privalio.redux.actions.SearchResultsAction;
import com.privalio.state.LockSection;
import com.privalio.state.MapSection;

import org.rekotlin.Action;

/**
 * Reducer for the subscriptions of the bike.
 */
public final class QrReducer {

    public static LockSection reduce(Action action, LockSection state) {
        if (state == null) {
            // A null state starts from MapSection.create().
            state = MapSection.create();
        }
        if (action instanceof LoadSubscriptionsAction) {
            state = state.copy(true, false, state.getSubscriptions(), null);
        } else if (action instanceof SearchResultsAction) {
            state = state.copy(false, true, ((SearchResultsAction) action).getPayload(), null);
        } else if (action instanceof SearchErrorAction) {
            state = state.copy(false, false, state.getSubscriptions(), ((SearchErrorAction) action).getPayload());
        }
        return state;
    }
}
