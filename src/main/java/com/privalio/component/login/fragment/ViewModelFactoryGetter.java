/*
 * Picks the view model factory. It prefers the lazily resolved owner's default factory and falls
 * back to the given fragment's default factory.
 */
package com.privalio.component.login.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryGetter extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
	final Fragment fragment;
	final Lazy<ViewModelStoreOwner> ownerLazy;

	public ViewModelFactoryGetter(Fragment fragment, Lazy<ViewModelStoreOwner> ownerLazy) {
		super(0);
		this.fragment = fragment;
		this.ownerLazy = ownerLazy;
	}

	@Override
	public final ViewModelProvider.Factory invoke() {
		ViewModelStoreOwner owner = this.ownerLazy.getValue();
		HasDefaultViewModelProviderFactory factoryOwner;
		if (owner instanceof HasDefaultViewModelProviderFactory) {
			factoryOwner = (HasDefaultViewModelProviderFactory) owner;
		} else {
			factoryOwner = null;
		}

		ViewModelProvider.Factory defaultViewModelProviderFactory;
		// The fallback is used both when the owner lacks a default factory and when it returns
		// null; the owner's non-null factory takes precedence.
		if (factoryOwner == null || (defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
			defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
		}

		return defaultViewModelProviderFactory;
	}
}
