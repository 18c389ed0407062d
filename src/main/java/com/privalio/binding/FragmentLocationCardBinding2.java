/*
 * Concrete binding that maps the fragment_location_card views into FragmentLocationCardBinding's
 * fields: the included layout_bike_location_status binding, the location icon, the MapView and the
 * frame that holds them. It accepts two variables, visible and locationInfo, and records each with
 * its own dirty bit and a change notification. Its binding pass, however, only clears those bits
 * and runs the included binding. The included binding follows this one through invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mapbox.mapboxsdk.maps.MapView;
import com.privalio.d.presenter.callback.BikeTrackingCallback;
import com.stella.stella.R;

/**
 * Concrete binding of fragment_location_card for FragmentLocationCardBinding. Each variable has its
 * own dirty bit; the highest bit asks for a full rebind.
 */
public class FragmentLocationCardBinding2 extends FragmentLocationCardBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // The include sits directly in the root view (slot 0), and its binding is stored in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"layout_bike_location_status"},
        new int[] {2},
        new int[] {R.layout.layout_bike_location_status});
    // The two id-mapped views are the icon in slot 3 and the MapView in slot 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.locationIcon, 3);
    sViewsWithIds.put(R.id.mapView, 4);
  }

  private final View rootView;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentLocationCardBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentLocationCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is passed as mapContainer and is also kept as rootView below, so both fields refer to
    // the root view.
    super(bindingComponent, root, 1
        , (SummaryCardBinding2) bindings[2]
        , (AppCompatImageView) bindings[3]
        , (MapView) bindings[4]
        , (FrameLayout) bindings[0]
        );
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    this.mapContainer.setTag(null);
    // Registers the included card binding as a child.
    setContainedBinding(this.bikeLocationCard);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-rebind bit; the two variables use 0x1 and 0x2.
      mDirtyFlags = 0x4L;
    }
    bikeLocationCard.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work in the included card even when this binding's own flags are clear.
    if (bikeLocationCard.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 201 carries a boolean. The cast unboxes it, so passing null throws a
    // NullPointerException.
    if (201 == variableId) {
      setVisible((boolean) variable);
    }
    else if (281 == variableId) {
      // Id 281 carries a BikeTrackingCallback, and any other id returns false.
      setLocationInfo((BikeTrackingCallback) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVisible(boolean Visible) {
    this.visible = Visible;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of id 201 are told about the change even though no view here is redrawn from it.
    notifyPropertyChanged(201);
    super.requestRebind();
  }

  @Override
  public void setLocationInfo(BikeTrackingCallback LocationInfo) {
    this.locationInfo = LocationInfo;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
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
    // Clearing the flags is enough for hasPendingBindings to report false afterwards, unless the
    // included card still has work pending.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // visible (the card's loading state) is drawn by no view of this layout: the map container is
    // the card itself.
    executeBindingsOn(bikeLocationCard);
  }
}
