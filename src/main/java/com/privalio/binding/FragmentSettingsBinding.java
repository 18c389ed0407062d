/*
 * Binds the fragment_settings layout, including a nested ActionCardBinding header and a
 * RecyclerView list, and keeps three variables: a SettingsView view model and editable and visible
 * flags. Subclasses implement the setters. The getters here return the protected fields, so the
 * booleans read false and the view model reads null until set.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.settings.view.SettingsView;
import com.stella.stella.R;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final ActionCardBinding header;
  @NonNull
  public final ContentLoadingProgressBar progressBar;
  @NonNull
  public final RecyclerView settingsList;
  protected SettingsView mViewModel;
  /**
   * Primitive flags, so setIsEditable and setIsVisible cannot take null and both start false.
   */
  protected boolean mIsEditable;
  protected boolean mIsVisible;
  /**
   * Parameter order (container, header, progressBar, contentLayout, settingsList) differs from
   * field order. Every parameter has a different type, though, so a misplaced argument fails to
   * compile.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout container, ActionCardBinding header,
      ContentLoadingProgressBar progressBar, LinearLayout contentLayout, RecyclerView settingsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contentLayout = contentLayout;
    this.header = header;
    this.progressBar = progressBar;
    this.settingsList = settingsList;
  }
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to inflateInternal with the fragment_settings layout id.
    return inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }
  public abstract void setViewModel(@Nullable SettingsView viewModel);
  /**
   * A null Boolean passed to these primitive setters unboxes and throws NullPointerException.
   */
  public abstract void setIsEditable(boolean isEditable);
  public abstract void setIsVisible(boolean isVisible);
  /**
   * Returns null until setViewModel has stored a view model.
   */
  @Nullable
  public SettingsView getViewModel() {
    return mViewModel;
  }
  public boolean getIsEditable() {
    return mIsEditable;
  }
  public boolean getIsVisible() {
    return mIsVisible;
  }
}
