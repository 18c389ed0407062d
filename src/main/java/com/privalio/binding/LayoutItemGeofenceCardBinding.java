/*
 * Shows a geofence's name and reports clicks on that name to a callback. setGeofence and
 * setCallback store their value, set bit 0x2 or 0x1 and request a rebind. executeBindings redraws
 * the name when the geofence bit or the full-refresh bit 0x4 is set, and attaches the click
 * listener only on a full refresh.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.d.presenter.callback.GeofenceCallback;
import com.privalio.k.listeners.IndexedClickListener;
import com.stella.stella.R;

/**
 * Concrete binding of layout_item_geofence_card.
 */
public class LayoutItemGeofenceCardBinding extends GeofenceCardItemBinding implements IndexedClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nameText, 1);
  }

  @NonNull
  private final View mboundView0;

  /**
   * Source id 1 routes clicks on the name text to onClick2.
   */
  @NonNull
  private final View.OnClickListener mCallback1;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public LayoutItemGeofenceCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LayoutItemGeofenceCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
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
      // Covers both masks below, so one pass after construction sets both the name and the
      // listener.
      mDirtyFlags = 0x4L;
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
    // 269 carries the callback and 81 the geofence; any other id returns false.
    if (269 == variableId) {
      setCallback((GeofenceCallback) variable);
    }
    else if (81 == variableId) {
      setGeofence((Geofence) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCallback(@Nullable GeofenceCallback viewModel) {
    this.mCallback = viewModel;
    synchronized(this) {
      // The callback bit is in neither mask, since the callback is read only when a click arrives.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(269);
    super.requestRebind();
  }

  @Override
  public void setGeofence(@Nullable Geofence geofence) {
    this.mGeofence = geofence;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(81);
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
    Geofence geofence = mGeofence;
    // 0x6 is the geofence bit or the full-refresh bit. Example: setCallback alone leaves the flags
    // at 0x1, 0x1 & 0x6 is 0, and the name stays as it was. A null geofence clears the text.
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.nameText, geofence != null ? geofence.getName() : null);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.nameText.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void onClick2(int sourceId, View view) {
    switch (sourceId) {
      case 1: {
        // Both fields are read at click time, so the callback receives the current geofence, which
        // may be null.
        GeofenceCallback viewModel = mCallback;
        if (viewModel != null) {
          viewModel.onGeofenceClicked(mGeofence);
        }
        break;
      }
    }
  }
}
