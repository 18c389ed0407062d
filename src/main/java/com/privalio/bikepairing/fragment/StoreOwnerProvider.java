/*
 * Turns a producer of any object into a producer of a ViewModelStoreOwner by casting its result; a
 * result that is not an owner throws ClassCastException.
 */
package com.privalio.bikepairing.fragment;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    final Function0 provider;

    public StoreOwnerProvider(Function0 provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        // Calls the wrapped producer on every invoke; BikePairingFragment wraps this class in a
        // Lazy, so there it runs once.
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
