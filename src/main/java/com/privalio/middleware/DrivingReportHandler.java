/*
 * Per-action step of the driving-report middleware: on DrivingReportRequestAction it announces
 * loading and starts the report request, and in every case it then forwards the action to next.
 */
package com.privalio.middleware;

import com.privalio.core.actions.DrivingReportLoadingAction;
import com.privalio.core.actions.DrivingReportRequestAction;

import org.rekotlin.Action;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class DrivingReportHandler extends Lambda implements Function1 {
    final Function1<Action, Unit> next;
    final Function1<Action, Unit> dispatch;

    DrivingReportHandler(Function1<? super Action, Unit> dispatch, Function1<? super Action, Unit> next) {
        super(1);
        this.dispatch = (Function1<Action, Unit>) dispatch;
        this.next = (Function1<Action, Unit>) next;
    }

    public void handle(Action action) {
        Intrinsics.checkNotNullParameter(action, "action");
        if (action instanceof DrivingReportRequestAction) {
            // DrivingReportLoadingAction is dispatched before the request starts, so the loading
            // state is in place before either result action can arrive. The id, from and till
            // values go straight to loadDrivingReport as page and date range.
            this.dispatch.invoke(new DrivingReportLoadingAction());
            DrivingReportEffects.loadDrivingReport(((DrivingReportRequestAction) action).getId(), ((DrivingReportRequestAction) action).getFrom(), ((DrivingReportRequestAction) action).getTill(), this.dispatch);
        }


        next.invoke(action);
    }

    @Override
    public Object invoke(Object action) {
        this.handle((Action) action);
        return Unit.INSTANCE;
    }
}
