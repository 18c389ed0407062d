package com.privalio.bike.activation2;

import com.privalio.core.AppState;

import kotlin.c0.b.p;
import kotlin.c0.c.m_2;
import kotlin.c0.c.n;

final class StateChangeFilter extends n<Boolean> implements p<AppState, AppState, Boolean> {
    public static final StateChangeFilter INSTANCE = new StateChangeFilter();

    StateChangeFilter() {
        super(2);
    }

    @Override
    public final Boolean invoke(AppState oldState, AppState newState) {
        // Depends only on the bike part of the two states; changes elsewhere in AppState do not
        // affect the result.
        return newState.getBikeState().isLoading() ||
                (newState.getBikeState().isLoading()) ||
                m_2.c(oldState.getBikeState(), newState.getBikeState()) &&
                m_2.c(oldState.getBikeState(), newState.getBikeState());
    }
}
