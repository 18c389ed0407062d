/*
 * Turns any zero-argument producer into one that returns a ViewModelStoreOwner by calling it and
 * casting the result; PrivacyAgreementFragment feeds it to a lazy so the owner is fetched once.
 */
package com.privalio.component.login.fragment;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
   final Function0 $ownerProducer;

   public FragmentViewModelProvider(Function0 ownerProducer) {
      super(0);
      this.$ownerProducer = ownerProducer;
   }

   @Override
   public final ViewModelStoreOwner invoke() {
      // A result that is not a ViewModelStoreOwner fails here with ClassCastException.
      return (ViewModelStoreOwner)this.$ownerProducer.invoke();
   }
}
