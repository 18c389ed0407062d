/*
 * Turns a producer into one that returns a ViewModelStoreOwner by invoking it and casting the
 * result. RideDetailsFragment wraps it in a cached lazy, so the owner is produced only once.
 */
package com.privalio.ride.details;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
   final Function0 $ownerProducer;

   public ViewModelStoreOwnerProvider(Function0 ownerProducer) {
      super(0);
      this.$ownerProducer = ownerProducer;
   }

   @Override
   public final ViewModelStoreOwner invoke() {
      return (ViewModelStoreOwner)this.$ownerProducer.invoke();
   }
}
