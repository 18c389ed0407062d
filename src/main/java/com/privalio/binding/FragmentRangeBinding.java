/*
 * Ties the range layout to six bindable values: four boolean flags, an Integer range value and a
 * ServiceListener. The layout is a LinearLayout holding a nested CardBinding card and a
 * MapOverlayBinding slider. A subclass implements each setter to store its value and update the
 * views. getRangeValue is the only accessor that reads a value back.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.contract.features.ServiceListener;
import com.stella.stella.R;

public abstract class FragmentRangeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  /**
   * The nested card has its own cardValue, which is set through this field rather than through any
   * setter of this binding.
   */
  @NonNull
  public final CardBinding rangeCard;

  @NonNull
  public final MapOverlayBinding rangeSlider;

  @Bindable
  protected boolean loading;

  @Bindable
  protected boolean editable;

  @Bindable
  protected boolean showLabel;

  @Bindable
  protected boolean showHint;

  /**
   * This is boxed, so null is a state distinct from 0, and getRangeValue may return either.
   */
  @Bindable
  protected Integer rangeValue;

  @Bindable
  protected ServiceListener rangeState;

  protected FragmentRangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, CardBinding rangeCard, MapOverlayBinding rangeSlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.rangeCard = rangeCard;
    this.rangeSlider = rangeSlider;
  }

  public abstract void setLoading(boolean loading);

  public abstract void setEditable(boolean editable);

  public abstract void setShowLabel(boolean showLabel);

  public abstract void setRangeValue(@Nullable Integer rangeValue);

  public abstract void setShowHint(boolean showHint);

  public abstract void setRangeState(@Nullable ServiceListener rangeState);

  @NonNull
  public static FragmentRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_range and casts; the cast relies on that layout mapping to this binding
   * type.
   */
  @NonNull
  @Deprecated
  public static FragmentRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentRangeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_range, root, attachToRoot, component)
        ;
  }

  /**
   * Returns the value last stored through setRangeValue, or null before the first call.
   */
  @Nullable
  public Integer getRangeValue() {
    return rangeValue;
  }
}
