/*
 * Drives a card that has a title, four optional text lines, an actions row and two buttons, all
 * from ten variables. Each setter stores its value in a superclass field, ORs its own bit from 0x1
 * to 0x200 into mDirtyFlags and requests a rebind. executeBindings snapshots and clears the flags,
 * then updates only the views whose bit, or the full-refresh bit 0x400, is set. Both buttons send
 * their clicks through IndexedClickListener to onClick2, which forwards them to the
 * NavigationListener stored as the card state.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.base.NavigationListener;
import com.privalio.k.listeners.IndexedClickListener;
import com.stella.stella.R;

/**
 * Concrete binding of layout_floater_card for ActionBarBinding.
 */
public class LayoutFloaterCardBinding extends ActionBarBinding implements IndexedClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card, 1);
    sViewsWithIds.put(R.id.titleText, 2);
    sViewsWithIds.put(R.id.messageText, 3);
    sViewsWithIds.put(R.id.descriptionText, 4);
    sViewsWithIds.put(R.id.statusText, 5);
    sViewsWithIds.put(R.id.helperText, 6);
    sViewsWithIds.put(R.id.actionsLayout, 7);
    sViewsWithIds.put(R.id.primaryButton, 8);
    sViewsWithIds.put(R.id.secondaryButton, 9);
  }

  @NonNull
  private final View mboundView0;

  @NonNull
  private final View.OnClickListener mCallback1;

  @NonNull
  private final View.OnClickListener mCallback2;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public LayoutFloaterCardBinding(DataBindingComponent bindingComponent, View root) {
    // There are ten slots: the root at 0 and the nine id-mapped views at 1 to 9, in the order of
    // the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private LayoutFloaterCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[6]
        , (LinearLayoutCompat) bindings[7]
        , (AppCompatButton) bindings[8]
        , (AppCompatButton) bindings[9]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Source ids 1 and 2 are the values onClick2 switches on. executeBindings gives 1 to the
    // secondary button and 2 to the primary button.
    mCallback1 = new IndexedClickListener(this, 1);
    mCallback2 = new IndexedClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x400L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Each id is the one the matching setter passes to notifyPropertyChanged, and an unknown id
    // returns false. A null for id 284 throws NullPointerException when it is unboxed, and a value
    // of the wrong type throws ClassCastException.
    if (44 == variableId) {
      setTitle((String) variable);
    }
    else if (47 == variableId) {
      setMessage((String) variable);
    }
    else if (46 == variableId) {
      setDescription((String) variable);
    }
    else if (98 == variableId) {
      setStatusText((String) variable);
    }
    else if (281 == variableId) {
      setHelperText((String) variable);
    }
    else if (282 == variableId) {
      setPrimaryLabel((String) variable);
    }
    else if (283 == variableId) {
      setSecondaryLabel((String) variable);
    }
    else if (280 == variableId) {
      setButtonText((String) variable);
    }
    else if (284 == variableId) {
      setShowActions((boolean) variable);
    }
    else if (285 == variableId) {
      setCardState((NavigationListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.mTitle = title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  public void setMessage(@Nullable String message) {
    this.mMessage = message;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Override
  public void setDescription(@Nullable String description) {
    this.mDescription = description;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(46);
    super.requestRebind();
  }

  @Override
  public void setStatusText(@Nullable String statusText) {
    this.mStatusText = statusText;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(98);
    super.requestRebind();
  }

  @Override
  public void setHelperText(@Nullable String helperText) {
    this.mHelperText = helperText;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(281);
    super.requestRebind();
  }

  @Override
  public void setPrimaryLabel(@Nullable String primaryLabel) {
    this.mPrimaryLabel = primaryLabel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(282);
    super.requestRebind();
  }

  @Override
  public void setSecondaryLabel(@Nullable String secondaryLabel) {
    this.mSecondaryLabel = secondaryLabel;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(283);
    super.requestRebind();
  }

  @Override
  public void setButtonText(@Nullable String buttonText) {
    this.mButtonText = buttonText;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(280);
    super.requestRebind();
  }

  @Override
  public void setShowActions(boolean showActions) {
    this.mShowActions = showActions;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(284);
    super.requestRebind();
  }

  /**
   * Bit 0x200 appears in no mask in executeBindings. The card state is read only when a button is
   * clicked, so a new one takes effect on the next click without any view update.
   */
  @Override
  public void setCardState(@Nullable NavigationListener cardState) {
    this.mCardState = cardState;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(285);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String title = mTitle;
    String message = mMessage;
    String description = mDescription;
    String statusText = mStatusText;
    String helperText = mHelperText;
    String primaryLabel = mPrimaryLabel;
    String secondaryLabel = mSecondaryLabel;
    String buttonText = mButtonText;
    boolean showActions = mShowActions;
    // Each mask is a variable's bit plus 0x400; for example, 0x401 covers the title. Either a
    // title change or invalidateAll rewrites the view. The title view stays visible even when the
    // title is null.
    if ((dirtyFlags & 0x401L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, title);
    }
    if ((dirtyFlags & 0x402L) != 0) {
      TextViewBindingAdapter.setText(this.messageText, message);
      // Only null hides the line, so an empty string leaves it visible but blank. The description,
      // status, helper and secondary button below follow the same rule.
      this.messageText.setVisibility(message == null ? View.GONE : View.VISIBLE);
    }
    if ((dirtyFlags & 0x404L) != 0) {
      TextViewBindingAdapter.setText(this.descriptionText, description);
      this.descriptionText.setVisibility(description == null ? View.GONE : View.VISIBLE);
    }
    if ((dirtyFlags & 0x408L) != 0) {
      TextViewBindingAdapter.setText(this.statusText, statusText);
      this.statusText.setVisibility(statusText == null ? View.GONE : View.VISIBLE);
    }
    if ((dirtyFlags & 0x410L) != 0) {
      TextViewBindingAdapter.setText(this.helperText, helperText);
      this.helperText.setVisibility(helperText == null ? View.GONE : View.VISIBLE);
    }
    // Example: a button text of "Retry" with a primary label of "OK" shows "Retry", and setting
    // the button text back to null shows "OK".
    if ((dirtyFlags & 0x420L) != 0) {
      // A button text set through setButtonText wins over the primary label.
      TextViewBindingAdapter.setText(this.primaryButton, buttonText != null ? buttonText : primaryLabel);
    }
    if ((dirtyFlags & 0x440L) != 0) {
      TextViewBindingAdapter.setText(this.secondaryButton, secondaryLabel);
      this.secondaryButton.setVisibility(secondaryLabel == null ? View.GONE : View.VISIBLE);
    }
    if ((dirtyFlags & 0x480L) != 0) {
      // The primary button's text is worked out again here, with the same choice, when the button
      // text bit 0x80 is set. A change to either variable therefore leaves the button showing the
      // same result.
      TextViewBindingAdapter.setText(this.primaryButton, buttonText != null ? buttonText : primaryLabel);
    }
    if ((dirtyFlags & 0x500L) != 0) {
      // Bit 0x100 is showActions, and false sets the actions layout to GONE, so it takes no space.
      this.actionsLayout.setVisibility(showActions ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x400L) != 0) {
      // These listeners are attached only when 0x400 is set, meaning after invalidateAll and not
      // on ordinary variable changes.
      this.secondaryButton.setOnClickListener(mCallback1);
      // A screen that binds the primary button itself (the ride screen's bottom bar) keeps its own.
      if (!this.primaryButton.hasOnClickListeners()) {
        this.primaryButton.setOnClickListener(mCallback2);
      }
    }
  }

  @Override
  public final void onClick2(int sourceId, View view) {
    switch (sourceId) {
      case 1: {
        // Source 1 comes from the secondary button. The field is copied to a local before the null
        // check, and with no card state the click does nothing.
        NavigationListener cardState = mCardState;
        if (cardState != null) {
          cardState.onBack();
        }
        break;
      }
      case 2: {
        // Source 2 comes from the primary button, and it reaches here only if mCallback2 was
        // attached during a full refresh.
        NavigationListener cardState = mCardState;
        if (cardState != null) {
          cardState.popFragments();
        }
        break;
      }
    }
  }
}
