/*
 * Function object with no arguments that casts the wrapped producer's result to
 * ViewModelStoreOwner; it throws ClassCastException if the result is any other type.
 */
package com.privalio.component.login.fragment;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerStoreProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
	final Function0<?> ownerProvider;

	public OwnerStoreProvider(Function0<?> ownerProvider) {
		super(0);
		this.ownerProvider = ownerProvider;
	}

	@Override
	public final ViewModelStoreOwner invoke() {
		return (ViewModelStoreOwner) this.ownerProvider.invoke();
	}
}
