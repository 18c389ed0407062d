/*
 * Binds the bike profile layout and hands its twelve id-mapped views to the base class: texts,
 * photo frame, spec card, divider, header and edit icon. setBikeProfile stores a
 * BikeSelectionView, sets bit 0x1, notifies property 280 and requests a rebind; invalidateAll sets
 * the full-rebind bit 0x2. executeBindings only takes and clears those bits. Views therefore keep
 * what the layout defines, and a pass ends with hasPendingBindings false.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.view.BikeSelectionView;
import com.stella.stella.R;

/**
 * Concrete binding of fragment_view_bike_profile for FragmentViewBikeProfileBinding. Each variable
 * has its own dirty bit; the highest bit asks for a full rebind.
 */
public class FragmentViewBikeProfileBinding2 extends FragmentViewBikeProfileBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 of the mapped array is the root, so the twelve ids fill slots 1 to 12 and the array
    // is sized 13.
    sViewsWithIds.put(R.id.nameText, 1);
    sViewsWithIds.put(R.id.photoFrame, 2);
    sViewsWithIds.put(R.id.makeText, 3);
    sViewsWithIds.put(R.id.specCard, 4);
    sViewsWithIds.put(R.id.detailsLayout, 5);
    sViewsWithIds.put(R.id.modelText, 6);
    sViewsWithIds.put(R.id.yearText, 7);
    sViewsWithIds.put(R.id.colorText, 8);
    sViewsWithIds.put(R.id.vinText, 9);
    sViewsWithIds.put(R.id.divider, 10);
    sViewsWithIds.put(R.id.headerLayout, 11);
    sViewsWithIds.put(R.id.editIcon, 12);
  }

  private final View rootView;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentViewBikeProfileBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentViewBikeProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (FrameLayout) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (CardView) bindings[4]
        , (LinearLayoutCompat) bindings[5]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[9]
        , (View) bindings[10]
        , (RelativeLayout) bindings[11]
        , (AppCompatImageView) bindings[12]
        );
    this.rootView = (View) bindings[0];
    // Clears the root's binding tag, then ties this binding to the root view before the first
    // rebind is scheduled.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigned, not OR-ed; any nonzero value makes hasPendingBindings report true.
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
    // Only id 280 belongs here; other ids return false.
    if (280 == variableId) {
      setBikeProfile((BikeSelectionView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBikeProfile(BikeSelectionView BikeProfile) {
    this.bikeProfile = BikeProfile;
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
      // Read and cleared under one lock, so a concurrent setBikeProfile sets a bit for a later
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
