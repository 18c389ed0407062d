/*
 * Supplies the CreationExtras used to build a ViewModel, and never returns null. It first asks the
 * optional $extrasProducer and returns that result when it is non-null. Otherwise it resolves the
 * lazily held ViewModelStoreOwner and uses that owner's default creation extras when the owner
 * implements HasDefaultViewModelProviderFactory. If neither gives extras, it falls back to
 * CreationExtras.Empty.
 */
package com.privalio.ride.details;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
   /**
    * May be null; a null producer, or one that returns null, sends invoke down the owner-based
    * fallback path.
    */
   final Function0 $extrasProducer;
   final Lazy $owner$delegate;

   public CreationExtrasProvider(Function0 extrasProducer, Lazy ownerDelegate) {
      super(0);
      this.$extrasProducer = extrasProducer;
      this.$owner$delegate = ownerDelegate;
   }

   @Override
   public final CreationExtras invoke() {
      Function0 producer = this.$extrasProducer;
      CreationExtras extras;
      if (producer != null) {
         extras = (CreationExtras)producer.invoke();
         if (extras != null) {
            return extras;
         }
      }

      // getValue forces the owner lazy, so the owner is resolved only when the producer gave no
      // extras.
      ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$owner$delegate.getValue());
      HasDefaultViewModelProviderFactory defaultFactoryOwner;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         defaultFactoryOwner = (HasDefaultViewModelProviderFactory)owner;
      } else {
         defaultFactoryOwner = null;
      }

      if (defaultFactoryOwner != null) {
         extras = defaultFactoryOwner.getDefaultViewModelCreationExtras();
      } else {
         extras = null;
      }

      if (extras == null) {
         extras = CreationExtras.Empty.INSTANCE;
      }

      return extras;
   }
}
