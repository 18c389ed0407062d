package com.privalio.account.deletion;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.f0;
import androidx.lifecycle.h_2;
import androidx.lifecycle.i0;
import androidx.lifecycle.l0;

import kotlin.c0.b.a;
import kotlin.c0.c.n;
import kotlin.g_2;

/**
 * Returns the owner's default factory when the owner supplies one, otherwise this fragment's own
 * default factory.
 */
public final class AccountViewModelFactoryProvider extends n<i0.b_2> implements a<i0.b_2> {
	final g_2 ownerLazy;
	final Fragment fragment;

	public AccountViewModelFactoryProvider(Fragment fragment, g_2 ownerLazy){
		super(0);
		this.fragment = fragment;
		this.ownerLazy = ownerLazy;
	}

	@Override
	public final i0.b_2 a() {
		l0 owner = f0.a(ownerLazy);
		h_2 factoryOwner = owner instanceof h_2 ? (h_2)owner : null;
		if (factoryOwner != null) {
			i0.b_2 factory = factoryOwner.getDefaultViewModelProviderFactory();
			if (factory != null) {
				return factory;
			}
		}
		i0.b_2 defaultFactory = this.fragment.getDefaultViewModelProviderFactory();
		return defaultFactory;
	}
}
