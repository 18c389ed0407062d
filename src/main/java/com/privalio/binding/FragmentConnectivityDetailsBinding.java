/*
 * Abstract binding for the fragment_connectivity_details layout. It holds a toolbar, a status card
 * and a network card as included bindings, plus a frame, a refresh button, a details layout and a
 * title text. Nine variables are declared through abstract setters: a Bike, five strings, two
 * flags and a ConnectivityView model. Instances come from the inflate pair with this layout id.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.bike.contract.ConnectivityView;
import com.stella.stella.R;

public abstract class FragmentConnectivityDetailsBinding extends ViewDataBinding {
  public final CardTitleBinding toolbar;

  public final FrameLayout contentFrame;

  public final AppCompatButton refreshButton;

  public final ForegroundCardBinding statusCard;

  public final ConstraintLayout detailsLayout;

  public final ActionButtonCardBinding networkCard;

  public final AppCompatTextView titleText;

  /**
   * These nine fields back the variables but are only declared here. There are no getters, so a
   * caller that needs a value back must keep its own copy.
   */
  protected Bike mBike;

  protected ConnectivityView mConnectivity;

  protected String mDeviceName;

  protected String mDeviceStatus;

  protected String mSignal;

  protected String mLastSeen;

  protected boolean mOnline;

  protected boolean mCharging;

  protected String mTitle;

  protected FragmentConnectivityDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardTitleBinding toolbar, FrameLayout contentFrame,
      AppCompatButton refreshButton, ForegroundCardBinding statusCard,
      ConstraintLayout detailsLayout, ActionButtonCardBinding networkCard,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.contentFrame = contentFrame;
    this.refreshButton = refreshButton;
    this.statusCard = statusCard;
    this.detailsLayout = detailsLayout;
    this.networkCard = networkCard;
    this.titleText = titleText;
  }

  public abstract void setBike(Bike bike);

  public abstract void setDeviceName(String deviceName);

  public abstract void setDeviceStatus(String deviceStatus);

  public abstract void setSignal(String signal);

  public abstract void setOnline(boolean online);

  public abstract void setCharging(boolean charging);

  public abstract void setLastSeen(String lastSeen);

  public abstract void setTitle(String title);

  /**
   * Takes the ConnectivityView whose field is named mConnectivity. The setter and field names
   * differ, which matters when searching for uses.
   */
  public abstract void setViewModel(ConnectivityView viewModel);

  public static FragmentConnectivityDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Same delegation as the other bindings: the default component is fetched on each call and
    // handed to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConnectivityDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (FragmentConnectivityDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_connectivity_details, root, attachToRoot, component);
  }
}
