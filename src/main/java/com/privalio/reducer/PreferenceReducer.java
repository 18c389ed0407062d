/*
 * Folds login actions into a JourneySection made of two flags and an error. Any of the three
 * request actions sets the first flag and clears the second and the error. LoginSuccessAction sets
 * the second flag, and either error action clears both flags and stores its payload.
 */
package com.privalio.reducer;

import com.privalio.actions.DismissErrorAction;
import com.privalio.core.actions.LoginErrorAction;
import com.privalio.core.actions.LoginRequestAction;
import com.privalio.core.actions.LoginSuccessAction;
import com.privalio.core.actions.SettingsErrorAction;
import com.privalio.core.actions.SocialLoginAction;
import com.privalio.redux.actions.LoginAction;
import com.privalio.state.JourneySection;
import com.privalio.state.KeySection;

import org.rekotlin.Action;

/**
 * Reducer for a login attempt: in progress, succeeded, or failed with an error until the error is
 * dismissed.
 */
public final class PreferenceReducer {

    public static JourneySection reduce(Action action, JourneySection state) {
        if (state == null) {
            // A null state starts from KeySection.create().
            state = KeySection.create();
        }
        if (action instanceof LoginAction || action instanceof LoginRequestAction || action instanceof SocialLoginAction) {
            state = state.copy(true, false, null);
        } else if (action instanceof LoginSuccessAction) {
            state = state.copy(false, true, null);
        } else if (action instanceof LoginErrorAction) {
            state = state.copy(false, false, ((LoginErrorAction) action).getPayload());
        } else if (action instanceof SettingsErrorAction) {
            // A failed social login is stored the same way as a failed password login.
            state = state.copy(false, false, ((SettingsErrorAction) action).getPayload());
        } else if (action instanceof DismissErrorAction) {
            // Dismiss clears the first flag and the error and copies the success flag across.
            // After an error that flag is already false, so in practice only the error changes.
            state = state.copy(false, state.isSuccess(), null);
        }
        return state;
    }
}
