package com.privalio.account.deletion;

import androidx.fragment.app.Fragment;

import kotlin.c0.b.a;
import kotlin.c0.c.n;

/**
 * Returns the stored fragment, which serves as the start of the subscription owner chain.
 */
public final class SubscriptionFragmentProvider extends n<Fragment> implements a<Fragment> {
	final Fragment fragment;

	public SubscriptionFragmentProvider(Fragment fragment){
		super(0);
		this.fragment = fragment;
	}

	@Override
	public final Fragment a() {
		return this.fragment;
	}
}
