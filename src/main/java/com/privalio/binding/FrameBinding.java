/*
 * Binds a layout whose only exposed view is a FrameLayout, and declares a single String variable
 * whose setter a subclass implements.
 */
package com.privalio.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;
  /**
   * Starts null; no getter in this class reads it.
   */
  protected String mTitle;
  protected FrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
  }
  /**
   * This is a String binding variable kept in mTitle: the label's text.
   */
  public abstract void setTitle(@Nullable String title);
}
