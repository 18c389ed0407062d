/*
 * Folds theft case actions into a TheftCaseState. CountAction and the police id request both set
 * the first flag and keep the current case. TheftCaseAction and PoliceTheftCaseAction both replace
 * the case with their payload, and the two error actions keep the case and store their payload.
 * Unknown actions return the given state.
 */
package com.privalio.reducer;

import com.privalio.actions.AuthErrorAction;
import com.privalio.actions.CountAction;
import com.privalio.actions.TheftCaseAction;
import com.privalio.redux.actions.PoliceTheftCaseAction;
import com.privalio.redux.actions.PoliceTheftCaseErrorAction;
import com.privalio.redux.actions.PoliceTheftCaseRequestAction;
import com.privalio.state.TheftCaseState;
import com.privalio.state.TheftCaseStateFactory;

import org.rekotlin.Action;

/**
 * Reducer for the theft case of the bike: loading it, and setting its police id.
 */
public final class WalletStateReducer {

    public static TheftCaseState reduce(Action action, TheftCaseState state) {
        if (state == null) {
            // A null state starts from TheftCaseStateFactory.create().
            state = TheftCaseStateFactory.create();
        }
        if (action instanceof CountAction || action instanceof PoliceTheftCaseRequestAction) {
            state = state.copy(true, false, state.getTheftCase(), null);
        } else if (action instanceof TheftCaseAction) {
            state = state.copy(false, true, ((TheftCaseAction) action).getPayload(), null);
        } else if (action instanceof PoliceTheftCaseAction) {
            // The case returned after a police id update replaces the stored one whole, just as a
            // plain load does.
            state = state.copy(false, true, ((PoliceTheftCaseAction) action).getPayload(), null);
        } else if (action instanceof AuthErrorAction) {
            state = state.copy(false, false, state.getTheftCase(), ((AuthErrorAction) action).getPayload());
        } else if (action instanceof PoliceTheftCaseErrorAction) {
            state = state.copy(false, false, state.getTheftCase(), ((PoliceTheftCaseErrorAction) action).getPayload());
        }
        return state;
    }
}
