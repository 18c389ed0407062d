/*
 * Supplies the CreationExtras used when a view model is created, as a function object with no
 * arguments. A non-null result from the optional producer wins. Otherwise it asks the lazily
 * resolved store owner for its default extras, and falls back to the empty extras, so invoke never
 * returns null.
 */
package com.privalio.component.login.fragment;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasGetter extends Lambda<CreationExtras> implements Function0<CreationExtras> {
	final Function0<?> extrasProducer;
	final Lazy<ViewModelStoreOwner> ownerLazy;

	public CreationExtrasGetter(Function0<?> extrasProducer, Lazy<ViewModelStoreOwner> ownerLazy) {
		super(0);
		this.extrasProducer = extrasProducer;
		this.ownerLazy = ownerLazy;
	}

	@Override
	public final CreationExtras invoke() {
		Function0<?> producer = this.extrasProducer;
		CreationExtras extras;
		// A null producer, or a producer that returns null, both fall through to the owner's
		// defaults.
		if (producer != null) {
			extras = (CreationExtras) producer.invoke();
			if (extras != null) {
				return extras;
			}
		}

		// Reading the lazy here resolves the owner on first use; the same Lazy instance can be
		// shared with the store and factory getters.
		ViewModelStoreOwner owner = this.ownerLazy.getValue();
		HasDefaultViewModelProviderFactory factoryOwner;
		if (owner instanceof HasDefaultViewModelProviderFactory) {
			factoryOwner = (HasDefaultViewModelProviderFactory) owner;
		} else {
			factoryOwner = null;
		}

		if (factoryOwner != null) {
			extras = factoryOwner.getDefaultViewModelCreationExtras();
		} else {
			extras = null;
		}

		// The owner is not a HasDefaultViewModelProviderFactory, or it gave no extras.
		if (extras == null) {
			extras = CreationExtras.Empty.INSTANCE;
		}

		return extras;
	}
}
