/*
 * Picks the factory for the view model. It uses the owner's default factory when the owner
 * provides one, and otherwise the fragment's own default factory. It reads the same owner lazy as
 * the store supplier, so both come from one owner.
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

public final class ViewModelFactorySupplier extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment $fragment;
    final Lazy $ownerLazy;

    public ViewModelFactorySupplier(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.$fragment = fragment;
        this.$ownerLazy = ownerLazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        HasDefaultViewModelProviderFactory factoryOwner;
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$ownerLazy.getValue());
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }
        // Example: an owner without HasDefaultViewModelProviderFactory, or one whose factory is
        // null, falls back to the fragment's default factory.
        if (factoryOwner == null || (defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
            defaultViewModelProviderFactory = this.$fragment.getDefaultViewModelProviderFactory();
        }
        return defaultViewModelProviderFactory;
    }
}
