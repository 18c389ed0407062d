/*
 * Returns the ViewModelStore of the owner held in the shared lazy, forcing that lazy on the first
 * call. RideDetailsFragment passes it to createViewModelLazy, so the view model lives in the
 * fragment's own store.
 */
package com.privalio.ride.details;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   final Lazy $owner$delegate$inlined;

   public ViewModelStoreProvider(Lazy ownerDelegate) {
      super(0);
      this.$owner$delegate$inlined = ownerDelegate;
   }

   @Override
   public final ViewModelStore invoke() {
      ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$owner$delegate$inlined.getValue()).getViewModelStore();
      return viewModelStore;
   }
}
