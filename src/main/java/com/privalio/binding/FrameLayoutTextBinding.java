/*
 * Exposes a frame layout and two text views, a primary and a secondary one, as fields. It declares
 * no variables or setters, so subclasses only hold these views.
 */
package com.privalio.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class FrameLayoutTextBinding extends ViewDataBinding {
  public final AppCompatTextView textView;

  public final FrameLayout frameLayout;

  public final AppCompatTextView secondaryTextView;

  protected FrameLayoutTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textView, FrameLayout frameLayout, AppCompatTextView secondaryTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.frameLayout = frameLayout;
    this.secondaryTextView = secondaryTextView;
  }
}
