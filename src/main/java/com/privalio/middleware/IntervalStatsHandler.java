/*
 * Final stage of the interval statistics middleware: for each action it may start a chart reload
 * through IntervalStatsEpic.loadStats, and it then forwards the action to next.
 */
package com.privalio.middleware;

import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.actions.IntervalChangedEvent;
import com.privalio.actions.ReloadAction;
import com.privalio.actions.SelectDateAction;
import com.privalio.state.ChartDetailState;
import com.privalio.state.ChartPeriod;

import java.util.Date;

import org.rekotlin.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class IntervalStatsHandler extends Lambda implements Function1 {
    final Function1<Action, Unit> dispatch;
    final Function1<Action, Unit> next;

    IntervalStatsHandler(Function1<? super Action, Unit> dispatch, Function1<? super Action, Unit> next) {
        super(1);
        this.dispatch = (Function1<Action, Unit>) dispatch;
        this.next = (Function1<Action, Unit>) next;
    }

    public final void handleAction(Action action) {
        if (action instanceof ReloadAction) {
            // A reload ignores the current chart state and opens the month containing now.
            IntervalStatsEpic.loadStats(new Date(), ChartPeriod.MONTH, dispatch);
        } else if (!(action instanceof IntervalChangedEvent)) {
            if (action instanceof SelectDateAction) {
                // Chart state is read before next runs, so it reflects the store as it was before
                // this action is reduced.
                ChartDetailState chartDetailState = ((AppState) AppReducer.getStore().getState()).getChartDetailState();
                // Steps the base date one interval forward or back and loads that period with the
                // same interval.
                IntervalStatsEpic.loadStats(IntervalStatsEpic.shiftDate(chartDetailState.getBaseDate(), chartDetailState.getInterval(), ((SelectDateAction) action).isForward()), chartDetailState.getInterval(), dispatch);
            }
        } else {
            // An interval change keeps the current base date and reloads with the new interval.
            IntervalStatsEpic.loadStats(((AppState) AppReducer.getStore().getState()).getChartDetailState().getBaseDate(), ((IntervalChangedEvent) action).getInterval(), dispatch);
        }
        next.invoke(action);
    }

    @Override
    public Object invoke(Object o) {
        handleAction((Action) o);
        return Unit.INSTANCE;
    }
}
