/*
 * Binds the small digital lock item directly on ViewDataBinding and routes card clicks to a
 * FeaturesUpdateListener. The constructor maps the card as the root plus two tagged children,
 * creates one IndexedClickListener with source id 1 and calls invalidateAll. executeBindings
 * attaches that listener to the card on a full rebind. onClick2 reads the handler at click time,
 * so setHandler needs no view update.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.contract.features.FeaturesUpdateListener;
import com.privalio.k.listeners.IndexedClickListener;
import com.stella.stella.R;

/**
 * Binding of item_control_digital_lock_small, the small digital lock control of the bike controls. A click on the card asks the
 * handler to open the digital lock.
 */
public class ItemControlDigitalLockSmallBinding extends ViewDataBinding implements IndexedClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iconImage, 1);
    // Only the two children have ids; slot 0 is the root card, so mapBindings is asked for three
    // slots.
    sViewsWithIds.put(R.id.titleText, 2);
  }

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView titleText;

  @Nullable
  protected FeaturesUpdateListener mHandler;

  /**
   * Made once and kept, so each full rebind attaches the same listener object.
   */
  private final View.OnClickListener cardClickListener;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public ItemControlDigitalLockSmallBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemControlDigitalLockSmallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.card = (CardView) bindings[0];
    // Clearing the root's tag removes the marker mapping used to find it; setRootTag then stores
    // this binding on the root.
    this.card.setTag(null);
    this.iconImage = (AppCompatImageView) bindings[1];
    this.titleText = (AppCompatTextView) bindings[2];
    setRootTag(root);
    // Source id 1 comes back to onClick2; with one listener, the id is not checked there.
    this.cardClickListener = new IndexedClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites all earlier bits with the full-rebind bit, so the initial all-ones value does
      // not survive the constructor.
      mDirtyFlags = 0x2L;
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
    // The only accepted id; any other returns false and leaves mHandler unchanged.
    if (269 == variableId) {
      setHandler((FeaturesUpdateListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHandler(@Nullable FeaturesUpdateListener Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // executeBindings does not test bit 0x1; setting it only schedules a pass, since the click
      // reads mHandler when it happens.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(269);
    super.requestRebind();
  }

  @Nullable
  public FeaturesUpdateListener getHandler() {
    // Returns the stored handler, which is null until setHandler runs.
    return mHandler;
  }

  /**
   * The handler is read when the click happens, so a click before setHandler does nothing.
   */
  @Override
  public final void onClick2(int sourceId, View callbackArg_0) {
    FeaturesUpdateListener handler = this.mHandler;
    if (handler != null) {
      handler.openDigitalLock();
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing under the lock lets setters on other threads mark bits for the next
      // pass without losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Bit 0x2 comes only from invalidateAll, so the listener is attached once.
    if ((dirtyFlags & 0x2L) != 0) {
      this.card.setOnClickListener(cardClickListener);
    }
  }
}
