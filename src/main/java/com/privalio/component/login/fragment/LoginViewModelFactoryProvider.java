/*
 * Chooses the factory that builds the login view model: the owner's default factory when the
 * lazily resolved owner has a non-null one, otherwise the default factory of the fragment passed
 * in. LoginWithFragment gives itself and the owner lazy that LoginViewModelStoreProvider also
 * reads, so the store and the factory come from one owner.
 */
package com.privalio.component.login.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
   final Fragment $this_viewModels;
   final Lazy $owner$delegate;

   public LoginViewModelFactoryProvider(Fragment fragment, Lazy ownerDelegate) {
      super(0);
      this.$this_viewModels = fragment;
      this.$owner$delegate = ownerDelegate;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$owner$delegate.getValue());
      HasDefaultViewModelProviderFactory factoryOwner;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory)owner;
      } else {
         factoryOwner = null;
      }

      ViewModelProvider.Factory defaultViewModelProviderFactory;
      // The assignment inside the condition runs only when factoryOwner is non-null; a null
      // factory from the owner also falls back to the fragment's own factory.
      if (factoryOwner == null || (defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
         defaultViewModelProviderFactory = this.$this_viewModels.getDefaultViewModelProviderFactory();
      }

      return defaultViewModelProviderFactory;
   }
}
