/*
 * Adapts a producer function into a ViewModelStoreOwner producer. invoke calls the producer and
 * casts the result, so a producer returning something that is not an owner throws
 * ClassCastException.
 */
package com.privalio.component.splash;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    final Function0 $ownerProducer;

    public ViewModelStoreOwnerProvider(Function0 $ownerProducer) {
        super(0);
        this.$ownerProducer = $ownerProducer;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner)this.$ownerProducer.invoke();
    }
}
