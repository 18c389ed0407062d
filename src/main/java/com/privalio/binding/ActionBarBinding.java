/*
 * Adds two more names for the floater card view and one more way to set its listener. The
 * constructor passes every view up unchanged, then points card and container at the same CardView
 * the parent stores as cardView. Moving or hiding the card through any of these names therefore
 * acts on one view.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.privalio.base.NavigationListener;

/**
 * The floater card as screens that slide it in and out see it: card is the card view that moves.
 */
public abstract class ActionBarBinding extends ActionCardBinding {
  @NonNull
  public final CardView card;

  /**
   * The name the main navigation uses for the same card view.
   */
  @NonNull
  public final CardView container;

  protected ActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatTextView titleText, AppCompatTextView messageText,
      AppCompatTextView descriptionText, AppCompatTextView statusText, AppCompatTextView helperText,
      LinearLayoutCompat actionsLayout, AppCompatButton primaryButton, AppCompatButton secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount, cardView, titleText, messageText, descriptionText,
        statusText, helperText, actionsLayout, primaryButton, secondaryButton);
    this.card = cardView;
    this.container = cardView;
  }

  /**
   * Sets the listener of the card's buttons as its card state.
   */
  public void setListener(@Nullable NavigationListener listener) {
    // This call, setHandler, setBackListener and setNavigationListener all feed the same
    // setCardState, so they are not separate listener slots: a later call replaces what an earlier
    // one passed.
    setCardState(listener);
  }
}
