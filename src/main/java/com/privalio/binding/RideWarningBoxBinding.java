/*
 * Inflates the ride warning box, a card with an icon, text, a divider and an action text. It
 * declares setters for a title, a message and a RideRefreshCallback. setHandler is a second name
 * for setWarningType, so either one sets the same callback.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.ride.update.RideRefreshCallback;
import com.stella.stella.R;

public abstract class RideWarningBoxBinding extends ViewDataBinding {
  public final CardView warningCard;

  public final LinearLayout warningContainer;

  public final AppCompatImageView warningIcon;

  public final AppCompatTextView warningText;

  public final View warningDivider;

  public final AppCompatTextView warningAction;

  protected String warningTitle;

  protected String warningMessage;

  /**
   * Protected so the implementing subclass can keep the RideRefreshCallback its setter receives.
   */
  protected RideRefreshCallback warningType;

  protected RideWarningBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView warningCard, LinearLayout warningContainer, AppCompatImageView warningIcon,
      AppCompatTextView warningText, View warningDivider, AppCompatTextView warningAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.warningCard = warningCard;
    this.warningContainer = warningContainer;
    this.warningIcon = warningIcon;
    this.warningText = warningText;
    this.warningDivider = warningDivider;
    this.warningAction = warningAction;
  }

  public abstract void setWarningTitle(String warningTitle);

  public abstract void setWarningMessage(String warningMessage);

  public abstract void setWarningType(RideRefreshCallback warningType);

  /**
   * Sets the callback for the warning's action; the same as setWarningType.
   */
  public void setHandler(RideRefreshCallback handler) {
    setWarningType(handler);
  }

  public static RideWarningBoxBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which is null if none was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RideWarningBoxBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates fragment_ride_warning_box; attachToRoot true adds the view to root at once, and
    // false leaves adding it to the caller.
    return ViewDataBinding.<RideWarningBoxBinding>inflateInternal(inflater, R.layout.fragment_ride_warning_box, root, attachToRoot, component);
  }
}
