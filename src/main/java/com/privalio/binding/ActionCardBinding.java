/*
 * Holds the views of layout_floater_card and the values a concrete subclass writes into them. The
 * constructor stores each view once and also stores the card and message views under further
 * names, so code from different screens reaches the same objects. Texts, labels and the actions
 * flag go in through abstract setters that the subclass implements. Four public listener setters
 * all forward to setCardState. bind attaches a binding to a card view that is already inflated.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.base.NavigationListener;
import com.stella.stella.R;

/**
 * Binding base for the floater card that slides up over a screen: a title, a message, status
 * and helper texts and two action buttons whose labels the screen sets.
 */
public abstract class ActionCardBinding extends ViewDataBinding {
  /**
   * This is the one card view behind every container alias below, so a visibility or translation
   * change made through any alias shows through all of them.
   */
  @NonNull
  public final CardView cardView;

  /**
   * The names the crash detection dialog and the ride details screen use for cardView: the same
   * view.
   */
  @NonNull
  public final CardView dialogContainer;

  @NonNull
  public final CardView toolbarContainer;

  /**
   * The names the ride tracker uses for the warning card and its message: cardView and
   * messageText.
   */
  @NonNull
  public final CardView warningContainer;

  /**
   * This is the same object as messageText, so text written through either name replaces the
   * other's.
   */
  @NonNull
  public final AppCompatTextView warningText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView helperText;

  @NonNull
  public final LinearLayoutCompat actionsLayout;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  /**
   * These protected fields are all null at construction. The abstract setters below are where a
   * concrete subclass can fill them.
   */
  @Nullable
  protected String mTitle;

  @Nullable
  protected String mMessage;

  @Nullable
  protected String mDescription;

  @Nullable
  protected String mStatusText;

  @Nullable
  protected String mHelperText;

  @Nullable
  protected String mPrimaryLabel;

  @Nullable
  protected String mSecondaryLabel;

  @Nullable
  protected String mButtonText;

  protected boolean mShowActions;

  /**
   * This is a NavigationListener held under the name card state; every listener setter in these
   * classes reaches it only through the abstract setCardState.
   */
  @Nullable
  protected NavigationListener mCardState;

  protected ActionCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatTextView titleText, AppCompatTextView messageText,
      AppCompatTextView descriptionText, AppCompatTextView statusText, AppCompatTextView helperText,
      LinearLayoutCompat actionsLayout, AppCompatButton primaryButton,
      AppCompatButton secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    // The three container names and warningText are aliases, not separate views, because they take
    // the same arguments as cardView and messageText.
    this.dialogContainer = cardView;
    this.toolbarContainer = cardView;
    this.warningContainer = cardView;
    this.warningText = messageText;
    this.titleText = titleText;
    this.messageText = messageText;
    this.descriptionText = descriptionText;
    this.statusText = statusText;
    this.helperText = helperText;
    this.actionsLayout = actionsLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setMessage(@Nullable String message);

  public abstract void setDescription(@Nullable String description);

  public abstract void setStatusText(@Nullable String statusText);

  public abstract void setHelperText(@Nullable String helperText);

  public abstract void setPrimaryLabel(@Nullable String primaryLabel);

  @Nullable
  public String getPrimaryLabel() {
    // Returns the field as it stands, which is null until something stores a label. No other value
    // in this class has a getter.
    return mPrimaryLabel;
  }

  public abstract void setSecondaryLabel(@Nullable String secondaryLabel);

  public abstract void setButtonText(@Nullable String buttonText);

  public abstract void setShowActions(boolean showActions);

  public abstract void setCardState(@Nullable NavigationListener cardState);

  /**
   * Sets the handler of the card's buttons as its card state.
   */
  public void setHandler(@Nullable NavigationListener handler) {
    // This has the same target as setBackListener, setNavigationListener and
    // ActionBarBinding.setListener, so whichever runs last replaces the listener passed before.
    setCardState(handler);
  }

  /**
   * Sets the listener of the card's back button as its card state.
   */
  public void setBackListener(@Nullable NavigationListener backListener) {
    setCardState(backListener);
  }

  /**
   * Sets the navigation listener of the card's buttons as its card state.
   */
  public void setNavigationListener(@Nullable NavigationListener navigationListener) {
    setCardState(navigationListener);
  }

  public static ActionCardBinding bind(@NonNull View view) {
    // Passes whatever default component DataBindingUtil currently holds.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionCardBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding builds a binding for the view using the layout_floater_card layout id. The
    // cast throws ClassCastException when the result is not an ActionCardBinding.
    return (ActionCardBinding) bind(component, view, R.layout.layout_floater_card);
  }
}
