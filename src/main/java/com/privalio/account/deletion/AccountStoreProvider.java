package com.privalio.account.deletion;

import androidx.fragment.app.f0;
import androidx.lifecycle.k0;

import kotlin.c0.b.a;
import kotlin.c0.c.n;
import kotlin.g_2;

/**
 * Reads the view-model store from the resolved owner each time it is asked.
 */
public final class AccountStoreProvider extends n<k0> implements a<k0> {
	final g_2 ownerLazy;

	public AccountStoreProvider(g_2 ownerLazy){
		super(0);
		this.ownerLazy = ownerLazy;
	}

	@Override
	public final k0 a() {
		// The store comes from the resolved owner, not from this object.
		k0 viewModelStore = f0.a(this.ownerLazy).getViewModelStore();
		return viewModelStore;
	}
}
