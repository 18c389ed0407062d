/*
 * Supplies the CreationExtras used when a view model is built lazily. An explicit producer's
 * result is used first, then the default extras of the store owner, and the empty extras last. The
 * owner is read only through the Lazy, so it is resolved on the first invoke, not at construction,
 * and reused after that.
 */
package com.privalio.component.login.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 extrasProducer;
    final Lazy ownerDelegate;

    public CreationExtrasProvider(Function0 extrasProducer, Lazy ownerDelegate) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.ownerDelegate = ownerDelegate;
    }

    @Override
    public final CreationExtras invoke() {
        HasDefaultViewModelProviderFactory factoryOwner;
        CreationExtras defaultExtras;
        Function0 producer = this.extrasProducer;
        // A null producer and a producer that returns null both fall through to the owner's
        // defaults.
        if (producer != null && (defaultExtras = (CreationExtras) producer.invoke()) != null) {
            return defaultExtras;
        }
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerDelegate.getValue());
        // An owner with no default factory adds no extras, so the Empty case below is reached.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner != null) {
            defaultExtras = factoryOwner.getDefaultViewModelCreationExtras();
        } else {
            defaultExtras = null;
        }
        // Empty.INSTANCE keeps the result non-null when neither source gives extras.
        if (defaultExtras == null) {
            return CreationExtras.Empty.INSTANCE;
        }
        return defaultExtras;
    }
}
