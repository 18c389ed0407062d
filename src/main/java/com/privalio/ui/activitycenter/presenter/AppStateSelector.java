/*
 * Shared single-argument function that reads the ActivityCenterState slice from AppState.
 * NotificationStateMapper passes it to select, so subscribers only see that slice.
 */
package com.privalio.ui.activitycenter.presenter;

import com.privalio.core.AppState;
import com.privalio.state.ActivityCenterState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AppStateSelector extends Lambda<ActivityCenterState> implements Function1<AppState, ActivityCenterState> {
    public static final AppStateSelector INSTANCE = new AppStateSelector();

    AppStateSelector() {
        // An arity of 1 matches the one-argument Function1 this lambda implements.
        super(1);
    }

    @Override
    public final ActivityCenterState invoke(AppState it) {
        return it.getActivityCenterState();
    }
}
