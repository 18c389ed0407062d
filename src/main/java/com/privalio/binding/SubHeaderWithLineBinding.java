/*
 * Binds the layout_sub_header_with_line layout, exposing its LinearLayoutCompat container and
 * title text view and holding one bindable title string. inflate resolves the layout through
 * ViewDataBinding.inflateInternal and casts the result. setTitle is abstract, so a subclass
 * applies the title to the view.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

public abstract class SubHeaderWithLineBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatTextView titleText;

  @Bindable
  protected String mTitle;

  /**
   * Only two views are passed in. Both are stored unchanged after the component, root and local
   * field count go to ViewDataBinding.
   */
  protected SubHeaderWithLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat container, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
  }

  public abstract void setTitle(@Nullable String title);

  @NonNull
  public static SubHeaderWithLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubHeaderWithLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the header is added to root; otherwise it is
    // returned unattached.
    return (SubHeaderWithLineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_sub_header_with_line, root, attachToRoot, component);
  }
}
