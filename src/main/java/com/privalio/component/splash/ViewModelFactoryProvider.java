/*
 * Supplies the ViewModelProvider.Factory for a fragment's view models. invoke resolves the owner
 * from the shared Lazy and returns the owner's default factory when the owner implements
 * HasDefaultViewModelProviderFactory and that factory is non-null. Otherwise it falls back to the
 * fragment's own default factory. Sharing the Lazy with the store provider keeps the factory and
 * the store tied to the same owner.
 */
package com.privalio.component.splash;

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

    public ViewModelFactoryProvider(Fragment $receiver, Lazy $owner$delegate) {
        super(0);
        this.$this_viewModels = $receiver;
        this.$owner$delegate = $owner$delegate;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        final ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$owner$delegate.getValue());
        final HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
        ViewModelProvider.Factory factory;
        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
        } else {
            factory = null;
        }
        // Example: when the owner is the fragment itself, both branches yield the fragment's
        // default factory.
        final ViewModelProvider.Factory defaultFactory = factory != null ? factory : this.$this_viewModels.getDefaultViewModelProviderFactory();
        return defaultFactory;
    }
}
