/*
 * Returns the fragment it was built with; RideDetailsFragment uses it as the owner producer, so
 * the view model store owner resolves to the fragment itself.
 */
package com.privalio.ride.details;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
   final Fragment $this_viewModels;

   public FragmentProvider(Fragment fragment) {
      super(0);
      this.$this_viewModels = fragment;
   }

   @Override
   public final Fragment invoke() {
      return this.$this_viewModels;
   }
}
