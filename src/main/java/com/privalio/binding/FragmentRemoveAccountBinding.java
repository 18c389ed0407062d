package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.feature.account.callback.ConfirmationListener;
import com.stella.stella.R;

/**
 * Exposes the views of fragment_remove_account as fields and declares its layout variables. A
 * subclass implements the setters and writes the values to the views.
 */
public abstract class FragmentRemoveAccountBinding extends ViewDataBinding {
  public final AppCompatCheckBox checkBox;

  public final AppCompatTextView titleTextView;

  public final AppCompatImageView iconImageView;

  public final AppCompatTextView subtitleTextView;

  public final AppCompatTextView messageTextView;

  public final AppCompatTextView valueTextView;

  public final AppCompatTextView unitTextView;

  public final AppCompatButton actionButton;

  public final ConstraintLayout rootLayout;

  public final AppCompatTextView labelTextView;

  public final AppCompatTextView detailTextView;

  public final AppCompatTextView extraTextView;

  public final AppCompatButton cancelButton;

  public final AppCompatTextView addressTextView;

  public final AppCompatTextView lastSeenTextView;

  public final AppCompatTextView statusTextView;

  public final CardView cardView;

  /**
   * The variables below are set through the abstract setters, which let the subclass schedule a
   * rebind.
   */
  protected String title;

  protected String subtitle;

  protected String actionText;

  protected String message;

  protected boolean selected;

  /**
   * Boxed, so null is possible here. The subclass decides how null is shown.
   */
  protected Boolean isEnabled;

  protected Boolean isVisible;

  protected ConfirmationListener viewModel;

  protected FragmentRemoveAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox, AppCompatTextView titleTextView, AppCompatImageView iconImageView,
      AppCompatTextView subtitleTextView, AppCompatTextView messageTextView,
      AppCompatTextView valueTextView, AppCompatTextView unitTextView, AppCompatButton actionButton,
      ConstraintLayout rootLayout, AppCompatTextView labelTextView,
      AppCompatTextView detailTextView, AppCompatTextView extraTextView,
      AppCompatButton cancelButton, AppCompatTextView addressTextView,
      AppCompatTextView lastSeenTextView, AppCompatTextView statusTextView, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.titleTextView = titleTextView;
    this.iconImageView = iconImageView;
    this.subtitleTextView = subtitleTextView;
    this.messageTextView = messageTextView;
    this.valueTextView = valueTextView;
    this.unitTextView = unitTextView;
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.labelTextView = labelTextView;
    this.detailTextView = detailTextView;
    this.extraTextView = extraTextView;
    this.cancelButton = cancelButton;
    this.addressTextView = addressTextView;
    this.lastSeenTextView = lastSeenTextView;
    this.statusTextView = statusTextView;
    this.cardView = cardView;
  }

  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);

  public abstract void setActionText(String actionText);

  public abstract void setMessage(String message);

  public abstract void setSelected(boolean selected);

  public abstract void setIsEnabled(Boolean isEnabled);

  public abstract void setIsVisible(Boolean isVisible);

  public abstract void setViewModel(ConfirmationListener viewModel);

  /**
   * Uses the default binding component set through DataBindingUtil, if any.
   */
  public static FragmentRemoveAccountBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a component on each call is deprecated; prefer the three-argument overload.
   */
  @Deprecated
  public static FragmentRemoveAccountBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_remove_account, root, attachToRoot, component);
  }
}
