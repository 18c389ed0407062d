/*
 * Supplies the CreationExtras used when a view model is created. The caller's producer is asked
 * first and wins if it is set and returns non-null. Otherwise the lazily resolved store owner's
 * default extras are used, when the owner provides defaults. If neither gives a value, the empty
 * extras singleton is returned, so invoke never yields null.
 */
package com.privalio.ride.issues;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 producer;
    final Lazy ownerLazy;

    public CreationExtrasProvider(Function0 function0, Lazy lazy) {
        super(0);
        this.producer = function0;
        this.ownerLazy = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0 function0 = this.producer;
        // Assigning inside the condition lets a single test cover both a missing producer and a
        // producer that returns null; either way the fallback chain runs.
        if (function0 == null || (creationExtras = (CreationExtras) function0.invoke()) == null) {
            // Reading the lazy here resolves the owner on first use, so the owner is only looked
            // up when extras are actually needed.
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            creationExtras = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : null;
            if (creationExtras == null) {
                creationExtras = CreationExtras.Empty.INSTANCE;
            }
        }
        return creationExtras;
    }
}
