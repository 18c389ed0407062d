/*
 * Binds the fragment_digital_lock layout, exposing seven child references and five bindable
 * values: a BikeLoadListener view model, a Bike, a lock-state string, and locked and busy flags.
 * inflate resolves the layout through ViewDataBinding.inflateInternal and casts the result.
 * Pushing values into the views is left to subclasses through the abstract setters.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.contract.BikeLoadListener;
import com.privalio.ctkit.sdk.data.Bike;
import com.stella.stella.R;

/**
 * Binding for fragment_digital_lock. headerBar, textCard and actionCard are nested bindings rather
 * than Views.
 */
public abstract class DigitalLockBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final HeaderBarBinding headerBar;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final TextCardBinding textCard;

  @NonNull
  public final AppCompatButton lockButton;

  @NonNull
  public final ActionBarBinding actionCard;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @Bindable
  protected BikeLoadListener mViewModel;

  @Bindable
  protected Bike mBike;

  @Bindable
  protected String mLockState;

  /**
   * mLocked and mBusy are primitives, so both read false until set, while the reference fields
   * read null.
   */
  @Bindable
  protected boolean mLocked;

  @Bindable
  protected boolean mBusy;

  /**
   * Nested bindings arrive already built and are stored as bindings. Their own views are reached
   * through headerBar, textCard and actionCard, not by id lookups on the root.
   */
  protected DigitalLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBarBinding headerBar, AppCompatTextView statusText, TextCardBinding textCard,
      AppCompatButton lockButton, ActionBarBinding actionCard, ConstraintLayout detailsLayout,
      ContentLoadingProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBar = headerBar;
    this.statusText = statusText;
    this.textCard = textCard;
    this.lockButton = lockButton;
    this.actionCard = actionCard;
    this.detailsLayout = detailsLayout;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(@Nullable BikeLoadListener viewModel);

  public abstract void setBike(@Nullable Bike bike);

  public abstract void setLockState(@Nullable String lockState);

  public abstract void setLocked(boolean locked);

  public abstract void setBusy(boolean busy);

  @NonNull
  public static DigitalLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DigitalLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class inflateInternal builds. The cast to
    // DigitalLockBinding throws ClassCastException if that layout yields a different binding.
    return (DigitalLockBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_digital_lock, root, attachToRoot, component);
  }
}
