/*
 * Folds notification settings actions into a NotificationSettingsState. Load and save requests
 * both set the first flag and clear the second and the error. SettingsLoaded stores its settings,
 * and either failure keeps the old settings and stores its payload. Any other action returns the
 * given state, or the defaults when that was null.
 */
package com.privalio.reducer;

import com.privalio.actions.LoadSettingsFailed;
import com.privalio.actions.LoadSettingsRequest;
import com.privalio.actions.SaveSettingsFailed;
import com.privalio.actions.SaveSettingsRequest;
import com.privalio.actions.SettingsLoaded;
import com.privalio.state.NotificationSettingsState;
import com.privalio.state.NotificationSettingsStateDefaults;

import org.rekotlin.Action;

/**
 * Reducer for the notification settings of a bike, loaded and saved through the notification
 * middleware.
 */
public final class NavigationReducer {

    public static NotificationSettingsState reduce(Action action, NotificationSettingsState state) {
        if (state == null) {
            state = NotificationSettingsStateDefaults.create();
        }
        // A save shares the load branch, so the second flag stays false until a SettingsLoaded
        // follows it.
        if (action instanceof LoadSettingsRequest || action instanceof SaveSettingsRequest) {
            state = state.copy(true, false, state.getNotificationSettings(), null);
        } else if (action instanceof SettingsLoaded) {
            state = state.copy(false, true, ((SettingsLoaded) action).getSettings(), null);
        } else if (action instanceof LoadSettingsFailed) {
            state = state.copy(false, false, state.getNotificationSettings(), ((LoadSettingsFailed) action).getPayload());
        } else if (action instanceof SaveSettingsFailed) {
            state = state.copy(false, false, state.getNotificationSettings(), ((SaveSettingsFailed) action).getPayload());
        }
        return state;
    }
}
