/*
 * Produces the CreationExtras used when building a view model, as a zero-argument function. A
 * supplied extras function wins if it returns non-null. Otherwise the extras come from the lazily
 * resolved owner's defaults. CreationExtras.Empty is the last resort, so invoke never returns
 * null.
 */
package com.privalio.theftcase.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 extrasProvider;
    final Lazy ownerLazy;

    public CreationExtrasProvider(Function0 extrasProvider, Lazy ownerLazy) {
        super(0);
        this.extrasProvider = extrasProvider;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final CreationExtras invoke() {
        ViewModelStoreOwner viewModelStoreOwner;
        CreationExtras invoke;
        Function0 provider = this.extrasProvider;
        // A null provider and a provider that returns null both fall through to the owner's
        // defaults.
        if (provider != null && (invoke = (CreationExtras) provider.invoke()) != null) {
            return invoke;
        }
        // Reading the Lazy resolves the owner on first use; later calls reuse that same owner.
        viewModelStoreOwner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
        CreationExtras extras = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : null;
        if (extras == null) {
            return CreationExtras.Empty.INSTANCE;
        }
        return extras;
    }
}
