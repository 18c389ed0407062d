/*
 * Wraps a fragment as a Kotlin function with no arguments that returns that same fragment on every
 * call. AccountDeletionFragment passes it to AccountOwnerProvider to find the owner of its
 * SubscriptionListViewModel.
 */
package com.privalio.account.deletion;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AccountFragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
	final Fragment fragment;

	public AccountFragmentProvider(Fragment fragment){
		super(0);
		this.fragment = fragment;
	}

	@Override
	public final Fragment invoke() {
		return this.fragment;
	}
}
