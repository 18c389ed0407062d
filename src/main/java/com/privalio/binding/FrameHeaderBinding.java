/*
 * Stores a frame, an inner LinearLayoutCompat container and a title text view, along with a
 * bindable title string and an UploadView view model. The constructor only records the three views
 * it receives. Applying mTitle and mViewModel to them is up to the subclass that implements
 * setTitle and setViewModel.
 */
package com.privalio.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.view.UploadView;

public abstract class FrameHeaderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatTextView titleText;

  @Bindable
  protected String mTitle;

  @Bindable
  protected UploadView mViewModel;

  protected FrameHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, LinearLayoutCompat container, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.container = container;
    this.titleText = titleText;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setViewModel(@Nullable UploadView viewModel);
}
