package com.privalio.account.deletion;

import androidx.lifecycle.l0;

import kotlin.c0.b.a;
import kotlin.c0.c.n;

/**
 * Casts whatever the wrapped provider returns; the value must be of the owner type.
 */
public final class AccountOwnerProvider extends n<l0> implements a<l0> {
	final a provider;

	public AccountOwnerProvider(a provider){
		super(0);
		this.provider = provider;
	}

	@Override
	public final l0 a() {
		return (l0)this.provider.a();
	}
}
