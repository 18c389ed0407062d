package com.privalio.middleware;

import com.privalio.core.AppState;

import kotlin.c0.b.a;
import kotlin.c0.b.l_2;
import kotlin.c0.b.p;
import kotlin.c0.c.m_2;
import kotlin.c0.c.n;
import kotlin.v;

final class DrivingReportFactory extends n implements p {

    /**
     * The factory holds no fields, so one shared instance is enough.
     */
    public static final DrivingReportFactory INSTANCE = new DrivingReportFactory();

   DrivingReportFactory() {
      super(2);
   }

   /**
    * Only dispatch is used. The state supplier is checked but never read. The result is cast
    * through the raw type to fit the curried return type.
    */
   public final l_2<l_2<? super k.b.a, v>, l_2<k.b.a, v>> invoke(l_2<? super k.b.a, v> dispatch, a<AppState> appState) {
      m_2.h(dispatch, "dispatch");
      m_2.h(appState, "<anonymous parameter 1>");
      return (l_2<l_2<? super k.b.a, v>, l_2<k.b.a, v>>) (l_2) new DrivingReportMiddleware(dispatch);
   }

   @Override
   public Object invoke(Object dispatch, Object appState) {
      return invoke((l_2) dispatch, (a) appState);
   }
}
