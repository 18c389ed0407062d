/*
 * Returns the ViewModelStore of the owner held by the lazy, resolving that owner on the first
 * call; PrivacyAgreementFragment passes it to createViewModelLazy to choose where its view model
 * is kept.
 */
package com.privalio.component.login.fragment;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   final Lazy $owner$delegate;

   public ViewModelStoreProvider(Lazy ownerDelegate) {
      super(0);
      this.$owner$delegate = ownerDelegate;
   }

   @Override
   public final ViewModelStore invoke() {
      return ((ViewModelStoreOwner) this.$owner$delegate.getValue()).getViewModelStore();
   }
}
