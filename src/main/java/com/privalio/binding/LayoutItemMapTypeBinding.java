/*
 * Binds one row of a map type list. The model's map type name fills the label, the selected flag
 * shows the check icon and selects the label, and a click on the container is passed to a
 * MapRowCallbacks object. Each of the three setters sets its own bit (0x1 selected, 0x2 item, 0x4
 * callbacks) and requests a rebind, with 0x8 as the full-refresh bit. executeBindings updates each
 * view only when a bit in its mask is set.
 */
package com.privalio.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.filter.view.MapRowCallbacks;
import com.privalio.k.listeners.IndexedClickListener;
import com.privalio.map.model.MapTypeModel;
import com.stella.stella.R;

/**
 * Concrete binding of layout_item_map_type.
 */
public class LayoutItemMapTypeBinding extends ItemMapTypeBinding implements IndexedClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.label, 3);
    sViewsWithIds.put(R.id.checkIcon, 4);
  }

  @NonNull
  private final View mboundView0;

  @NonNull
  private final View.OnClickListener mCallback1;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public LayoutItemMapTypeBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutItemMapTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (LinearLayoutCompat) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (AppCompatImageView) bindings[4]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    mCallback1 = new IndexedClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is part of every mask below, so a full refresh redraws the label, the check state and
      // the listener.
      mDirtyFlags = 0x8L;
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
    // 154 carries the selected flag, 280 the model and 281 the callbacks; other ids return false.
    // The boolean cast unboxes, so a null for 154 throws NullPointerException.
    if (154 == variableId) {
      setSelected((boolean) variable);
    }
    else if (280 == variableId) {
      setMapTypeItem((MapTypeModel) variable);
    }
    else if (281 == variableId) {
      setMapTypeOption((MapRowCallbacks) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelected(boolean selected) {
    this.mSelected = selected;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(154);
    super.requestRebind();
  }

  @Override
  public void setMapTypeItem(@Nullable MapTypeModel mapTypeItem) {
    this.mMapTypeItem = mapTypeItem;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(280);
    super.requestRebind();
  }

  @Override
  public void setMapTypeOption(@Nullable MapRowCallbacks mapTypeOption) {
    this.mMapTypeOption = mapTypeOption;
    synchronized(this) {
      // Bit 0x4 is in no mask; the callbacks take effect because onClick2 reads them at click
      // time.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(281);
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
    boolean selected = mSelected;
    MapTypeModel mapTypeItem = mMapTypeItem;
    // 0xa is the item bit or the full-refresh bit; 0x9 is the selected bit or the full-refresh
    // bit. Example: setSelected(true) gives flags 0x1, so 0x1 & 0xa is 0 and the label text stays,
    // while 0x1 & 0x9 is 1 and the check icon appears.
    if ((dirtyFlags & 0xaL) != 0) {
      TextViewBindingAdapter.setText(this.label, mapTypeItem != null ? mapTypeItem.getMapType() : null);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      // GONE removes the icon from the layout when the row is not selected, unlike INVISIBLE,
      // which would keep its space.
      this.checkIcon.setVisibility(selected ? View.VISIBLE : View.GONE);
      this.label.setSelected(selected);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      this.container.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void onClick2(int sourceId, View view) {
    switch (sourceId) {
      case 1: {
        // With no callbacks set, the click does nothing.
        MapRowCallbacks mapTypeOption = mMapTypeOption;
        if (mapTypeOption != null) {
          mapTypeOption.onMapRowClicked();
        }
        break;
      }
    }
  }
}
