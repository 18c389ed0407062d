/*
 * Abstract binding for the fragment_bike_remove layout. It holds two included bindings (a header
 * bar, and an action bar used as the bike card), a message text, a remove button and the content
 * layout. It declares setters for two boolean flags and a BikesCallback model, and is created
 * through the inflate pair with this layout id.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.bikes.callback.BikesCallback;
import com.stella.stella.R;

public abstract class FragmentBikeRemoveBinding extends ViewDataBinding {
  public final HeaderBarBinding headerBar;

  public final AppCompatTextView messageText;

  public final ActionBarBinding bikeCard;

  public final AppCompatButton removeButton;

  public final LinearLayoutCompat contentLayout;

  /**
   * Both boolean fields start false by Java default. Only a subclass can change them, since this
   * class has no code that sets them.
   */
  protected boolean mConfirmed;

  protected boolean mBusy;

  protected BikesCallback mRemoveModel;

  protected FragmentBikeRemoveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderBarBinding headerBar, AppCompatTextView messageText, ActionBarBinding bikeCard,
      AppCompatButton removeButton, LinearLayoutCompat contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBar = headerBar;
    this.messageText = messageText;
    this.bikeCard = bikeCard;
    this.removeButton = removeButton;
    this.contentLayout = contentLayout;
  }

  public abstract void setConfirmed(boolean confirmed);

  public abstract void setBusy(boolean busy);

  public abstract void setRemoveModel(BikesCallback removeModel);

  public static FragmentBikeRemoveBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBikeRemoveBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false the inflated view is not added to root; the caller must add it.
    // LayoutInflater still uses root to build the layout parameters.
    return (FragmentBikeRemoveBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bike_remove, root, attachToRoot, component);
  }
}
