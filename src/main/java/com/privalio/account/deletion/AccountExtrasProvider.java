package com.privalio.account.deletion;

import androidx.fragment.app.f0;
import androidx.lifecycle.h_2;
import androidx.lifecycle.l0;
import androidx.lifecycle.factory.a;

import kotlin.c0.c.n;
import kotlin.g_2;

/**
 * Uses extras from the given producer when it yields a non-null value. Otherwise it uses the
 * owner's default extras, and then a fixed fallback.
 */
public final class AccountExtrasProvider extends n<a> implements kotlin.c0.b.a<a> {
	final kotlin.c0.b.a provider;
	final g_2 ownerLazy;

	public AccountExtrasProvider(kotlin.c0.b.a provider, g_2 ownerLazy){
		super(0);
		this.provider = provider;
		this.ownerLazy = ownerLazy;
	}

	@Override
	public final a a() {
		// The fragment passes null here, so the owner path below is used.
		kotlin.c0.b.a extrasProducer = this.provider;
		a extras;
		if (extrasProducer != null) {
			extras = (a)extrasProducer.a();
			if (extras != null) {
				return extras;
			}
		}
		l0 owner = f0.a(this.ownerLazy);
		h_2 factoryOwner = owner instanceof h_2 ? (h_2)owner : null;
		if (factoryOwner != null) {
			extras = factoryOwner.getDefaultViewModelCreationExtras();
		}
		else {
			extras = null;
		}
		return extras == null ? a.a_2.b : extras;
	}
}
