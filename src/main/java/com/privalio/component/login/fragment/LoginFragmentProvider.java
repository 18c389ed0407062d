/*
 * Returns the fragment it was built with, unchanged, on every call; LoginWithFragment passes
 * itself so that it acts as the owner of its own LoginViewModel.
 */
package com.privalio.component.login.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginFragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
   final Fragment $this_viewModels;

   public LoginFragmentProvider(Fragment fragment) {
      super(0);
      this.$this_viewModels = fragment;
   }

   @Override
   public final Fragment invoke() {
      return this.$this_viewModels;
   }
}
