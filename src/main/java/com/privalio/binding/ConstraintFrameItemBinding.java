/*
 * Exposes the root layout, self-contact check box, card and frame container of an invite row as
 * fields. The concrete subclass takes over binding of the InviteView view model through
 * setViewModel.
 */
package com.privalio.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.privalio.invite.view.InviteView;

public abstract class ConstraintFrameItemBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final AppCompatCheckBox selfContactCheckBox;

  public final CardView cardView;

  public final FrameLayout container;

  /**
   * Written only through the subclass's setViewModel; this class never reads it.
   */
  protected InviteView viewModel;

  protected ConstraintFrameItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatCheckBox selfContactCheckBox, CardView cardView,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.selfContactCheckBox = selfContactCheckBox;
    this.cardView = cardView;
    this.container = container;
  }

  public abstract void setViewModel(InviteView viewModel);
}
