package com.privalio.middleware;

import com.privalio.core.AppState;

import kotlin.c0.b.a;
import kotlin.c0.b.l_2;
import kotlin.c0.b.p;
import kotlin.c0.c.m_2;
import kotlin.c0.c.n;
import kotlin.v;

final class ActivityCenterFactory extends n implements p {
    /**
     * The factory holds no fields, so one shared instance is enough.
     */
    public static final ActivityCenterFactory INSTANCE = new ActivityCenterFactory();

   ActivityCenterFactory() {
      super(2);
   }

   /**
    * Only dispatch is used. The state supplier is checked but never read. The result is cast
    * through the raw type to fit the curried return type.
    */
   public final l_2<l_2<? super k.b.a, v>, l_2<k.b.a, v>> invoke(l_2<? super k.b.a, v> dispatch, a<AppState> appStateLambda) {
      m_2.h(dispatch, "dispatch");
      m_2.h(appStateLambda, "<anonymous parameter 1>");
      return (l_2<l_2<? super k.b.a, v>, l_2<k.b.a, v>>) (l_2) new ActivityCenterMiddleware(dispatch);
   }

   @Override
   public Object invoke(Object dispatch, Object appStateLambda) {
      return invoke((l_2) dispatch, (a) appStateLambda);
   }
}
