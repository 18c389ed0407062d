package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.feature.theft.listener.TheftCaseBikeFormListener;
import com.stella.stella.R;

/**
 * Concrete binding of fragment_theftcase_bike_form for FragmentTheftcaseBikeFormBinding. Each
 * variable has its own dirty bit; the highest bit asks for a full rebind.
 */
public class FragmentTheftcaseBikeFormBinding2 extends FragmentTheftcaseBikeFormBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bikeModelTextView, 2);
    sViewsWithIds.put(R.id.bikeIdTextView, 3);
    sViewsWithIds.put(R.id.stateTextView, 4);
    sViewsWithIds.put(R.id.timeTextView, 5);
    sViewsWithIds.put(R.id.dateTextView, 6);
    sViewsWithIds.put(R.id.detailsRecyclerView, 7);
    sViewsWithIds.put(R.id.detailsCard, 8);
    sViewsWithIds.put(R.id.detailsLayout, 9);
    sViewsWithIds.put(R.id.photoCard, 10);
    sViewsWithIds.put(R.id.photoImageView, 11);
    sViewsWithIds.put(R.id.addressTextView, 12);
    sViewsWithIds.put(R.id.addressRecyclerView, 13);
    sViewsWithIds.put(R.id.descriptionTextView, 14);
    sViewsWithIds.put(R.id.notesTextView, 15);
    sViewsWithIds.put(R.id.contactRecyclerView, 16);
    sViewsWithIds.put(R.id.contactCard, 17);
    sViewsWithIds.put(R.id.closeImageView, 18);
    sViewsWithIds.put(R.id.footerTextView, 19);
  }

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentTheftcaseBikeFormBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private FragmentTheftcaseBikeFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[6]
        , (RecyclerView) bindings[7]
        , (MaterialCardView) bindings[8]
        , (LinearLayoutCompat) bindings[9]
        , (MaterialCardView) bindings[10]
        , (AppCompatImageView) bindings[11]
        , (AppCompatTextView) bindings[12]
        , (RecyclerView) bindings[13]
        , (AppCompatTextView) bindings[14]
        , (AppCompatTextView) bindings[15]
        , (RecyclerView) bindings[16]
        , (MaterialCardView) bindings[17]
        , (AppCompatImageView) bindings[18]
        , (AppCompatTextView) bindings[19]
        );
    this.rootLayout.setTag(null);
    this.bikeNameTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (26 == variableId) {
      setBike((Bike) variable);
    }
    else if (44 == variableId) {
      setTitle((String) variable);
    }
    else if (269 == variableId) {
      setViewModel((TheftCaseBikeFormListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBike(Bike Bike) {
    this.bike = Bike;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  public void setTitle(String Title) {
    this.title = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  public void setViewModel(TheftCaseBikeFormListener ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(269);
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
    Bike bike = this.bike;
    if ((dirtyFlags & 0x9L) != 0) {
      TextViewBindingAdapter.setText(this.bikeNameTextView, bike != null ? bike.getName() : null);
    }
  }
}
