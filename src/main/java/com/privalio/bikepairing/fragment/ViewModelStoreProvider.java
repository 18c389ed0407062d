/*
 * Supplies the ViewModelStore that holds the view model. It takes the store from the lazily
 * resolved owner each time it is invoked.
 */
package com.privalio.bikepairing.fragment;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Lazy storeOwner;

    @Override
    public final ViewModelStore invoke() {
        // Forcing storeOwner resolves the owner, so the view model is kept in, and lives as long
        // as, that owner's store.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.storeOwner.getValue()).getViewModelStore();
        return viewModelStore;
    }

    public ViewModelStoreProvider(Lazy storeOwner) {
        super(0);
        this.storeOwner = storeOwner;
    }
}
