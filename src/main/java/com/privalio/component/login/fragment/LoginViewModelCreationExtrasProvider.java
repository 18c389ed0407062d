/*
 * Picks the CreationExtras for building a view model from three sources in turn: the optional
 * extras producer, then the default extras of the owner held by the lazy when that owner offers a
 * default factory, and finally CreationExtras.Empty. The owner lazy is read only when the producer
 * is absent or returns null.
 */
package com.privalio.component.login.fragment;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginViewModelCreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
   final Function0 $extrasProducer;
   final Lazy $owner$delegate;

   public LoginViewModelCreationExtrasProvider(Function0 extrasProducer, Lazy ownerDelegate) {
      super(0);
      this.$extrasProducer = extrasProducer;
      this.$owner$delegate = ownerDelegate;
   }

   @Override
   public final CreationExtras invoke() {
      Function0 producer = this.$extrasProducer;
      CreationExtras extras;
      // A null producer, or one that returns null, falls through to the owner's defaults.
      if (producer != null) {
         extras = (CreationExtras)producer.invoke();
         if (extras != null) {
            return extras;
         }
      }

      ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$owner$delegate.getValue());
      HasDefaultViewModelProviderFactory factoryOwner;
      // Owners without a default factory supply no default extras, so they go straight to Empty.
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory)owner;
      } else {
         factoryOwner = null;
      }

      if (factoryOwner != null) {
         extras = factoryOwner.getDefaultViewModelCreationExtras();
      } else {
         extras = null;
      }

      // Empty is the last fallback, so no path returns null.
      if (extras == null) {
         extras = CreationExtras.Empty.INSTANCE;
      }

      return extras;
   }
}
