package com.privalio.filter.presenter;

import com.privalio.core.AppState;
import com.privalio.state.HomeSection;

import k.b.f_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Combines StateMapper, which picks the filter section, with StateComparator, which compares two
 * sections by equals.
 */
final class StateSelector extends Lambda<f_2<HomeSection>> implements Function1<f_2<AppState>, f_2<HomeSection>> {
   public static final StateSelector instance = new StateSelector();

   StateSelector() {
      super(1);
   }

   @Override
   public final f_2<HomeSection> invoke(f_2<AppState> appState) {
      return appState.d(StateMapper.INSTANCE).f(StateComparator.INSTANCE);
   }
}
