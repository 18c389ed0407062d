/*
 * Adapts a producer of any object into a producer of a ViewModelStoreOwner by casting its result
 * each time it is invoked.
 */
package com.privalio.ride.issues;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    final Function0 provider;

    public ViewModelStoreOwnerProvider(Function0 function0) {
        super(0);
        this.provider = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        // A result that is not a ViewModelStoreOwner raises ClassCastException here, on invoke,
        // not at construction.
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
