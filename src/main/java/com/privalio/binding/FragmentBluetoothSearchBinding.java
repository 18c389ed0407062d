/*
 * Abstract base for the Bluetooth search layout. It holds two buttons, an animation view and the
 * binding of an included empty-state layout, plus two @Bindable variables. inflate builds the
 * concrete binding from fragment_bluetooth_search, and that binding implements the setters.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privalio.bike.register.view.PhotoStepView;
import com.stella.stella.R;

public abstract class FragmentBluetoothSearchBinding extends ViewDataBinding {
  /**
   * Protected so the concrete binding can store a value here and read it when binding.
   */
  @Bindable
  protected PhotoStepView mViewState;

  @Bindable
  protected String mSearchText;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final LottieAnimationView searchAnimation;

  @NonNull
  public final AppCompatButton retryButton;

  /**
   * This is a nested binding for an included layout, not a plain view. Its own views are reached
   * through it.
   */
  @NonNull
  public final HeaderInfoBinding emptyState;

  /**
   * Stores each view once, in the order the subclass passes them.
   */
  protected FragmentBluetoothSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton cancelButton, LottieAnimationView searchAnimation,
      AppCompatButton retryButton, HeaderInfoBinding emptyState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.searchAnimation = searchAnimation;
    this.retryButton = retryButton;
    this.emptyState = emptyState;
  }

  public abstract void setViewState(@Nullable PhotoStepView viewState);

  public abstract void setSearchText(@Nullable String searchText);

  /**
   * Inflates with the default component, through the deprecated overload below.
   */
  @NonNull
  public static FragmentBluetoothSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBluetoothSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bluetooth_search, root, attachToRoot, component);
  }
}
