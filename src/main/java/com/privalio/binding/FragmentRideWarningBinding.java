/*
 * Binds the fragment_ride_warning layout: a root frame, a ConstraintLayout card, title and
 * subtitle texts, an icon, a frame, a footer frame and four numbered labels. Screens set the
 * message, a RideActionCallbacks and a dismissed flag through abstract setters. getDismissed reads
 * the stored flag back without looking at any view.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.ride.update.RideActionCallbacks;
import com.stella.stella.R;

public abstract class FragmentRideWarningBinding extends ViewDataBinding {
  /**
   * Comes from its own constructor argument, separate from _root, so it need not be the view
   * getRoot returns.
   */
  public final FrameLayout root;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final FrameLayout frame;

  public final AppCompatImageView icon;

  public final ConstraintLayout card;

  public final FrameLayout footerFrame;

  public final AppCompatTextView label1;

  public final AppCompatTextView label2;

  public final AppCompatTextView label3;

  public final AppCompatTextView label4;

  protected String message;

  protected RideActionCallbacks ride;

  /**
   * A boxed Boolean, so it can be null; getDismissed returns null until a value is stored, and
   * unboxing that result into a boolean throws NullPointerException.
   */
  protected Boolean dismissed;

  protected FragmentRideWarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout root, AppCompatTextView titleText, AppCompatTextView subtitleText,
      FrameLayout frame, AppCompatImageView icon, ConstraintLayout card, FrameLayout footerFrame,
      AppCompatTextView label1, AppCompatTextView label2, AppCompatTextView label3,
      AppCompatTextView label4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.frame = frame;
    this.icon = icon;
    this.card = card;
    this.footerFrame = footerFrame;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
  }

  /**
   * Abstract, like setDismissed and setRide; the concrete subclass decides which views each one
   * updates.
   */
  public abstract void setMessage(String message);

  public Boolean getDismissed() {
    return this.dismissed;
  }

  public abstract void setDismissed(Boolean dismissed);

  public abstract void setRide(RideActionCallbacks ride);

  public static FragmentRideWarningBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the default component, null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRideWarningBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates fragment_ride_warning and returns its binding; attachToRoot false keeps the view
    // out of root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ride_warning, root, attachToRoot, component);
  }
}
