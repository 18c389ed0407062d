/*
 * Holds the views and three string variables of the bullet-point card layout, with subclasses
 * supplying the setters that mark each bullet dirty and bind it. The static bind methods wrap an
 * already inflated view of R.layout.layout_bullet_points_card instead of inflating a new one.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

/**
 * Binding base for the card listing up to three bullet points.
 */
public abstract class HeaderBarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat headerBarView;

  @NonNull
  public final AppCompatTextView bulletOneText;

  @NonNull
  public final AppCompatTextView bulletTwoText;

  @NonNull
  public final AppCompatTextView bulletThreeText;

  /**
   * Each bullet string is nullable; how a null bullet is shown is left to the subclass's binding
   * pass.
   */
  @Nullable
  protected String mBulletOne;

  @Nullable
  protected String mBulletTwo;

  @Nullable
  protected String mBulletThree;

  protected HeaderBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat headerBarView, AppCompatTextView bulletOneText,
      AppCompatTextView bulletTwoText, AppCompatTextView bulletThreeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBarView = headerBarView;
    this.bulletOneText = bulletOneText;
    this.bulletTwoText = bulletTwoText;
    this.bulletThreeText = bulletThreeText;
  }

  public abstract void setBulletOne(@Nullable String bulletOne);

  public abstract void setBulletTwo(@Nullable String bulletTwo);

  public abstract void setBulletThree(@Nullable String bulletThree);

  /**
   * Passes the default component, so any binding adapters that need a component use the globally
   * installed one.
   */
  public static HeaderBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from layout_bullet_points_card.
    return (HeaderBarBinding) bind(component, view, R.layout.layout_bullet_points_card);
  }
}
