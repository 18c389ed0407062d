/*
 * Binds the row_identifier layout: a MaterialCardView with a label, an icon and two edit texts,
 * plus an identifier string, editable and selected flags and a ToggleListener named model. All
 * four setters are abstract and no getters are declared, so the stored values are read back only
 * from a subclass or this package.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.theft.listener.ToggleListener;
import com.google.android.material.card.MaterialCardView;
import com.stella.stella.R;

public abstract class RowIdentifierBinding extends ViewDataBinding {
  public final MaterialCardView card;

  public final AppCompatTextView label;

  public final AppCompatImageView icon;

  /**
   * Two separate inputs; nothing here joins their text, so callers read each one on its own.
   */
  public final AppCompatEditText firstInput;

  public final AppCompatEditText secondInput;

  protected String identifier;

  protected boolean editable;

  protected boolean selected;

  protected ToggleListener model;

  protected RowIdentifierBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, AppCompatTextView label, AppCompatImageView icon,
      AppCompatEditText firstInput, AppCompatEditText secondInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.label = label;
    this.icon = icon;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
  }

  public abstract void setIdentifier(String identifier);

  public abstract void setEditable(boolean editable);

  /**
   * Shares its name with View.setSelected, but this class is not a View; the flag goes to the
   * binding, not directly to the card.
   */
  public abstract void setSelected(boolean selected);

  public abstract void setModel(ToggleListener model);

  public static RowIdentifierBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the default component, null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowIdentifierBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates row_identifier; attachToRoot false means the view is not yet in root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_identifier, root, attachToRoot, component);
  }
}
