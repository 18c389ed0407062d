package com.privalio.middleware;

import k.b.a;

import kotlin.c0.b.l_2;
import kotlin.c0.c.m_2;
import kotlin.c0.c.n;
import kotlin.v;

final class ActivityCenterMiddleware extends n implements l_2 {
   final l_2<a, v> dispatch;

   ActivityCenterMiddleware(l_2<? super a, v> dispatch) {
      super(1);
      this.dispatch = (l_2<a, v>) dispatch;
   }

   /**
    * Each call builds a new handler that pairs the captured dispatch with the given next.
    */
   public final l_2<a, v> invoke(l_2<? super a, v> next) {
      m_2.h(next, "next");
      return new ActivityCenterHandler(this.dispatch, next);
   }

   @Override
   public Object invoke(Object next) {
      return invoke((l_2) next);
   }
}
