/*
 * Binds a stat card's value, unit and label texts from three String variables. Each setter stores
 * its value, sets its own dirty bit (value 0x1, label 0x2, unit 0x4), notifies the property change
 * and requests a rebind. invalidateAll sets 0x8, which refreshes all three. executeBindings takes
 * and clears the flags under the lock, then rewrites only the text views whose bit, or 0x8, is
 * set.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

public class StatCardBinding extends BaseStatCardBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The view found by id lands in slot 4; slots 0 to 3 are tagged views cast to the card and
    // text types below.
    sViewsWithIds.put(R.id.statHolderLinear, 4);
  }

  public StatCardBinding(@NonNull DataBindingComponent bindingComponent,
                         @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private StatCardBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base constructor receives the array slots in its own parameter order, not in slot order,
    // so each cast must match the view at that slot.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.cardview.widget.CardView) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    // These views were found through their binding tags, and those tags are cleared once the views
    // are mapped.
    this.valueView.setTag(null);
    this.unitView.setTag(null);
    this.titleView.setTag(null);
    this.labelView.setTag(null);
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
  public void setValue(@Nullable String value) {
    this.mValue = value;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(190);
    super.requestRebind();
  }
  @Override
  public void setLabel(@Nullable String label) {
    this.mLabel = label;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(251);
    super.requestRebind();
  }
  @Override
  public void setUnit(@Nullable String unit) {
    this.mUnit = unit;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(234);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 190, 251 and 234 are the same ids the setters pass to notifyPropertyChanged, so setVariable
    // and direct setter calls behave alike. A non-String variable fails the cast with
    // ClassCastException.
    if (190 == variableId) {
      setValue((String) variable);
    }
    else if (251 == variableId) {
      setLabel((String) variable);
    }
    else if (234 == variableId) {
      setUnit((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and zeroing under the lock means a setter that runs during this pass sets a
        // fresh bit and gets its own later rebind.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String value = this.mValue;
    java.lang.String label = this.mLabel;
    java.lang.String unit = this.mUnit;

    // Example: after setUnit alone the flags are 0x4. Since 0x4 & 0x9 and 0x4 & 0xa are both 0,
    // only unitView is rewritten.
    if ((dirtyFlags & 0x9L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, value);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitView, unit);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, label);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
