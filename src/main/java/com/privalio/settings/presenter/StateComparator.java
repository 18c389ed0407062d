package com.privalio.settings.presenter;

import com.privalio.state.AlertSection;

import kotlin.c0.b.p;
import kotlin.c0.c.m_2;
import kotlin.c0.c.n;

/**
 * Two-argument comparison that StateSelector applies to successive AlertSection values from the
 * store.
 */
final class StateComparator
        extends n<Boolean>
        implements p<AlertSection, AlertSection, Boolean> {
    public static final StateComparator instance = new StateComparator();

    StateComparator() {
        super(2);
    }

    @Override
    public final Boolean invoke(AlertSection oldState, AlertSection newState) {
        m_2.h(oldState, "oldState");
        m_2.h(newState, "newState");
        return m_2.c(oldState, newState);
    }
}
