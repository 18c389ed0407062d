/*
 * Holds a section's separator, header and body texts and a ConstraintLayout, with a highlighted
 * flag set through an abstract setter. setVisible acts on the root view directly rather than
 * through a binding variable, so it takes effect at once instead of waiting for a rebind.
 */
package com.privalio.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SectionBinding extends ViewDataBinding {
  public final View separator;

  public final AppCompatTextView headerText;

  public final AppCompatTextView bodyText;

  public final ConstraintLayout layout;

  protected boolean highlighted;

  protected SectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separator, AppCompatTextView headerText, AppCompatTextView bodyText,
      ConstraintLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.headerText = headerText;
    this.bodyText = bodyText;
    this.layout = layout;
  }

  public abstract void setHighlighted(boolean highlighted);

  /**
   * Shows or hides the whole section.
   */
  public void setVisible(boolean visible) {
    // GONE rather than INVISIBLE, so a hidden section gives up its space in the parent layout.
    getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
  }
}
