/*
 * Gives the view model store of the lazily resolved owner, so the created view model lives in that
 * owner's store.
 */
package com.privalio.component.login.fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
	final Lazy<ViewModelStoreOwner> ownerLazy;

	public ViewModelStoreGetter(Lazy<ViewModelStoreOwner> ownerLazy) {
		super(0);
		this.ownerLazy = ownerLazy;
	}

	@Override
	public final ViewModelStore invoke() {
		// Resolves the shared owner lazy on first use. Later calls reuse the same owner.
		ViewModelStore viewModelStore = this.ownerLazy.getValue().getViewModelStore();
		return viewModelStore;
	}
}
