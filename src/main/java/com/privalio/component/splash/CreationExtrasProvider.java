/*
 * Supplies the CreationExtras for a view model when asked. invoke prefers the extras from the
 * given producer. When there is no producer, or it returns null, it asks the owner held in the
 * shared Lazy for its default extras, provided the owner implements
 * HasDefaultViewModelProviderFactory. Failing both, it returns CreationExtras.Empty, so the result
 * is never null.
 */
package com.privalio.component.splash;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 $extrasProducer;
    final Lazy $owner$delegate;

    public CreationExtrasProvider(Function0 $extrasProducer, Lazy $owner$delegate) {
        super(0);
        this.$extrasProducer = $extrasProducer;
        this.$owner$delegate = $owner$delegate;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 $producer = this.$extrasProducer;
        if ($producer != null) {
            extras = (CreationExtras)$producer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        // Reading the Lazy resolves the owner on first use, so every provider sharing this Lazy
        // sees the same owner instance.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$owner$delegate.getValue());
        CreationExtras _extras = null;
        final HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
        if (factoryOwner != null) {
            _extras = factoryOwner.getDefaultViewModelCreationExtras();
        }
        return _extras != null ? _extras : CreationExtras.Empty.INSTANCE;
    }
}
