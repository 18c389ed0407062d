/*
 * Turns a store subscription over AppState into one that delivers only ActivityCenterState and
 * skips any update that StateChangeComparator finds equal to the previous one.
 * NotificationsPresenter subscribes with it, so newState runs only when the activity center slice
 * changes.
 */
package com.privalio.ui.activitycenter.presenter;

import com.privalio.core.AppState;
import com.privalio.state.ActivityCenterState;

import org.rekotlin.Subscription;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NotificationStateMapper extends Lambda<Subscription<ActivityCenterState>> implements
        Function1<Subscription<AppState>, Subscription<ActivityCenterState>> {
    public static final NotificationStateMapper INSTANCE = new NotificationStateMapper();

    NotificationStateMapper() {
        super(1);
    }

    @Override
    public final Subscription<ActivityCenterState> invoke(Subscription<AppState> appState) {
        // select runs first, so skipRepeats compares activity center slices rather than whole app
        // states.
        return appState.select(AppStateSelector.INSTANCE).skipRepeats(StateChangeComparator.INSTANCE);
    }
}
