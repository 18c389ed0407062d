/*
 * Supplies the CreationExtras used when a view model is built. A caller-given producer wins if it
 * returns non-null. Otherwise the owner's default extras are used, and Empty is returned when the
 * owner has none. Reading the owner lazy here may be what first resolves the owner.
 */
package com.privalio.component.login.fragment;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasSupplier extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 $extrasProducer;
    final Lazy $ownerLazy;

    public CreationExtrasSupplier(Function0 extrasProducer, Lazy ownerLazy) {
        super(0);
        this.$extrasProducer = extrasProducer;
        this.$ownerLazy = ownerLazy;
    }

    @Override
    public final CreationExtras invoke() {
        HasDefaultViewModelProviderFactory owner;
        CreationExtras invoke;
        Function0 producer = this.$extrasProducer;
        // A null producer, or a producer that returns null, falls through to the owner's defaults.
        if (producer != null && (invoke = (CreationExtras) producer.invoke()) != null) {
            return invoke;
        }
        ViewModelStoreOwner owner2 = ((ViewModelStoreOwner) this.$ownerLazy.getValue());
        // Owners that do not implement HasDefaultViewModelProviderFactory have no default extras,
        // so they end in Empty.
        if (!(owner2 instanceof HasDefaultViewModelProviderFactory)) {
            owner = null;
        } else {
            owner = (HasDefaultViewModelProviderFactory) owner2;
        }
        CreationExtras extras = owner != null ? owner.getDefaultViewModelCreationExtras() : null;
        if (extras == null) {
            return CreationExtras.Empty.INSTANCE;
        }
        return extras;
    }
}
