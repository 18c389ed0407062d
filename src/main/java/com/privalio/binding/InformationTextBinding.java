/*
 * Inflates the information text layout around a single card and declares the one string setter
 * that a subclass binds.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

public abstract class InformationTextBinding extends ViewDataBinding {
  public final CardView infoCard;

  protected String infoText;

  protected InformationTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView infoCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoCard = infoCard;
  }

  public abstract void setInfoText(String infoText);

  public static InformationTextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InformationTextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates layout_information_text; with attachToRoot true the new view is added to root, and
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<InformationTextBinding>inflateInternal(inflater, R.layout.layout_information_text, root, attachToRoot, component);
  }
}
