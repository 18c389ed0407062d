/*
 * Binds one activity-center entry: title, subtitle, date, a button's visibility and an unread
 * label, plus three click targets that call into an ActivityItemCallbacks. Seven setters each set
 * their own bit from 0x1 to 0x40 and request a rebind. invalidateAll sets 0x80, which every mask
 * in executeBindings includes. The model and callbacks bits drive no view: the model is only
 * stored, and the callbacks are read when a click arrives.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daimajia.swipe.SwipeLayout;
import com.privalio.activitycenter.listener.ActivityItemCallbacks;
import com.privalio.customviews.ExpandableTextView;
import com.privalio.k.listeners.IndexedClickListener;
import com.privalio.ui.activitycenter.model.ActivityItemState;
import com.stella.stella.R;

/**
 * Concrete binding of layout_item_activity_center_body for ActivityCenterItemBinding.
 */
public class LayoutItemActivityCenterBodyBinding extends ActivityCenterItemBinding implements IndexedClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Eleven ids fill slots 1 to 11 after the root in slot 0, which gives the count of twelve
    // passed to mapBindings. The casts in the private constructor follow this order.
    sViewsWithIds.put(R.id.activityCenterSwipeLayout, 1);
    sViewsWithIds.put(R.id.activityCenterContainer, 2);
    sViewsWithIds.put(R.id.activityCenterClickArea, 3);
    sViewsWithIds.put(R.id.activityCenterIcon, 4);
    sViewsWithIds.put(R.id.activityCenterTitle, 5);
    sViewsWithIds.put(R.id.activityCenterSubTitle, 6);
    sViewsWithIds.put(R.id.activityCenterDate, 7);
    sViewsWithIds.put(R.id.activityCenterCaption, 8);
    sViewsWithIds.put(R.id.activityCenterNewLabel, 9);
    sViewsWithIds.put(R.id.activityCenterExpandIcon, 10);
    sViewsWithIds.put(R.id.activityCenterButton, 11);
  }

  @NonNull
  private final View mboundView0;

  @NonNull
  private final View.OnClickListener mCallback1;

  @NonNull
  private final View.OnClickListener mCallback2;

  @NonNull
  private final View.OnClickListener mCallback3;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public LayoutItemActivityCenterBodyBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private LayoutItemActivityCenterBodyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (SwipeLayout) bindings[1]
        , (ConstraintLayout) bindings[2]
        , (ConstraintLayout) bindings[3]
        , (AppCompatImageView) bindings[4]
        , (ExpandableTextView) bindings[5]
        , (ExpandableTextView) bindings[6]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[9]
        , (AppCompatImageView) bindings[10]
        , (AppCompatButton) bindings[11]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Index 1 goes to the click area, 2 to the expand icon and 3 to the button, as wired in
    // executeBindings, and onClick2 switches on the same numbers.
    mCallback1 = new IndexedClickListener(this, 1);
    mCallback2 = new IndexedClickListener(this, 2);
    mCallback3 = new IndexedClickListener(this, 3);
    // The full-rebind bit 0x80 makes the first pass set every text and visibility and attach the
    // three listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment rather than OR is enough, because 0x80 alone satisfies every mask below.
      mDirtyFlags = 0x80L;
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
    if (269 == variableId) {
      setModel((ActivityItemState) variable);
    }
    else if (282 == variableId) {
      setCallbacks((ActivityItemCallbacks) variable);
    }
    else if (44 == variableId) {
      setTitle((String) variable);
    }
    else if (45 == variableId) {
      setSubtitle((String) variable);
    }
    else if (280 == variableId) {
      setDate((String) variable);
    }
    else if (281 == variableId) {
      setHasButton((boolean) variable);
    }
    else if (283 == variableId) {
      setUnread((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable ActivityItemState model) {
    // The model sets bit 0x1, which no block in executeBindings tests, so a model change alone
    // runs a pass that updates nothing.
    this.mModel = model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(269);
    super.requestRebind();
  }

  @Override
  public void setCallbacks(@Nullable ActivityItemCallbacks callbacks) {
    this.mCallbacks = callbacks;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(282);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.mTitle = title;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(@Nullable String subtitle) {
    this.mSubtitle = subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  public void setDate(@Nullable String date) {
    this.mDate = date;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(280);
    super.requestRebind();
  }

  @Override
  public void setHasButton(boolean hasButton) {
    this.mHasButton = hasButton;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(281);
    super.requestRebind();
  }

  @Override
  public void setUnread(boolean unread) {
    this.mUnread = unread;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(283);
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
      // Taking and clearing the flags in one locked step lets a setter called during the pass set
      // its bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String title = mTitle;
    String subtitle = mSubtitle;
    String date = mDate;
    boolean hasButton = mHasButton;
    boolean unread = mUnread;
    if ((dirtyFlags & 0x84L) != 0) {
      // Title and subtitle use the ExpandableTextView's own setText, while the date goes through
      // the binding adapter.
      this.activityCenterTitle.setText(title);
    }
    if ((dirtyFlags & 0x88L) != 0) {
      this.activityCenterSubTitle.setText(subtitle);
    }
    if ((dirtyFlags & 0x90L) != 0) {
      // Example: setDate sets 0x10. Since 0x10 & 0x90 is nonzero, the date text updates, while the
      // title mask 0x84 gives zero and the title is left as it is.
      TextViewBindingAdapter.setText(this.activityCenterDate, date);
    }
    if ((dirtyFlags & 0xa0L) != 0) {
      // When hasButton is false the button is hidden with GONE, but its click listener stays
      // attached.
      this.activityCenterButton.setVisibility(hasButton ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0xc0L) != 0) {
      // An unread item shows the new label. For a read item, GONE removes the label from layout
      // rather than leaving a blank space.
      this.activityCenterNewLabel.setVisibility(unread ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x80L) != 0) {
      this.activityCenterClickArea.setOnClickListener(mCallback1);
      this.activityCenterExpandIcon.setOnClickListener(mCallback2);
      this.activityCenterButton.setOnClickListener(mCallback3);
    }
  }

  @Override
  public final void onClick2(int sourceId, View view) {
    switch (sourceId) {
      // With null callbacks every case does nothing, so clicks that arrive before setCallbacks are
      // dropped.
      case 1: {
        ActivityItemCallbacks callbacks = mCallbacks;
        if (callbacks != null) {
          // The whole click area triggers onActionClicked, while the button triggers handleAction,
          // so the two targets reach different callback methods.
          callbacks.onActionClicked();
        }
        break;
      }
      case 2: {
        ActivityItemCallbacks callbacks = mCallbacks;
        if (callbacks != null) {
          callbacks.toggleExpanded();
        }
        break;
      }
      case 3: {
        ActivityItemCallbacks callbacks = mCallbacks;
        if (callbacks != null) {
          callbacks.handleAction();
        }
        break;
      }
    }
  }
}
