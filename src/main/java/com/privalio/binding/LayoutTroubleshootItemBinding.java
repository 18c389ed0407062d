/*
 * Binds a troubleshoot item inflated from R.layout.layout_troubleshoot_item that exposes one text
 * view, reachable as textView or titleText. The title and description strings come through
 * abstract setters and are kept in protected fields for the concrete binding.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

public abstract class LayoutTroubleshootItemBinding extends ViewDataBinding {
  public final AppCompatTextView textView;

  /**
   * The text view under the name the status screen uses.
   */
  @NonNull
  public final AppCompatTextView titleText;

  protected String title;

  protected String description;

  /**
   * Takes a single view. titleText is filled from the same argument as textView.
   */
  protected LayoutTroubleshootItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    // The same object as textView, not a second view.
    this.titleText = textView;
  }

  public abstract void setTitle(String title);

  public abstract void setDescription(String description);

  /**
   * Uses the default component and forwards the parent and attachToRoot to the four-argument form.
   */
  public static LayoutTroubleshootItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.layout_troubleshoot_item and returns its binding. It is deprecated in favour
   * of the three-argument form.
   */
  @Deprecated
  public static LayoutTroubleshootItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_troubleshoot_item, root, attachToRoot, component);
  }
}
