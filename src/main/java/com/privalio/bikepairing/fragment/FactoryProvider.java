/*
 * Chooses the ViewModelProvider.Factory for a lazily created view model. It prefers the store
 * owner's default factory and falls back to the fragment's own.
 */
package com.privalio.bikepairing.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment fragment;
    /**
     * The same Lazy owner is passed to ViewModelStoreProvider, so store and factory come from one
     * owner.
     */
    final Lazy storeOwner;

    public FactoryProvider(Fragment fragment, Lazy storeOwner) {
        super(0);
        this.fragment = fragment;
        this.storeOwner = storeOwner;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory f;

        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.storeOwner.getValue());
        HasDefaultViewModelProviderFactory instance = null;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            instance = (HasDefaultViewModelProviderFactory) owner;
        }
        // Prefer the owner's factory, else the fragment's own
        if (instance == null || (f = instance.getDefaultViewModelProviderFactory()) == null) {
            f = this.fragment.getDefaultViewModelProviderFactory();
        }
        return f;
    }
}
