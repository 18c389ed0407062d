/*
 * Turns a function that returns any object into one that returns a ViewModelStoreOwner by casting
 * the result; a result that is not an owner throws ClassCastException on invoke.
 */
package com.privalio.component.login.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    final Function0 ownerProvider;

    public StoreOwnerProvider(Function0 ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.ownerProvider.invoke();
    }
}
