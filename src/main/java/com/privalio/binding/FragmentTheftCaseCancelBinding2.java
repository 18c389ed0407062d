/*
 * Binds the theft-case cancel layout by mapping its views into slots 0 to 12, holding one
 * SummaryListener variable, and routing clicks on the confirm check box and the reason card to
 * that listener. Setting the listener sets dirty bit 0x1 and requests a rebind. invalidateAll sets
 * bit 0x2, and executeBindings reacts only to 0x2 by attaching the two click callbacks. Each
 * callback carries id 1 or 2 back into onCallbackClick, which reads the listener at click time, so
 * a listener set after binding still gets the clicks.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.privalio.theft.listener.SummaryListener;
import com.stella.stella.R;

/**
 * Concrete binding of fragment_theft_case_cancel for FragmentTheftCaseCancelBinding. Each variable
 * has its own dirty bit; the highest bit asks for a full rebind.
 */
public class FragmentTheftCaseCancelBinding2 extends FragmentTheftCaseCancelBinding implements com.privalio.generated.callback.OnClickListener.ClickCallback {
  /**
   * With no included layouts, sViewsWithIds maps each view id to its slot in the bindings array,
   * and slot 0 is left for the root.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must match the casts in the private constructor; for example, reasonCard
    // at 3 is passed on as a MaterialCardView.
    sViewsWithIds.put(R.id.divider, 1);
    sViewsWithIds.put(R.id.titleText, 2);
    sViewsWithIds.put(R.id.reasonCard, 3);
    sViewsWithIds.put(R.id.reasonText, 4);
    sViewsWithIds.put(R.id.confirmCheck, 5);
    sViewsWithIds.put(R.id.dateText, 6);
    sViewsWithIds.put(R.id.cancelText, 7);
    sViewsWithIds.put(R.id.statusText, 8);
    sViewsWithIds.put(R.id.bikeIcon, 9);
    sViewsWithIds.put(R.id.infoCard, 10);
    sViewsWithIds.put(R.id.actionLayout, 11);
    sViewsWithIds.put(R.id.submitText, 12);
  }

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;
  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback2;

  public FragmentTheftCaseCancelBinding2(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the view tree once and fills an array of 13 entries, one for each slot
    // from 0 to 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentTheftCaseCancelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are tracked, which matches onFieldChange always returning
    // false.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (View) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (MaterialCardView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (AppCompatCheckBox) bindings[5]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[8]
        , (AppCompatImageView) bindings[9]
        , (CardView) bindings[10]
        , (ConstraintLayout) bindings[11]
        , (AppCompatTextView) bindings[12]
        );
    this.root.setTag(null);
    setRootTag(root);
    // The ids 1 and 2 come back as sourceId in onCallbackClick. The listeners are built once here,
    // so every rebind attaches the same instances.
    mCallback1 = new com.privalio.generated.callback.OnClickListener(this, 1);
    mCallback2 = new com.privalio.generated.callback.OnClickListener(this, 2);
    // This call schedules the first executeBindings, which is where the callbacks get attached.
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
    // 247 is the theftCase id that setTheftCase also raises. Any other id returns false, telling
    // the caller the variable is not part of this layout.
    if (247 == variableId) {
      setTheftCase((SummaryListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTheftCase(SummaryListener TheftCase) {
    this.theftCase = TheftCase;
    synchronized(this) {
      // Bit 0x1 is set here, but executeBindings tests only 0x2, so setting a listener never
      // reattaches views.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(247);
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
      // The flags are copied and cleared under the lock, so a setter that runs during the pass
      // sets a fresh bit for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // After only setTheftCase, dirtyFlags is 0x1 and this block is skipped.
    if ((dirtyFlags & 0x2L) != 0) {
      this.confirmCheck.setOnClickListener(mCallback1);
      this.reasonCard.setOnClickListener(mCallback2);
    }
  }

  @Override
  public final void onCallbackClick(int sourceId, View callbackArg_0) {
    // The check box confirms the cancel, and the reason card sends it.
    SummaryListener theftCase = this.theftCase;
    // A click that arrives before any listener is set, or after it is set to null, is ignored.
    if (theftCase == null) {
      return;
    }
    // Only ids 1 and 2 are ever created, so the else branch handles the reason card's id 2.
    if (sourceId == 1) {
      theftCase.onConfirmCheckChanged();
    } else {
      theftCase.onPreviousStep();
    }
  }
}
