/*
 * Holds a card with a SwitchCompat toggle, a title, a description text and a FrameLayout, plus a
 * subtitle string and a Closeable named setting. No setters or getters are declared, so the two
 * protected fields can be reached only from a subclass or this package.
 */
package com.privalio.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.contract.features.Closeable;

public abstract class SwitchCardBinding extends ViewDataBinding {
  public final CardView card;

  /**
   * Exposed directly; nothing in this class links the switch's checked state to setting, so
   * listeners are attached by callers.
   */
  public final SwitchCompat toggle;

  public final AppCompatTextView titleText;

  public final FrameLayout container;

  public final AppCompatTextView descriptionText;

  protected String subtitle;

  protected Closeable setting;

  protected SwitchCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, SwitchCompat toggle, AppCompatTextView titleText, FrameLayout container,
      AppCompatTextView descriptionText) {
    // The superclass is set up first, then each view is stored once in its final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.toggle = toggle;
    this.titleText = titleText;
    this.container = container;
    this.descriptionText = descriptionText;
  }
}
