/*
 * Binds the ride warning layout: message becomes the subtitle text and dismissed hides or shows
 * the root view. Each setter stores its value, raises its own bit in mDirtyFlags under the object
 * lock and asks for a rebind. executeBindings later takes and clears those bits in one step and
 * touches only the views whose bits are set. The constructor maps the views, clears their binding
 * tags and calls invalidateAll, so the first pass runs with the full-rebind bit 0x8 and writes
 * every bound view.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.ride.update.RideActionCallbacks;
import com.stella.stella.R;

/**
 * Concrete binding of fragment_ride_warning for FragmentRideWarningBinding. Each variable has its
 * own dirty bit; the highest bit asks for a full rebind.
 */
public class FragmentRideWarningBinding2 extends FragmentRideWarningBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 2 to 10 hold views found by id rather than by binding tag; these numbers must match
    // the casts in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleText, 2);
    sViewsWithIds.put(R.id.frame, 3);
    sViewsWithIds.put(R.id.icon, 4);
    sViewsWithIds.put(R.id.card, 5);
    sViewsWithIds.put(R.id.footerFrame, 6);
    sViewsWithIds.put(R.id.label1, 7);
    sViewsWithIds.put(R.id.label2, 8);
    sViewsWithIds.put(R.id.label3, 9);
    sViewsWithIds.put(R.id.label4, 10);
  }

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentRideWarningBinding2(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the view tree once and fills an array of 12 slots; slot 0 is the root and
    // the other slots are cast into the base class fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FragmentRideWarningBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // root is the level's main child; the layout's own root is the level's ConstraintLayout
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[11]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[1]
        , (FrameLayout) bindings[3]
        , (AppCompatImageView) bindings[4]
        , (ConstraintLayout) bindings[5]
        , (FrameLayout) bindings[6]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[9]
        , (AppCompatTextView) bindings[10]
        );
    // The tags of bound views only serve mapBindings in finding them, so they are cleared once the
    // views are mapped.
    this.root.setTag(null);
    ((View) bindings[0]).setTag(null);
    this.subtitleText.setTag(null);
    // setRootTag links root to this binding, so the binding can later be looked up from the view.
    setRootTag(root);
    // This replaces the initial -1 with only the full-rebind bit 0x8, so the first executeBindings
    // writes both the subtitle and the root visibility.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment, not OR: earlier per-variable bits can be dropped because 0x8 already matches
      // every mask in executeBindings.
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
    // An unknown id returns false, so the caller can tell that the variable does not belong to
    // this layout; a value of the wrong type throws ClassCastException at the cast.
    if (47 == variableId) {
      setMessage((String) variable);
    }
    else if (281 == variableId) {
      setDismissed((Boolean) variable);
    }
    else if (204 == variableId) {
      setRide((RideActionCallbacks) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMessage(String Message) {
    this.message = Message;
    synchronized(this) {
      // The bit is raised after the field is written, so a pass that sees bit 0x1 also reads the
      // new message.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Override
  public void setDismissed(Boolean Dismissed) {
    this.dismissed = Dismissed;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(281);
    super.requestRebind();
  }

  @Override
  public void setRide(RideActionCallbacks Ride) {
    this.ride = Ride;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(204);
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
      // Copying and clearing under the lock means a setter that runs during this pass raises its
      // bit again for the next pass, so the change is not lost.
      mDirtyFlags = 0;
    }
    String message = this.message;
    Boolean dismissed = this.dismissed;
    // 0x9 is the message bit 0x1 plus the full bit 0x8; after only setMessage the flags are 0x1,
    // which passes this test but not the 0xa test below.
    if ((dirtyFlags & 0x9L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleText, message);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      // safeUnbox turns a null dismissed into false, so the root stays VISIBLE until dismissed is
      // set to true.
      this.root.setVisibility(safeUnbox(dismissed) ? View.GONE : View.VISIBLE);
    }
  }
}
