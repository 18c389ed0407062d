/*
 * Binds the geofence list card. A shimmer shows while loading, an empty text shows when the list
 * is empty, and taps on the card and on the included item's action button reach onCallbackClick
 * with source ids 1 and 2. Setters store a value, set a bit (callback 0x1, loading 0x2, empty 0x4)
 * and schedule a pass. 0x8 is the full-rebind bit, and it also attaches the listeners. Because the
 * listeners read geofenceListCallback at tap time, setting a new callback needs no rewiring.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.privalio.d.presenter.callback.GeofenceListCallback;
import com.stella.stella.R;

/**
 * Concrete binding of fragment_geofences_card for FragmentGeofencesCardBinding. Each variable has
 * its own dirty bit; the highest bit asks for a full rebind.
 */
public class FragmentGeofencesCardBinding2 extends FragmentGeofencesCardBinding implements com.privalio.generated.callback.OnClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The include sits in the root and fills slot 3; slots 1 and 2 are the shimmer and the empty
    // text, and 4 and 5 are views found by id.
    sIncludes.setIncludes(0, new String[] {"layout_empty_geofence_card"},
        new int[] {3},
        new int[] {R.layout.layout_empty_geofence_card});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardView, 4);
    sViewsWithIds.put(R.id.geofenceList, 5);
  }

  private final View rootView;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentGeofencesCardBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentGeofencesCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (GenericItemBinding) bindings[3]
        , (CardView) bindings[4]
        , (RecyclerView) bindings[5]
        , (ShimmerFrameLayout) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    this.shimmerLayout.setTag(null);
    this.emptyText.setTag(null);
    setContainedBinding(this.genericItem);
    setRootTag(root);
    // Each listener carries its own source id, which onCallbackClick uses to tell the two taps
    // apart.
    mCallback1 = new com.privalio.generated.callback.OnClickListener(this, 1);
    mCallback2 = new com.privalio.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  /**
   * Both are assigned in the constructor before invalidateAll, so the first pass has them ready.
   */
  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback2;

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is contained in every mask below, so it sets both visibilities and attaches both
      // listeners.
      mDirtyFlags = 0x8L;
    }
    genericItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (genericItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // An id not listed returns false, and a null for 281 or 282 throws on unboxing.
    if (280 == variableId) {
      setFragment((GeofenceListCallback) variable);
    }
    else if (281 == variableId) {
      setIsLoading((boolean) variable);
    }
    else if (282 == variableId) {
      setIsEmpty((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(GeofenceListCallback GeofenceListCallback) {
    // No mask below contains bit 0x1; the value is read only when a tap arrives.
    this.geofenceListCallback = GeofenceListCallback;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(280);
    super.requestRebind();
  }

  @Override
  public void setIsLoading(boolean Loading) {
    this.loading = Loading;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(281);
    super.requestRebind();
  }

  @Override
  public void setIsEmpty(boolean Empty) {
    this.empty = Empty;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(282);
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
      // The snapshot and the reset share one lock, so a setter running during the pass leaves its
      // bit for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean loading = this.loading;
    boolean empty = this.empty;
    // Example: setIsLoading(true) gives 0x2. Since 0x2 & 0xa is nonzero, the shimmer shows; since
    // 0x2 & 0xc is zero, the empty text is left alone.
    if ((dirtyFlags & 0xaL) != 0) {
      this.shimmerLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
    // Loading and empty are set separately, so the shimmer and the empty text can both show at
    // once.
    if ((dirtyFlags & 0xcL) != 0) {
      this.emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      this.cardView.setOnClickListener(mCallback1);
      // The action button lives in the included item binding, so its listener is set from here.
      this.genericItem.actionButton.setOnClickListener(mCallback2);
    }
    executeBindingsOn(genericItem);
  }

  @Override
  public final void onCallbackClick(int sourceId, View callbackArg_0) {
    // 1, the card: all geofences on the map; 2, its button: a new geofence.
    GeofenceListCallback fragment = this.geofenceListCallback;
    // Source 1 needs only a non-null callback. Source 2 acts only if the callback is also a
    // ProgressView, and otherwise the tap does nothing; any other source id is ignored.
    if (sourceId == 1 && fragment != null) {
      fragment.onLoadingDone();
    } else if (sourceId == 2 && fragment instanceof com.privalio.geofence.view.ProgressView) {
      ((com.privalio.geofence.view.ProgressView) fragment).hideProgress();
    }
  }
}
