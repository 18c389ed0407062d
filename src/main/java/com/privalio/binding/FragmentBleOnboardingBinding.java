/*
 * Binds the fragment_ble_onboarding layout, which exposes only a FragmentContainerView for hosting
 * a child fragment, and declares no binding variables.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

public abstract class FragmentBleOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final androidx.fragment.app.FragmentContainerView fragmentContainer;
  protected FragmentBleOnboardingBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      androidx.fragment.app.FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }
  @NonNull
  public static FragmentBleOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentBleOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_ble_onboarding into root when attachToRoot is true; otherwise root only
    // lends layout parameters and the caller attaches the view.
    return inflateInternal(inflater, R.layout.fragment_ble_onboarding, root, attachToRoot, component);
  }
}
