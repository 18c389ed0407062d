package com.privalio.middleware;

import com.privalio.core.actions.DrivingReportLoadingAction;
import com.privalio.core.actions.DrivingReportRequestAction;

import k.b.a;

import kotlin.c0.b.l_2;
import kotlin.c0.c.m_2;
import kotlin.c0.c.n;
import kotlin.v;

final class DrivingReportHandler extends n implements l_2 {
    final l_2<a, v> next;
    final l_2<a, v> dispatch;

    DrivingReportHandler(l_2<? super a, v> dispatch, l_2<? super a, v> next) {
        super(1);
        this.dispatch = (l_2<a, v>) dispatch;
        this.next = (l_2<a, v>) next;
    }

    public void handle(a action) {
        m_2.h(action, "action");
        if (action instanceof DrivingReportRequestAction) {
            // Loading is dispatched before the load starts, so it always comes before the loaded
            // or error action.
            this.dispatch.invoke(new DrivingReportLoadingAction());
            // The id is passed in the page position of loadDrivingReport.
            DrivingReportEffects.loadDrivingReport(((DrivingReportRequestAction) action).getId(), ((DrivingReportRequestAction) action).getFrom(), ((DrivingReportRequestAction) action).getTill(), this.dispatch);
        }


        // The action is passed on whether or not it matched.
        next.invoke(action);
    }

    @Override
    public Object invoke(Object action) {
        this.handle((a) action);
        return v.a;
    }
}
