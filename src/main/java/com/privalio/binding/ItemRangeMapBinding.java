/*
 * Binds a map item: a MapView found by its id, plus title and subtitle texts. Four setters store
 * followUser, showCompass, markerId and showLabels and set bits 0x1, 0x2, 0x4 and 0x8, while
 * invalidateAll sets 0x10 for a full rebind. executeBindings applies only showLabels, showing or
 * hiding both texts. The other three values are stored in their fields and announced with
 * notifyPropertyChanged.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mapbox.mapboxsdk.maps.MapView;
import com.stella.stella.R;

/**
 * Concrete binding of item_range_map for MapOverlayBinding. Each variable has its own dirty bit;
 * the highest bit asks for a full rebind.
 */
public class ItemRangeMapBinding extends MapOverlayBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The map view is mapped by id to slot 3. The texts in slots 1 and 2 and the root in slot 0
    // are mapped without an id entry.
    sViewsWithIds.put(R.id.mapView, 3);
  }

  private final View rootView;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public ItemRangeMapBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemRangeMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MapView) bindings[3]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the full-rebind bit is set here. The 0x18 mask in executeBindings includes it, so the
      // labels are applied on the first pass.
      mDirtyFlags = 0x10L;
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
    if (280 == variableId) {
      // The boolean casts unbox, so these ids need a non-null Boolean; a null throws
      // NullPointerException. markerId takes an Integer and may be null.
      setFollowUser((boolean) variable);
    }
    else if (281 == variableId) {
      setShowCompass((boolean) variable);
    }
    else if (282 == variableId) {
      setMarkerId((Integer) variable);
    }
    else if (283 == variableId) {
      setShowLabels((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFollowUser(boolean FollowUser) {
    this.followUser = FollowUser;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(280);
    super.requestRebind();
  }

  @Override
  public void setShowCompass(boolean ShowCompass) {
    this.showCompass = ShowCompass;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(281);
    super.requestRebind();
  }

  @Override
  public void setMarkerId(Integer MarkerId) {
    this.markerId = MarkerId;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(282);
    super.requestRebind();
  }

  @Override
  public void setShowLabels(boolean ShowLabels) {
    this.showLabels = ShowLabels;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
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
    boolean showLabels = this.showLabels;
    // Example: setShowLabels(false) gives 0x8, and 0x8 & 0x18 is nonzero, so both texts become
    // GONE. setFollowUser alone gives 0x1, which misses the mask and changes no view.
    if ((dirtyFlags & 0x18L) != 0) {
      this.titleText.setVisibility(showLabels ? View.VISIBLE : View.GONE);
      this.subtitleText.setVisibility(showLabels ? View.VISIBLE : View.GONE);
    }
  }
}
