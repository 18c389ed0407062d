/*
 * Curried middle stage for user effects: holds the store's dispatch and, for each next function it
 * receives, returns a UserEffectsHandler linking the two.
 */
package com.privalio.middleware;

import org.rekotlin.Action;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class UserEffectsMiddleware extends Lambda implements Function1 {
   final Function1<Action, Unit> dispatch;

   UserEffectsMiddleware(Function1<? super Action, Unit> dispatch) {
      super(1);
      this.dispatch = (Function1<Action, Unit>) dispatch;
   }

   /**
    * A null next makes checkNotNullParameter throw.
    */
   public final Function1<Action, Unit> invoke(Function1<? super Action, Unit> next) {
      Intrinsics.checkNotNullParameter(next, "next");
      return new UserEffectsHandler(dispatch, next);
   }

   @Override
   public Object invoke(Object next) {
      return invoke((Function1) next);
   }
}
