/*
 * Declares the views of the notification settings layout and the matching inflate entry points.
 * The views are a content layout, a list, a footer text and an included LoadingBarBinding named
 * toolbar. Values reach the concrete binding through the abstract setters. inflate builds that
 * binding from fragment_notification_settings and returns it as this type.
 */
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

import com.privalio.component.notificationsettings.view.NotificationSettingsListView;
import com.stella.stella.R;

/**
 * Base for the notification settings screen. It has two bindable variables: fragment and loading.
 */
public abstract class FragmentNotificationSettingsBinding extends ViewDataBinding {
  @Bindable
  protected NotificationSettingsListView mFragment;

  /**
   * A primitive, so it starts false and no caller can pass null.
   */
  @Bindable
  protected boolean mLoading;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * This is an included layout's binding, not a plain view.
   */
  @NonNull
  public final LoadingBarBinding toolbar;

  /**
   * The list view itself. Nothing in this class sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Each field is assigned once, in parameter order.
   */
  protected FragmentNotificationSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout contentLayout, LoadingBarBinding toolbar,
      RecyclerView recyclerView, AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.footerText = footerText;
  }

  public abstract void setFragment(@Nullable NotificationSettingsListView fragment);

  public abstract void setLoading(boolean loading);

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload; the default-component version delegates here.
   */
  @NonNull
  @Deprecated
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_notification_settings, root, attachToRoot, component);
  }
}
