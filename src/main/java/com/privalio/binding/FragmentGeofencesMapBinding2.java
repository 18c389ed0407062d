/*
 * Binds the geofence map screen from two variables, a view model and a loaded flag. Setters store
 * a value, set a bit (view model 0x1, loaded 0x2) and schedule a pass. invalidateAll sets 0x4,
 * which is in both masks and also attaches the tap listener on the view in slot 11. The included
 * pager content is invalidated, checked and flushed together with this binding. Its visibility
 * follows the loaded flag at each pass.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mapbox.mapboxsdk.maps.MapView;
import com.privalio.geofence.view.GeofenceListView;
import com.privalio.k.listeners.IndexedClickListener;
import com.stella.stella.R;

/**
 * Concrete binding of fragment_geofences_map for FragmentGeofencesMapBinding. Each variable has its
 * own dirty bit; the highest bit asks for a full rebind. loaded shows the empty-geofence card; the
 * map controls' button resets the map through viewModel.
 */
public class FragmentGeofencesMapBinding2 extends FragmentGeofencesMapBinding implements IndexedClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    // The include lies in the view at slot 10 and fills slot 1; slots 2 to 9 are views found by
    // id, and slot 11 is a tagged view with no id entry.
    sIncludes.setIncludes(10, new String[] {"layout_empty_geofence_card"},
        new int[] {1},
        new int[] {R.layout.layout_empty_geofence_card});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.card, 3);
    sViewsWithIds.put(R.id.pager, 4);
    sViewsWithIds.put(R.id.titleText, 5);
    sViewsWithIds.put(R.id.mapContainer, 6);
    sViewsWithIds.put(R.id.mapView, 7);
    sViewsWithIds.put(R.id.footerText, 8);
    sViewsWithIds.put(R.id.cardLayout, 9);
  }

  private final View rootView;

  /**
   * This view is bound here only for its click listener; it is not passed to the base class.
   */
  private final View mboundView11;

  private final View.OnClickListener mCallback1;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentGeofencesMapBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FragmentGeofencesMapBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[2]
        , (androidx.cardview.widget.CardView) bindings[3]
        , (GenericItemBinding) bindings[1]
        , (androidx.viewpager.widget.ViewPager) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (MapView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        );
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    // Its binding tag is cleared once mapBindings has placed the view in slot 11.
    this.mboundView11 = (View) bindings[11];
    this.mboundView11.setTag(null);
    // Source id 1 comes back to onClick2, which does not check it.
    mCallback1 = new IndexedClickListener(this, 1);
    setContainedBinding(this.pagerContent);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is in both masks below, so it sets the include's visibility and attaches the listener.
      mDirtyFlags = 0x4L;
    }
    pagerContent.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (pagerContent.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // An id not listed returns false, and a null for 281 throws on unboxing.
    if (269 == variableId) {
      setViewModel((GeofenceListView) variable);
    }
    else if (281 == variableId) {
      setLoaded((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(GeofenceListView ViewModel) {
    // No mask below contains bit 0x1; the view model is read only when a tap arrives.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(269);
    super.requestRebind();
  }

  @Override
  public void setLoaded(boolean IsLoaded) {
    this.mIsLoaded = IsLoaded;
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean loaded = this.mIsLoaded;
    // Example: setLoaded(false) gives 0x2. Since 0x2 & 0x6 is nonzero, the include is hidden;
    // since 0x2 & 0x4 is zero, the listener is not set again.
    if ((dirtyFlags & 0x6L) != 0) {
      // Hiding the include's root takes all of its views with it.
      this.pagerContent.getRoot().setVisibility(loaded ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.mboundView11.setOnClickListener(mCallback1);
    }
    // The include is flushed after this binding's own changes, within the same pass.
    executeBindingsOn(pagerContent);
  }

  @Override
  public final void onClick2(int sourceId, View view) {
    // The field is copied so that the null check and the call use one object; with no view model
    // set, the tap does nothing.
    GeofenceListView viewModel = mViewModel;
    if (viewModel != null) {
      viewModel.reset();
    }
  }
}
