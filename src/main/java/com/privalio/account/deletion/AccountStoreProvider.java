/*
 * Returns the ViewModelStore of the owner held in the Lazy, which resolves the owner on the first
 * call. ViewModels requested through it live as long as that store, which in
 * AccountDeletionFragment belongs to the fragment.
 */
package com.privalio.account.deletion;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class AccountStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
	final Lazy ownerLazy;

	public AccountStoreProvider(Lazy ownerLazy){
		super(0);
		this.ownerLazy = ownerLazy;
	}

	@Override
	public final ViewModelStore invoke() {
		ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
		return viewModelStore;
	}
}
