/*
 * Fills one page of a geofence pager: name, radius, entry count, selection state, a page label and
 * a divider. It also connects the edit button and the two arrow icons to a GeofenceFormView.
 * Setters store values in superclass fields and OR bits 0x1 to 0x40 into mDirtyFlags.
 * executeBindings snapshots and clears those flags and redraws only the views whose bit, or the
 * full-refresh bit 0x80, is set. Clicks go through IndexedClickListener to onClick2, which reads
 * the model and the geofence at click time, so the model bit 0x1 causes no view update.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.ctkit.sdk.data.GeofenceStats;
import com.privalio.geofence.view.GeofenceFormView;
import com.privalio.k.listeners.IndexedClickListener;
import com.stella.stella.R;

/**
 * Concrete binding of layout_geofence_pager_item.
 */
public class LayoutGeofencePagerItemBinding extends GeofencePagerItemBinding implements IndexedClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nameText, 1);
    sViewsWithIds.put(R.id.radiusText, 2);
    sViewsWithIds.put(R.id.colorDot, 3);
    sViewsWithIds.put(R.id.areaText, 4);
    sViewsWithIds.put(R.id.editButton, 5);
    sViewsWithIds.put(R.id.typeText, 6);
    sViewsWithIds.put(R.id.centerGuide, 7);
    sViewsWithIds.put(R.id.countText, 8);
    sViewsWithIds.put(R.id.leftIcon, 9);
    sViewsWithIds.put(R.id.rightIcon, 10);
    sViewsWithIds.put(R.id.statusText, 11);
    sViewsWithIds.put(R.id.timeText, 12);
    sViewsWithIds.put(R.id.divider, 13);
    sViewsWithIds.put(R.id.footerText, 14);
  }

  @NonNull
  private final View mboundView0;

  @NonNull
  private final AppCompatTextView mboundView15;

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

  public LayoutGeofencePagerItemBinding(DataBindingComponent bindingComponent, View root) {
    // There are sixteen slots: the root at 0, the fourteen id-mapped views at 1 to 14, and at 15 a
    // text view that has no entry in the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private LayoutGeofencePagerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (View) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (AppCompatButton) bindings[5]
        , (AppCompatTextView) bindings[6]
        , (Guideline) bindings[7]
        , (AppCompatTextView) bindings[8]
        , (AppCompatImageView) bindings[9]
        , (AppCompatImageView) bindings[10]
        , (AppCompatTextView) bindings[11]
        , (AppCompatTextView) bindings[12]
        , (View) bindings[13]
        , (AppCompatTextView) bindings[14]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView15 = (AppCompatTextView) bindings[15];
    this.mboundView15.setTag(null);
    setRootTag(root);
    mCallback1 = new IndexedClickListener(this, 1);
    mCallback2 = new IndexedClickListener(this, 2);
    mCallback3 = new IndexedClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Unknown ids return false. Ids 281, 271, 154 and 283 are unboxed, so a null for any of them
    // throws NullPointerException. An Integer passed for 271 throws ClassCastException, because
    // only a Double unboxes to double.
    if (280 == variableId) {
      setGeofenceModel((GeofenceFormView) variable);
    }
    else if (281 == variableId) {
      setStrokeWidth((int) variable);
    }
    else if (271 == variableId) {
      setRadius((double) variable);
    }
    else if (81 == variableId) {
      setGeofence((Geofence) variable);
    }
    else if (282 == variableId) {
      setGeofenceStats((GeofenceStats) variable);
    }
    else if (154 == variableId) {
      setSelected((boolean) variable);
    }
    else if (283 == variableId) {
      setTotalPages((int) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setGeofenceModel(@Nullable GeofenceFormView model) {
    this.geofenceModel = model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(280);
    super.requestRebind();
  }

  @Override
  public void setStrokeWidth(int width) {
    this.strokeWidth = width;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(281);
    super.requestRebind();
  }

  @Override
  public void setRadius(double radius) {
    this.radius = radius;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(271);
    super.requestRebind();
  }

  @Override
  public void setGeofence(@Nullable Geofence geofence) {
    this.geofence = geofence;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(81);
    super.requestRebind();
  }

  @Override
  public void setGeofenceStats(@Nullable GeofenceStats stats) {
    this.geofenceStats = stats;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(282);
    super.requestRebind();
  }

  @Override
  public void setSelected(boolean selected) {
    this.selected = selected;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(154);
    super.requestRebind();
  }

  @Override
  public void setTotalPages(int totalPages) {
    this.totalPages = totalPages;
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    double radius = this.radius;
    Geofence geofence = this.geofence;
    GeofenceStats geofenceStats = this.geofenceStats;
    boolean selected = this.selected;
    int totalPages = this.totalPages;
    int strokeWidth = this.strokeWidth;
    if ((dirtyFlags & 0x84L) != 0) {
      // The cast truncates toward zero instead of rounding, so 149.7 shows "149" and -2.5 shows
      // "-2".
      TextViewBindingAdapter.setText(this.radiusText, String.valueOf((int) radius));
    }
    if ((dirtyFlags & 0x88L) != 0) {
      // A null geofence passes null text to the name view, and null stats do the same for the
      // count below.
      TextViewBindingAdapter.setText(this.nameText, geofence != null ? geofence.getName() : null);
    }
    if ((dirtyFlags & 0x90L) != 0) {
      // The count is the all-time entry total as a decimal string; for example, 12 becomes "12".
      TextViewBindingAdapter.setText(this.countText, geofenceStats != null ? String.valueOf(geofenceStats.getEntriesAllTime()) : null);
    }
    if ((dirtyFlags & 0xa0L) != 0) {
      // Mask 0xa0 is the selected bit 0x20 plus 0x80. The dot's selected state and both arrows
      // follow the same flag.
      this.colorDot.setSelected(selected);
      // the arrows to the previous and next geofence, when there are several
      this.leftIcon.setVisibility(selected ? View.VISIBLE : View.GONE);
      this.rightIcon.setVisibility(selected ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0xc0L) != 0) {
      // Example: totalPages 1 hides the divider and 2 or more shows it; 0 or a negative value also
      // hides it.
      this.divider.setVisibility(totalPages > 1 ? View.VISIBLE : View.GONE);
    }
    // Mask 0xc2 combines totalPages (0x40) and strokeWidth (0x2), the two format arguments of
    // geofence_page, passed in that order.
    if ((dirtyFlags & 0xc2L) != 0) {
      // totalPages is this card's place, strokeWidth how many geofences there are
      TextViewBindingAdapter.setText(this.mboundView15, this.mboundView15.getResources().getString(R.string.geofence_page, totalPages, strokeWidth));
    }
    if ((dirtyFlags & 0x80L) != 0) {
      // Click listeners are set only on a full refresh: source 1 for the edit button, 2 for the
      // left icon and 3 for the right icon.
      this.editButton.setOnClickListener(mCallback1);
      this.leftIcon.setOnClickListener(mCallback2);
      this.rightIcon.setOnClickListener(mCallback3);
    }
  }

  @Override
  public final void onClick2(int sourceId, View view) {
    switch (sourceId) {
      case 1: {
        GeofenceFormView model = geofenceModel;
        // The click does nothing unless both a model and a geofence are set. Unlike the arrow
        // cases, this case also depends on the geofence.
        if (model != null && geofence != null) {
          model.setRadius(geofence.getId());
        }
        break;
      }
      case 2: {
        // Sources 2 and 3 need only the model, and with no model set the click is ignored.
        GeofenceFormView model = geofenceModel;
        if (model != null) {
          model.save();
        }
        break;
      }
      case 3: {
        GeofenceFormView model = geofenceModel;
        if (model != null) {
          model.cancel();
        }
        break;
      }
    }
  }
}
