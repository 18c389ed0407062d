/*
 * Abstract holder for a titled card layout. It keeps the card, icon, title and subtitle views plus
 * an optional included floater binding. Storing the title, the subtitle and the divider flag is
 * left to a subclass, which also schedules the rebind.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.contract.features.Startable;

public abstract class CardTitleBinding extends ViewDataBinding {
  public final CardView cardView;

  public final AppCompatImageView iconImage;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  /**
   * The floater card included in the connectivity header; null in layouts without it.
   */
  @Nullable
  public final ActionBarBinding actionBar;

  protected Startable mViewModel;

  protected String mTitle;

  protected String mSubtitle;

  protected boolean mShowDivider;

  /**
   * Each view is assigned once to a final field, so a binding instance never switches to other
   * views.
   */
  protected CardTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatImageView iconImage, AppCompatTextView titleText,
      AppCompatTextView subtitleText, ActionBarBinding actionBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionBar = actionBar;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setShowDivider(boolean showDivider);
}
