/*
 * Declares the bike controls screen: three included bindings for the motor toggle and the two
 * digital lock items, plus variables for a feature listener, a toggle state, a power flag and the
 * motor status. A concrete binding implements the four setters. This class only stores the views,
 * exposes the motor status through getMotorStatus and inflates fragment_bike_controls through the
 * data binding library.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.contract.features.FeaturesUpdateListener;
import com.privalio.status.BikeConnectionState;
import com.stella.stella.R;

/**
 * Binding base for the bike controls: the motor toggle and the two digital lock items, all
 * included layouts. The motor status is kept so that the screen can reapply it.
 */
public abstract class PowerToggleBinding extends ViewDataBinding {
  /**
   * Included layouts are held as their own bindings, so their views are reached through these
   * fields, for example through motorToggleItem.getRoot().
   */
  @NonNull
  public final ToggleItemBinding motorToggleItem;

  @NonNull
  public final ItemControlDigitalLockBigBinding digitalLockItem;

  @NonNull
  public final ItemControlDigitalLockSmallBinding settingsItem;

  @Nullable
  protected FeaturesUpdateListener mHandler;

  /**
   * A primitive, so it reads false before any value is set, while mPowerToggle is boxed and can be
   * null.
   */
  protected boolean mToggleChecked;

  @Nullable
  protected Boolean mPowerToggle;

  @Nullable
  protected BikeConnectionState mMotorStatus;

  protected PowerToggleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleItemBinding motorToggleItem,
      ItemControlDigitalLockBigBinding digitalLockItem,
      ItemControlDigitalLockSmallBinding settingsItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.motorToggleItem = motorToggleItem;
    this.digitalLockItem = digitalLockItem;
    this.settingsItem = settingsItem;
  }

  public abstract void setHandler(@Nullable FeaturesUpdateListener handler);

  public abstract void setToggleChecked(boolean toggleChecked);

  public abstract void setPowerToggle(@Nullable Boolean powerToggle);

  public abstract void setMotorStatus(@Nullable BikeConnectionState motorStatus);

  /**
   * Returns the motor status last set, or null before any was set.
   */
  @Nullable
  public BikeConnectionState getMotorStatus() {
    // Returns the field as it stands, without waiting for a pending rebind.
    return mMotorStatus;
  }

  @NonNull
  public static PowerToggleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PowerToggleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PowerToggleBinding>inflateInternal(inflater, R.layout.fragment_bike_controls, root, attachToRoot, component);
  }
}
