/*
 * Builds FilterPresenter's store subscription: it narrows AppState to its HomeSection with
 * StateMapper, then drops repeated equal values with StateComparator. FilterPresenter passes this
 * instance when it subscribes.
 */
package com.privalio.filter.presenter;

import com.privalio.core.AppState;
import com.privalio.state.HomeSection;

import org.rekotlin.Subscription;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class StateSelector extends Lambda<Subscription<HomeSection>> implements Function1<Subscription<AppState>, Subscription<HomeSection>> {
   public static final StateSelector instance = new StateSelector();

   StateSelector() {
      super(1);
   }

   @Override
   public final Subscription<HomeSection> invoke(Subscription<AppState> appState) {
      return appState.select(StateMapper.INSTANCE).skipRepeats(StateComparator.INSTANCE);
   }
}
