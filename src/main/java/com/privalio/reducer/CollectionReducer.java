/*
 * Reduces statistics actions into a state with loading and loaded flags, a list and an error,
 * built by MessageSection.create() when absent or on reset.
 */
package com.privalio.reducer;

import com.privalio.actions.IndexAction;
import com.privalio.actions.NetworkErrorAction;
import com.privalio.actions.ResetAction;
import com.privalio.actions.StatisticsAction;
import com.privalio.state.BikeStatisticsState;
import com.privalio.state.MessageSection;

import java.util.ArrayList;

import org.rekotlin.Action;

public final class CollectionReducer {

    public static BikeStatisticsState reduce(Action action, BikeStatisticsState state) {
        if (state == null) {
            state = MessageSection.create();
        }
        if (action instanceof IndexAction) {
            // A new empty list is supplied rather than keeping the old entries while loading.
            state =  state.copy(true, false, new ArrayList<>(), null);
        } else if (action instanceof  NetworkErrorAction) {
            // An error also empties the list, so no earlier statistics stay alongside it.
            state =  state.copy(false, false, new ArrayList<>(),((NetworkErrorAction)action).getPayload());

        } else if (action instanceof ResetAction) {
            state = MessageSection.create();
        } else if (action instanceof  StatisticsAction) {
            state =  state.copy(false, true, ((StatisticsAction)action).getPayload(), null);

        }
        return state;
    }

}
