/*
 * Binds the week picker layout to a PlaceholderListener variable. The constructor maps the tagged
 * views into the inherited fields and requests a full rebind. setWeek stores the listener, raises
 * a dirty bit and asks for another pass. executeBindings reads and clears the bits under the same
 * lock the setters use, so the dirty flags are the only state shared between the setters and the
 * binding pass.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.dashboard.callbacks.PlaceholderListener;
import com.stella.stella.R;

/**
 * Concrete binding of fragment_week_picker for FragmentWeekPickerBinding. Each variable has its own
 * dirty bit; the highest bit asks for a full rebind.
 */
public class FragmentWeekPickerBinding2 extends FragmentWeekPickerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each layout id to its slot in the bindings array; slot 0 is kept for the root, so these
   * three ids fill slots 1 to 3.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pickerContainer, 1);
    sViewsWithIds.put(R.id.weekList, 2);
    sViewsWithIds.put(R.id.monthLabel, 3);
  }

  private final View rootView;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentWeekPickerBinding2(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root at 0 plus the three ids in sViewsWithIds; the private constructor casts
    // each slot to the view type the superclass field expects.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentWeekPickerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayoutCompat) bindings[1]
        , (RecyclerView) bindings[2]
        , (AppCompatTextView) bindings[3]
        );
    this.rootView = (View) bindings[0];
    // The root's tag is cleared once mapping has read it, and setRootTag then stores this binding
    // on the root so it can be looked up from the view.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so every earlier bit, including the initial all-ones value, is
      // replaced by the single full-rebind bit 0x2.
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
    // Only this one variable id is recognised; any other id returns false so the caller knows the
    // variable does not belong to this layout.
    if (274 == variableId) {
      setWeek((PlaceholderListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setWeek(PlaceholderListener Week) {
    this.week = Week;
    synchronized(this) {
      // Bit 0x1 marks the week listener as changed; it is set under the lock that executeBindings
      // uses to read and clear the flags.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(274);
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
      // Copying and clearing in one locked step means a setter that runs during the pass sets bits
      // for the next pass instead of losing them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
