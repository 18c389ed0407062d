package com.privalio.middleware;

import com.privalio.actions.PageAction;
import com.privalio.actions.TextAction;

import k.b.a;

import kotlin.c0.b.l_2;
import kotlin.c0.c.m_2;
import kotlin.c0.c.n;
import kotlin.v;

final class ActivityCenterHandler extends n implements l_2 {

    final l_2<a, v> next;
    final l_2<a, v> dispatch;


    ActivityCenterHandler(l_2<? super a, v> dispatch, l_2<? super a, v> next) {
        super(1);
        this.next = (l_2<a, v>) next;
        this.dispatch = (l_2<a, v>) dispatch;
    }

    public void handle(a action) {
        m_2.h(action, "action");
        // The PageAction payload is used as the page number, and the TextAction payload is the
        // activity to acknowledge. Either way the action still reaches next.
        if (action instanceof PageAction) {
            ActivityCenterEffects.loadActivityPage(((PageAction)action).getPayload(), this.dispatch);
        } else if (action instanceof TextAction) {
            ActivityCenterEffects.acknowledgeActivity(((TextAction)action).getPayload(), this.dispatch);
        }

        this.next.invoke(action);
    }

    @Override
    public Object invoke(Object action) {
        this.handle((a)action);
        return v.a;
    }
}
