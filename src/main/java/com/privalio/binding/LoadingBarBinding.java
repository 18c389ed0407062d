/*
 * Wraps one ContentLoadingProgressBar and a bindable loading flag. The subclass implements
 * setLoading to store the flag and update the bar.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingBarBinding extends ViewDataBinding {
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  /**
   * As a primitive, it starts false until setLoading runs.
   */
  @Bindable
  protected boolean loading;

  protected LoadingBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentLoadingProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  public abstract void setLoading(boolean loading);
}
