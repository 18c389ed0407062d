package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.component.notificationsettings.view.NotificationSettings2;
import com.stella.stella.R;

/**
 * Base for the notification settings screen. It has two bindable variables: viewModel and loading.
 */
public abstract class FragmentNotificationSettingsBinding extends ViewDataBinding {
  @Bindable
  protected NotificationSettings2 mViewModel;

  /**
   * loading is a primitive and stays false until setLoading is called.
   */
  @Bindable
  protected boolean mLoading;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * toolbar is the nested LoadingBarBinding of an included layout, not a View.
   */
  @NonNull
  public final LoadingBarBinding toolbar;

  @NonNull
  public final RecyclerView settingsList;

  @NonNull
  public final AppCompatTextView footerText;

  protected FragmentNotificationSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, LoadingBarBinding toolbar,
      RecyclerView settingsList, AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.settingsList = settingsList;
    this.footerText = footerText;
  }

  public abstract void setViewModel(@Nullable NotificationSettings2 viewModel);

  public abstract void setLoading(boolean loading);

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; attachToRoot matters only when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is fixed to fragment_notification_settings, and the component is passed through
    // unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notification_settings, root, attachToRoot, component);
  }
}
