/*
 * Declares the views and variables a contact row binding exposes. The card and its name text are
 * fixed at construction, while the invite and row model sit in protected fields that a subclass
 * fills through the abstract setters and reads when it redraws. The static inflate methods build
 * the whole binding from the contact row layout.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.ctkit.sdk.data.InviteModel;
import com.privalio.features.ContactRowModel;
import com.stella.stella.R;

/**
 * Binding base for a contact row: a card with the contact's name. The invite fills the name and
 * the row model tells whether the contact is selected.
 */
public abstract class LayoutItemContactBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView nameText;

  @Nullable
  protected InviteModel mInvite;

  @Nullable
  protected ContactRowModel mContactState;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the concrete binding passes 0, so no
   * observable fields are tracked.
   */
  protected LayoutItemContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView,
      AppCompatTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.nameText = nameText;
  }

  public abstract void setInvite(@Nullable InviteModel invite);

  public abstract void setContactState(@Nullable ContactRowModel contactState);

  @NonNull
  public static LayoutItemContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the generic return type; this deprecated overload lets a
    // caller pass its own binding component instead of the default one.
    return ViewDataBinding.<LayoutItemContactBinding>inflateInternal(inflater, R.layout.layout_item_contact, root, attachToRoot, component);
  }
}
