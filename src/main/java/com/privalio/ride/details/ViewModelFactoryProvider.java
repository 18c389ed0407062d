/*
 * Supplies the ViewModelProvider.Factory for the view model. It resolves the lazily held owner and
 * uses that owner's default factory when the owner implements HasDefaultViewModelProviderFactory
 * and returns a non-null one. Otherwise it uses the fragment's own default factory. In
 * RideDetailsFragment the owner is the fragment itself, so both paths end at the same fragment.
 */
package com.privalio.ride.details;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
   final Fragment $this_viewModels;
   final Lazy $owner$delegate;

   public ViewModelFactoryProvider(Fragment fragment, Lazy ownerDelegate) {
      super(0);
      this.$this_viewModels = fragment;
      this.$owner$delegate = ownerDelegate;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$owner$delegate.getValue());
      HasDefaultViewModelProviderFactory defaultFactoryOwner;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         defaultFactoryOwner = (HasDefaultViewModelProviderFactory)owner;
      } else {
         defaultFactoryOwner = null;
      }

      ViewModelProvider.Factory factory;
      if (defaultFactoryOwner == null || (factory = defaultFactoryOwner.getDefaultViewModelProviderFactory()) == null) {
         factory = this.$this_viewModels.getDefaultViewModelProviderFactory();
      }

      return factory;
   }
}
