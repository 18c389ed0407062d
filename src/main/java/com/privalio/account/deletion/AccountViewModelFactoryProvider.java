/*
 * Picks the factory that creates the SubscriptionListViewModel. It uses the owner's default
 * factory when the owner implements HasDefaultViewModelProviderFactory and returns one. Otherwise
 * it uses the fragment's default factory. When the owner is the fragment itself, as in
 * AccountDeletionFragment, both paths return the same factory.
 */
package com.privalio.account.deletion;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class AccountViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
	final Lazy ownerLazy;
	final Fragment fragment;

	public AccountViewModelFactoryProvider(Fragment fragment, Lazy ownerLazy){
		super(0);
		this.fragment = fragment;
		this.ownerLazy = ownerLazy;
	}

	@Override
	public final ViewModelProvider.Factory invoke() {
		ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
		// A null owner fails the instanceof test and falls through to the fragment's factory.
		HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
		if (factoryOwner != null) {
			ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
			if (factory != null) {
				return factory;
			}
		}
		ViewModelProvider.Factory defaultFactory = this.fragment.getDefaultViewModelProviderFactory();
		return defaultFactory;
	}
}
