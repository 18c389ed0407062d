/*
 * Builds the driving-report middleware from the store's dispatch; the state getter is null-checked
 * and otherwise unused, and the returned DrivingReportMiddleware keeps only dispatch.
 */
package com.privalio.middleware;

import com.privalio.core.AppState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import org.rekotlin.Action;

final class DrivingReportFactory extends Lambda implements Function2 {

    public static final DrivingReportFactory INSTANCE = new DrivingReportFactory();

   DrivingReportFactory() {
      super(2);
   }

   /**
    * Throws from checkNotNullParameter when either argument is null; the raw cast only adapts
    * DrivingReportMiddleware to the declared generic return type.
    */
   public final Function1<Function1<? super Action, Unit>, Function1<Action, Unit>> invoke(Function1<? super Action, Unit> dispatch, Function0<AppState> appState) {
      Intrinsics.checkNotNullParameter(dispatch, "dispatch");
      Intrinsics.checkNotNullParameter(appState, "<anonymous parameter 1>");
      return (Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>) (Function1) new DrivingReportMiddleware(dispatch);
   }

   @Override
   public Object invoke(Object dispatch, Object appState) {
      return invoke((Function1) dispatch, (Function0) appState);
   }
}
