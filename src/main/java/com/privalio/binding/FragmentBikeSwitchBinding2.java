/*
 * Binds fragment_bike_switch: the list, title and container come from the layout by id, and one
 * variable, bikeSwitch, is stored by its setter, which sets bit 0x1 and requests a rebind.
 * invalidateAll sets the full bit 0x2, and hasPendingBindings reports true while any bit is set. A
 * binding pass takes and clears the flags, which turns hasPendingBindings back to false.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.bikes.contract.BikeListView;
import com.stella.stella.R;

/**
 * Concrete binding of fragment_bike_switch for FragmentBikeSwitchBinding. Each variable has its own
 * dirty bit; the highest bit asks for a full rebind.
 */
public class FragmentBikeSwitchBinding2 extends FragmentBikeSwitchBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 follow the root in slot 0, so mapBindings is asked for 4 entries.
    sViewsWithIds.put(R.id.recyclerView, 1);
    sViewsWithIds.put(R.id.titleTextView, 2);
    sViewsWithIds.put(R.id.containerLayout, 3);
  }

  private final View rootView;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentBikeSwitchBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentBikeSwitchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (LinearLayoutCompat) bindings[3]
        );
    this.rootView = (View) bindings[0];
    // The root's tag was only needed to find it during mapping, so it is cleared before setRootTag
    // ties the root to this binding.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // 280 is the only id accepted; any other id returns false, and a value of another type fails
    // the cast.
    if (280 == variableId) {
      setBikeSwitch((BikeListView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBikeSwitch(BikeListView BikeSwitch) {
    this.bikeSwitch = BikeSwitch;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(280);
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
      // Taking and clearing the flags inside the lock means a setter that runs during this pass
      // leaves its bit for the next pass.
      mDirtyFlags = 0;
    }
  }
}
