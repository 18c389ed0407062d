/*
 * Declares the views and bindable variables of the troubleshooting card layout, and leaves the
 * setters to a concrete subclass that marks each change for rebinding. The constructor only stores
 * the views it is given; the variables stay null until their setters run. The two inflate methods
 * load R.layout.fragment_troubleshooting_card through ViewDataBinding.inflateInternal. The shorter
 * one supplies the default binding component from DataBindingUtil.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.troubleshooting.view.TroubleshootingView;
import com.stella.stella.R;

/**
 * Binding base for the troubleshooting status card: the title, description and the list of
 * check results, with the retry and help buttons.
 */
public abstract class FragmentTroubleshootingCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final LinearLayoutCompat troubleshootingLayout;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatButton helpPagesButton;

  /**
   * The variables are protected so subclass setters can write them and executeBindings can read
   * them. Only description, showRetry and showDetails have public getters.
   */
  @Nullable
  protected String mTitle;

  @Nullable
  protected String mSubtitle;

  @Nullable
  protected String mDescription;

  @Nullable
  protected String mButtonText;

  /**
   * A nullable Boolean: the binding pass reads it with safeUnbox, where null counts as false.
   */
  @Nullable
  protected Boolean mShowRetry;

  @Nullable
  protected Boolean mShowDetails;

  @Nullable
  protected TroubleshootingView mTroubleshootingState;

  protected FragmentTroubleshootingCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView descriptionText, LinearLayoutCompat troubleshootingLayout,
      AppCompatButton actionButton, AppCompatButton helpPagesButton) {
    // The local field count is passed through as given; the concrete binding passes 0, so no
    // observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.troubleshootingLayout = troubleshootingLayout;
    this.actionButton = actionButton;
    this.helpPagesButton = helpPagesButton;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  public abstract void setButtonText(@Nullable String buttonText);

  public abstract void setShowRetry(@Nullable Boolean showRetry);

  @Nullable
  public Boolean getShowRetry() {
    return mShowRetry;
  }

  public abstract void setShowDetails(@Nullable Boolean showDetails);

  @Nullable
  public Boolean getShowDetails() {
    return mShowDetails;
  }

  public abstract void setTroubleshootingState(@Nullable TroubleshootingView troubleshootingState);

  @NonNull
  public static FragmentTroubleshootingCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTroubleshootingCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding created for this layout resource. root only supplies layout parameters
    // unless attachToRoot also adds the inflated view to it.
    return ViewDataBinding.<FragmentTroubleshootingCardBinding>inflateInternal(inflater, R.layout.fragment_troubleshooting_card, root,
        attachToRoot, component);
  }
}
