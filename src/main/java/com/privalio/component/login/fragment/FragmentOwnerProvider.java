/*
 * Function object with no arguments that always returns the fragment it was built with, so that
 * fragment serves as the view model store owner.
 */
package com.privalio.component.login.fragment;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda<Fragment> implements Function0<Fragment> {
	final Fragment fragment;

	public FragmentOwnerProvider(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public final Fragment invoke() {
		return this.fragment;
	}
}
