package com.privalio.middleware;

import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.actions.IntervalChangedEvent;
import com.privalio.actions.ReloadAction;
import com.privalio.actions.SelectDateAction;
import com.privalio.state.ChartDetailState;
import com.privalio.state.ChartPeriod;

import java.util.Date;

import k.b.a;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IntervalStatsHandler extends Lambda implements Function1 {
    final Function1<a, Unit> dispatch;
    final Function1<a, Unit> next;

    IntervalStatsHandler(Function1<? super a, Unit> dispatch, Function1<? super a, Unit> next) {
        super(1);
        this.dispatch = (Function1<a, Unit>) dispatch;
        this.next = (Function1<a, Unit>) next;
    }

    /**
     * ReloadAction shows the month containing today. IntervalChangedEvent keeps the stored base
     * date with the new interval. SelectDateAction moves the stored base date one stored interval
     * forward or back.
     */
    public final void handleAction(a action) {
        if (action instanceof ReloadAction) {
            IntervalStatsEpic.loadStats(new Date(), ChartPeriod.MONTH, dispatch);
        } else if (!(action instanceof IntervalChangedEvent)) {
            if (action instanceof SelectDateAction) {
                // State is read before next.invoke, so it does not yet reflect this action.
                ChartDetailState chartDetailState = ((AppState) AppReducer.getStore().e()).getChartDetailState();
                IntervalStatsEpic.loadStats(IntervalStatsEpic.shiftDate(chartDetailState.getBaseDate(), chartDetailState.getInterval(), ((SelectDateAction) action).isForward()), chartDetailState.getInterval(), dispatch);
            }
        } else {
            IntervalStatsEpic.loadStats(((AppState) AppReducer.getStore().e()).getChartDetailState().getBaseDate(), ((IntervalChangedEvent) action).getInterval(), dispatch);
        }
        // Every action continues down the chain after any load has been started.
        next.invoke(action);
    }

    @Override
    public Object invoke(Object o) {
        handleAction((a) o);
        return Unit.INSTANCE;
    }
}
