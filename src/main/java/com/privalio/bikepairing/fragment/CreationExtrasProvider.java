/*
 * Supplies the CreationExtras used to build a view model. It returns the given producer's result
 * when that is non-null, else the lazily resolved store owner's default extras, else the empty
 * extras.
 */
package com.privalio.bikepairing.fragment;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    /**
     * May be null, in which case only the owner's extras or the empty ones are returned.
     */
    final Function0 extrasProducer;
    final Lazy storeOwner;

    public CreationExtrasProvider(Function0 producer, Lazy storeOwner) {
        super(0);
        this.extrasProducer = producer;
        this.storeOwner = storeOwner;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 producer = this.extrasProducer;
        CreationExtras res;
        if (producer != null && (res = (CreationExtras) producer.invoke()) != null) {
            return res;
        }
        // Fall back to the owner's default extras, or empty ones
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.storeOwner.getValue());
        HasDefaultViewModelProviderFactory instance = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (instance != null) {
            res = instance.getDefaultViewModelCreationExtras();
        } else {
            res = null;
        }
        if (res == null) {
            res = CreationExtras.Empty.INSTANCE;
        }
        return res;
    }
}
