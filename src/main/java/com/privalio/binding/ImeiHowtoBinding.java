/*
 * Base binding for the IMEI how-to card: it exposes the scan button and two variables, a
 * BikeTypeView and a showScan flag, whose setters a subclass implements.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.register.view.BikeTypeView;

/**
 * Binding base for the how-to-find-your-IMEI card of the IMEI screen: its scan button is shown
 * when showScan is set and starts a scan on the fragment.
 */
public abstract class ImeiHowtoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton scanButton;

  @Nullable
  protected BikeTypeView mFragment;

  /**
   * Defaults to false until setShowScan runs.
   */
  protected boolean mShowScan;

  protected ImeiHowtoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton scanButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scanButton = scanButton;
  }

  public abstract void setFragment(@Nullable BikeTypeView fragment);

  public abstract void setShowScan(boolean showScan);

  /**
   * These getters return what the subclass's setters last stored; they do not read the views.
   */
  @Nullable
  public BikeTypeView getFragment() {
    return mFragment;
  }

  public boolean getShowScan() {
    return mShowScan;
  }
}
