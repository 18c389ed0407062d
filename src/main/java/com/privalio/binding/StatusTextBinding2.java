/*
 * Binds one status text view and declares two variables, a nullable Boolean visibility flag and a
 * FeaturesUpdateListener view model, whose setters a subclass implements.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.contract.features.FeaturesUpdateListener;

public abstract class StatusTextBinding2 extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView statusText;
  /**
   * Boxed, so null is a possible value distinct from false.
   */
  protected Boolean mIsVisible;
  protected FeaturesUpdateListener mViewModel;
  protected StatusTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusText = statusText;
  }
  public abstract void setIsVisible(@Nullable Boolean isVisible);
  public abstract void setViewModel(@Nullable FeaturesUpdateListener viewModel);
}
