/*
 * Calls the wrapped function and casts its result to ViewModelStoreOwner; a result that is not an
 * owner fails with ClassCastException. In AccountDeletionFragment the wrapped function returns the
 * fragment itself, and this provider feeds a Lazy.
 */
package com.privalio.account.deletion;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AccountOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
	final Function0 provider;

	public AccountOwnerProvider(Function0 provider){
		super(0);
		this.provider = provider;
	}

	@Override
	public final ViewModelStoreOwner invoke() {
		return (ViewModelStoreOwner)this.provider.invoke();
	}
}
