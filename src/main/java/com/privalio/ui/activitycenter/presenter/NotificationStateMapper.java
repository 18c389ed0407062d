package com.privalio.ui.activitycenter.presenter;

import com.privalio.core.AppState;
import com.privalio.state.ActivityCenterState;

import k.b.f_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the pipeline passed to subscribeToStore. AppStateSelector is applied first, then
 * StateChangeComparator, in that order.
 */
final class NotificationStateMapper extends Lambda<f_2<ActivityCenterState>> implements
        Function1<f_2<AppState>, f_2<ActivityCenterState>> {
    public static final NotificationStateMapper INSTANCE = new NotificationStateMapper();

    NotificationStateMapper() {
        super(1);
    }

    @Override
    public final f_2<ActivityCenterState> invoke(f_2<AppState> appState) {
        return appState.d(AppStateSelector.INSTANCE).f(StateChangeComparator.INSTANCE);
    }
}
