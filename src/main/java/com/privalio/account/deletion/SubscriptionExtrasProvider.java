/*
 * Supplies CreationExtras for a ViewModel request, as a Kotlin function with no arguments. invoke
 * first uses the extras from the optional provider. If that provider is null or returns null, it
 * asks the lazily resolved owner for its default extras when the owner implements
 * HasDefaultViewModelProviderFactory, and otherwise returns CreationExtras.Empty, so the result is
 * never null.
 */
package com.privalio.account.deletion;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class SubscriptionExtrasProvider extends Lambda<CreationExtras> implements kotlin.jvm.functions.Function0<CreationExtras> {
	final kotlin.jvm.functions.Function0 provider;
	final Lazy ownerLazy;

	public SubscriptionExtrasProvider(kotlin.jvm.functions.Function0 provider, Lazy ownerLazy){
		super(0);
		this.provider = provider;
		this.ownerLazy = ownerLazy;
	}

	@Override
	public final CreationExtras invoke() {
		kotlin.jvm.functions.Function0 extrasProducer = this.provider;
		CreationExtras extras;
		if (extrasProducer != null) {
			extras = (CreationExtras)extrasProducer.invoke();
			if (extras != null) {
				return extras;
			}
		}
		ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
		HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
		if (factoryOwner != null) {
			extras = factoryOwner.getDefaultViewModelCreationExtras();
		}
		else {
			extras = null;
		}
		return extras == null ? CreationExtras.Empty.INSTANCE : extras;
	}
}
