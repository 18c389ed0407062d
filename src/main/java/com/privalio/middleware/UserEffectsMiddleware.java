package com.privalio.middleware;

import k.b.a;

import kotlin.c0.b.l_2;
import kotlin.c0.c.m_2;
import kotlin.c0.c.n;
import kotlin.v;

final class UserEffectsMiddleware extends n implements l_2 {
   final l_2<a, v> dispatch;

   UserEffectsMiddleware(l_2<? super a, v> dispatch) {
      super(1);
      this.dispatch = (l_2<a, v>) dispatch;
   }

   /**
    * Each call builds a new handler that pairs the dispatch captured at construction with the
    * given next.
    */
   public final l_2<a, v> invoke(l_2<? super a, v> next) {
      m_2.h(next, "next");
      return new UserEffectsHandler(dispatch, next);
   }

   @Override
   public Object invoke(Object next) {
      return invoke((l_2) next);
   }
}
