package com.privalio.settings.presenter;

import com.privalio.core.AppState;
import com.privalio.state.AlertSection;

import kotlin.c0.b.l_2;
import kotlin.c0.c.m_2;
import kotlin.c0.c.n;

/**
 * Chooses which part of AppState the settings presenter follows.
 */
final class StateMapper
        extends n<AlertSection>
        implements l_2<AppState, AlertSection> {
    public static final StateMapper instance = new StateMapper();

    StateMapper() {
        super(1);
    }

    @Override
    public final AlertSection invoke(AppState appState) {
        m_2.h(appState, "it");
        // The presenter reads its update and select results from this section.
        return appState.getFriendListState();
    }
}
