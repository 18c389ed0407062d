/*
 * Per-action stage of the statistics chain: an IndexAction loads daily statistics for the current
 * calendar month, for the bike id in its payload. Every action then continues to next.
 */
package com.privalio.middleware;

import com.privalio.actions.IndexAction;
import com.privalio.model.enums.StatsPeriod;

import java.util.Date;

import org.rekotlin.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.joda.time.DateTime;

final class LoadStatsHandler extends Lambda implements Function1 {
    final Function1<Action, Unit> dispatch;
    final Function1<Action, Unit> next;

    LoadStatsHandler(Function1<? super Action, Unit> dispatch, Function1<? super Action, Unit> next) {
        super(1);
        this.dispatch = (Function1<Action, Unit>) dispatch;
        this.next = (Function1<Action, Unit>) next;
    }

    public final void handleAction(Action action) {
        DateTime now;
        Date end;
        if (action instanceof IndexAction) {
            now = DateTime.now();
            // The start is the first day of the current month with hour, minute and second set to
            // zero.
            Date start = now.withDayOfMonth(1).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).toDate();
            now = DateTime.now();
            // dayOfMonth().getMaximumValue() is the length of the current month (28 or 29 in
            // February, for example), so end falls on the month's last day at 23:59:59.
            end = now.withDayOfMonth(DateTime.now().dayOfMonth().getMaximumValue()).withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59).toDate();
            StatsLoadEpic.loadStats(((IndexAction) action).getPayload(), StatsPeriod.DAILY, start, end, dispatch);
        }
        this.next.invoke(action);
    }

    @Override
    public Object invoke(Object o) {
        handleAction((Action) o);
        return Unit.INSTANCE;
    }
}
