/*
 * Binds a header row's title, subtitle, value, expanded state and button state onto its views, and
 * sends the action button's click to the status view. Each setter stores its value, sets one bit
 * in mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags under the
 * lock, and updates only the views whose bit, or the full-rebind bit 0x20, is set. The status is
 * read only when a click arrives, so its bit 0x10 causes a rebind but no view update.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.bike.register.view.BaseView;
import com.privalio.k.listeners.IndexedClickListener;
import com.stella.stella.R;

/**
 * Concrete binding of layout_header_title_subtitle for InfoRowBinding.
 */
public class LayoutHeaderTitleSubtitleBinding extends InfoRowBinding implements IndexedClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
    // the array needs six entries, which is the count the public constructor passes.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.row, 1);
    sViewsWithIds.put(R.id.actionButton, 2);
    sViewsWithIds.put(R.id.icon, 3);
    sViewsWithIds.put(R.id.labelText, 4);
    sViewsWithIds.put(R.id.valueText, 5);
  }

  @NonNull
  private final View mboundView0;

  @NonNull
  private final View.OnClickListener mCallback1;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public LayoutHeaderTitleSubtitleBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LayoutHeaderTitleSubtitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts depend on the slot order set in the static block: slot 1 is the row container, and
    // slots 2 to 5 are the button, icon, label and value text.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (AppCompatButton) bindings[2]
        , (AppCompatImageView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[5]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The listener is created once and attached to the button only on a full rebind. Its index 1
    // is the case that onClick2 handles.
    mCallback1 = new IndexedClickListener(this, 1);
    // This replaces the initial -1 with just the full-rebind bit 0x20, so the first
    // executeBindings sets every view and attaches the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning rather than OR-ing is enough, because 0x20 is part of every mask tested in
      // executeBindings.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including the initial -1 and bits such as 0x10 that drive
      // no view.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (44 == variableId) {
      setTitle((String) variable);
    }
    else if (45 == variableId) {
      setSubtitle((String) variable);
    }
    else if (154 == variableId) {
      setExpanded((boolean) variable);
    }
    else if (190 == variableId) {
      setValue((String) variable);
    }
    else if (280 == variableId) {
      setStatus((BaseView) variable);
    }
    else if (89 == variableId) {
      setButtonEnabled((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.title = title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(@Nullable String subtitle) {
    this.subtitle = subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  public void setExpanded(boolean expanded) {
    this.expanded = expanded;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(154);
    super.requestRebind();
  }

  @Override
  public void setValue(@Nullable String value) {
    this.value = value;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(190);
    super.requestRebind();
  }

  @Override
  public void setStatus(@Nullable BaseView status) {
    this.status = status;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(280);
    super.requestRebind();
  }

  @Override
  public void setButtonEnabled(boolean buttonEnabled) {
    this.buttonEnabled = buttonEnabled;
    synchronized(this) {
      // Button state uses bit 0x40, skipping 0x20, which is kept for the full rebind; this is why
      // the mask below is 0x60.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(89);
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
      // Copying and zeroing the flags in one locked step means a setter that runs during the pass
      // sets its bit on the fresh zero and gets a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String title = this.title;
    String subtitle = this.subtitle;
    boolean expanded = this.expanded;
    String value = this.value;
    // Example: after setTitle alone the flags are 0x1, so only this block (mask 0x21) runs. After
    // invalidateAll the flags are 0x20 and every block runs.
    if ((dirtyFlags & 0x21L) != 0) {
      // The button carries the title, the label the subtitle and the value text the value.
      TextViewBindingAdapter.setText(this.actionButton, title);
      this.actionButton.setVisibility(title == null ? View.GONE : View.VISIBLE);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      TextViewBindingAdapter.setText(this.labelText, subtitle);
      this.labelText.setVisibility(subtitle == null ? View.GONE : View.VISIBLE);
    }
    if ((dirtyFlags & 0x24L) != 0) {
      // A rotation of 180 degrees flips the icon while expanded, and 0 restores it.
      this.icon.setRotation(expanded ? 180.0F : 0.0F);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      TextViewBindingAdapter.setText(this.valueText, value);
      this.valueText.setVisibility(value == null ? View.GONE : View.VISIBLE);
    }
    if ((dirtyFlags & 0x20L) != 0) {
      this.actionButton.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x60L) != 0) {
      this.actionButton.setEnabled(buttonEnabled);
    }
  }

  @Override
  public final void onClick2(int sourceId, View view) {
    switch (sourceId) {
      case 1: {
        BaseView status = this.status;
        // A null status makes the click do nothing.
        if (status != null) {
          status.hideProgress();
        }
        break;
      }
    }
  }
}
