package com.privalio.settings.presenter;

import com.privalio.core.AppState;
import com.privalio.state.AlertSection;

import k.b.f_2;

import kotlin.c0.b.l_2;
import kotlin.c0.c.m_2;
import kotlin.c0.c.n;

/**
 * Lets SettingsPresenter subscribe only to the section StateMapper picks, with StateComparator
 * judging successive values.
 */
final class StateSelector
        extends n<f_2<AlertSection>>
        implements l_2<f_2<AppState>, f_2<AlertSection>> {
    public static final StateSelector instance = new StateSelector();

    StateSelector() {
        super(1);
    }

    @Override
    public final f_2<AlertSection> invoke(f_2<AppState> appState) {
        m_2.h(appState, "appState");
        return appState.d(StateMapper.instance).f(StateComparator.instance);
    }
}
