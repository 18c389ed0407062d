/*
 * A singleton two-argument function that tells whether two consecutive HomeSection values are
 * equal. StateSelector passes it to skipRepeats so that equal states never reach
 * FilterPresenter.newState. areEqual is null-safe and otherwise uses equals.
 */
package com.privalio.filter.presenter;

import com.privalio.state.HomeSection;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class StateComparator extends Lambda<Boolean> implements Function2<HomeSection, HomeSection, Boolean> {
   public static final StateComparator INSTANCE = new StateComparator();

   StateComparator() {
      super(2);
   }

   @Override
   public final Boolean invoke(HomeSection oldState, HomeSection newState) {
      return Intrinsics.areEqual(oldState, newState);
   }
}
