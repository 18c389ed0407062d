/*
 * Concrete binding that maps fragment_not_connected_bike_details into its base: slot 1 is the name
 * text, and slots 2 to 4 are the three included bike_details_data_item bindings. setBike marks bit
 * 0x1. The binding pass writes the bike's name, frame number and key number when that bit or the
 * full-rebind bit 0x2 is set, and it writes the rows' labels only on a full pass. The three row
 * bindings are registered as children and follow this binding through invalidation, pending checks
 * and execution.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.ctkit.sdk.data.Bike;
import com.stella.stella.R;

/**
 * Concrete binding of fragment_not_connected_bike_details for
 * FragmentNotConnectedBikeDetailsBinding. Each variable has its own dirty bit; the highest bit asks
 * for a full rebind.
 */
public class FragmentNotConnectedBikeDetailsBinding2 extends FragmentNotConnectedBikeDetailsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Every bound view is found by tag, so no id map is needed.
   */
  private static final SparseIntArray sViewsWithIds = null;

  static {
    // All three includes sit directly in the root view (slot 0), and their bindings are stored in
    // slots 2, 3 and 4, in that order.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] {"bike_details_data_item", "bike_details_data_item",
        "bike_details_data_item"},
        new int[] {2, 3, 4},
        new int[] {R.layout.bike_details_data_item, R.layout.bike_details_data_item,
        R.layout.bike_details_data_item});
  }

  private final View rootView;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentNotConnectedBikeDetailsBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentNotConnectedBikeDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (TextPairBinding) bindings[2]
        , (TextPairBinding) bindings[3]
        , (TextPairBinding) bindings[4]
        );
    // Registers each row binding as a child of this one.
    setContainedBinding(this.frameNumberItem);
    setContainedBinding(this.serialNumberItem);
    setContainedBinding(this.keyNumberItem);
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    this.bikeNameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-rebind bit; it also triggers the label writes below.
      mDirtyFlags = 0x2L;
    }
    frameNumberItem.invalidateAll();
    serialNumberItem.invalidateAll();
    keyNumberItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Stops at the first row that has pending work.
    return frameNumberItem.hasPendingBindings() || serialNumberItem.hasPendingBindings()
        || keyNumberItem.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (26 == variableId) {
      setBike((Bike) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBike(Bike Bike) {
    this.mBike = Bike;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(26);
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
    Bike bike = this.mBike;
    // Example: setBike alone gives 0x1. Since 0x1 & 0x3 != 0, the texts are written. Since 0x1 &
    // 0x2 == 0, the labels are skipped and keep the values from the first full pass.
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null bike, the name and both numbers are set to null.
      TextViewBindingAdapter.setText(this.bikeNameText, bike != null ? bike.getName() : null);
      this.frameNumberItem.setSecondaryText(bike != null ? bike.getFrameNumber() : null);
      this.keyNumberItem.setSecondaryText(bike != null ? bike.getKeyNumber() : null);
    }
    // The rows' labels are fixed strings, written on a full pass.
    if ((dirtyFlags & 0x2L) != 0) {
      // Reads the label from the root view's resources, so it follows the current configuration.
      this.frameNumberItem.setPrimaryText(getRoot().getResources().getString(R.string.bike_details_frame_number));
      this.keyNumberItem.setPrimaryText(getRoot().getResources().getString(R.string.bike_details_key_number));
    }
    // The rows apply the texts set above within this same pass, rather than on a pass of their
    // own.
    executeBindingsOn(frameNumberItem);
    executeBindingsOn(serialNumberItem);
    executeBindingsOn(keyNumberItem);
  }
}
