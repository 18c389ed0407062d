/*
 * Binds the range fragment layout: six setters store values and each sets its own bit in
 * mDirtyFlags, then request a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose bit, or the full-rebind bit 0x40, is set. The two included
 * child bindings, rangeCard and rangeSlider, are invalidated, polled for pending work and executed
 * together with this binding. Views are found once in the constructor through mapBindings and stay
 * fixed for the binding's life.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.bike.contract.features.ServiceListener;
import com.stella.stella.R;

/**
 * Concrete binding of fragment_range for FragmentRangeBinding. Each variable has its own dirty bit;
 * the highest bit asks for a full rebind.
 */
public class FragmentRangeBinding2 extends FragmentRangeBinding {
  /**
   * Seven slots: index 0 is the root, indices 1 and 2 are the two included layouts, 3 is the
   * container found by id, and 4 to 6 are the tagged views bound below.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[] {"layout_range_not_set", "item_range_map"},
        new int[] {1, 2},
        new int[] {R.layout.layout_range_not_set, R.layout.item_range_map});
    sViewsWithIds = new SparseIntArray();
    // Only the container is looked up by id; the other bound views are reached through the binding
    // tags that setTag(null) clears in the constructor.
    sViewsWithIds.put(R.id.container, 3);
  }

  private final View rootView;

  /**
   * The spinner while the bike is searched for or read, the range it reports and the hint to
   * connect it.
   */
  private final ProgressBar loadingView;

  private final AppCompatTextView rangeText;

  private final AppCompatTextView hintText;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentRangeBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentRangeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the local field count passed to ViewDataBinding; bindings[1] and bindings[2] become
    // the rangeCard and rangeSlider children.
    super(bindingComponent, root, 2
        , (LinearLayout) bindings[3]
        , (CardBinding) bindings[1]
        , (MapOverlayBinding) bindings[2]
        );
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    this.loadingView = (ProgressBar) bindings[4];
    this.loadingView.setTag(null);
    this.rangeText = (AppCompatTextView) bindings[5];
    this.rangeText.setTag(null);
    this.hintText = (AppCompatTextView) bindings[6];
    this.hintText.setTag(null);
    setContainedBinding(this.rangeCard);
    setContainedBinding(this.rangeSlider);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x40 sits one bit above the six variable bits 0x1 to 0x20, and every mask in
      // executeBindings includes it, so a full rebind rewrites every bound view.
      mDirtyFlags = 0x40L;
    }
    // Children are invalidated too, because hasPendingBindings and executeBindings treat them as
    // part of this binding.
    rangeCard.invalidateAll();
    rangeSlider.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (rangeCard.hasPendingBindings()) {
      return true;
    }
    if (rangeSlider.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // The id is matched against each setter's notifyPropertyChanged id; an unknown id sets nothing
    // and returns false.
    if (155 == variableId) {
      // The cast unboxes, so a null value for a boolean variable throws NullPointerException.
      setLoading((boolean) variable);
    }
    else if (142 == variableId) {
      setEditable((boolean) variable);
    }
    else if (282 == variableId) {
      setShowLabel((boolean) variable);
    }
    else if (283 == variableId) {
      // Integer keeps null, which executeBindings uses to hide the range text.
      setRangeValue((Integer) variable);
    }
    else if (284 == variableId) {
      setShowHint((boolean) variable);
    }
    else if (285 == variableId) {
      setRangeState((ServiceListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLoading(boolean Loading) {
    this.loading = Loading;
    synchronized(this) {
      // The bit is set under the same lock executeBindings uses to read and clear the flags, so a
      // change made during a pass is kept for the next one.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(155);
    super.requestRebind();
  }

  @Override
  public void setEditable(boolean Editable) {
    this.editable = Editable;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(142);
    super.requestRebind();
  }

  @Override
  public void setShowLabel(boolean ShowLabel) {
    this.showLabel = ShowLabel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(282);
    super.requestRebind();
  }

  @Override
  public void setRangeValue(Integer RangeValue) {
    this.rangeValue = RangeValue;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(283);
    super.requestRebind();
  }

  @Override
  public void setShowHint(boolean ShowHint) {
    this.showHint = ShowHint;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(284);
    super.requestRebind();
  }

  @Override
  public void setRangeState(ServiceListener RangeState) {
    this.rangeState = RangeState;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(285);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered here, so no field change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying then zeroing the flags in one locked step means a setter called after this point
    // marks a fresh rebind instead of being cleared unseen.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean loading = this.loading;
    boolean showLabel = this.showLabel;
    Integer rangeValue = this.rangeValue;
    boolean showHint = this.showHint;
    ServiceListener rangeState = this.rangeState;
    // Example: setLoading(true) sets 0x1; 0x1 & 0x41 is nonzero, so the spinner becomes VISIBLE,
    // and a later setLoading(false) makes it GONE.
    if ((dirtyFlags & 0x41L) != 0) {
      this.loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
    // No value (null) hides the line.
    if ((dirtyFlags & 0x48L) != 0) {
      // Example: rangeValue 42 formats range_card_value with 42 and shows it; text and visibility
      // follow the same null test, so both change together.
      TextViewBindingAdapter.setText(this.rangeText, rangeValue != null ? this.rangeText.getResources().getString(R.string.range_card_value, rangeValue) : null);
      this.rangeText.setVisibility(rangeValue != null ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x50L) != 0) {
      this.hintText.setVisibility(showHint ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x44L) != 0) {
      this.rangeSlider.setShowLabels(showLabel);
    }
    // 0x60 is the rangeState bit 0x20 plus the full-rebind bit; the value is handed to the card
    // child unchanged.
    if ((dirtyFlags & 0x60L) != 0) {
      this.rangeCard.setCardValue(rangeState);
    }
    // Children run after this binding's own views, so values just pushed into them, such as
    // setCardValue, apply in the same pass.
    executeBindingsOn(rangeCard);
    executeBindingsOn(rangeSlider);
  }
}
