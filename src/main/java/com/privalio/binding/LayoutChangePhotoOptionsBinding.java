/*
 * Binds the change-photo menu: a card located by id, and three buttons kept here as private
 * fields. setViewModel stores an ActionListener and sets bit 0x1, and invalidateAll sets 0x2. When
 * either bit is set, executeBindings gives each button a new click listener that calls the
 * matching ActionListener method. When the view model is null, it removes the listeners instead.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.contract.ActionListener;
import com.stella.stella.R;

/**
 * Concrete binding of layout_change_photo_options for HeaderBinding.
 */
public class LayoutChangePhotoOptionsBinding extends HeaderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the card has an id entry. The root and the three buttons, in slots 0, 2, 3 and 4, are
    // found through their binding tags.
    sViewsWithIds.put(R.id.card, 1);
  }

  @NonNull
  private final View mboundView0;
  @NonNull
  private final AppCompatButton mboundView2;
  @NonNull
  private final AppCompatButton mboundView3;
  @NonNull
  private final AppCompatButton mboundView4;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public LayoutChangePhotoOptionsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutChangePhotoOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[1]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    // The buttons are held only by this class, since HeaderBinding receives just the card.
    this.mboundView2 = (AppCompatButton) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (AppCompatButton) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (AppCompatButton) bindings[4];
    this.mboundView4.setTag(null);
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
    if (269 == variableId) {
      // A value that is not an ActionListener fails the cast with ClassCastException. Null is
      // accepted and clears the buttons' listeners on the next pass.
      setViewModel((ActionListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ActionListener viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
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
    // The lambdas capture this local, so each button calls the view model that was current when
    // this pass ran. A later setViewModel takes effect once its bit 0x1 triggers the next pass.
    final ActionListener viewModel = this.mViewModel;
    if ((dirtyFlags & 0x3L) != 0) {
      // The photo menu: take a photo, pick one from the gallery, or close the menu.
      this.mboundView2.setOnClickListener(viewModel == null ? null : v -> viewModel.takePhoto());
      this.mboundView3.setOnClickListener(viewModel == null ? null : v -> viewModel.pickFromGallery());
      this.mboundView4.setOnClickListener(viewModel == null ? null : v -> viewModel.showMenu());
    }
  }
}
