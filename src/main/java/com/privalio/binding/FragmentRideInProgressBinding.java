/*
 * Binds an in-progress ride screen. Eleven variables arrive through typed setters or setVariable;
 * each marks a bit in a shared mask before requesting a rebind, and executeBindings clears the
 * mask and rewrites only the matching views. Several values are not shown directly but are
 * forwarded into headerInclude as its title, message and labels, and headerInclude binds itself at
 * the end of the pass. Two click listeners, attached only on a full rebind, send clicks through
 * onCallbackClick to the current RideDetailsCallbacks. The mask is guarded by the object's
 * monitor.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lb.auto_fit_textview.AutoResizeTextView;
import com.privalio.ride.update.RideDetailsCallbacks;
import com.stella.stella.R;

/**
 * Concrete binding of fragment_ride_in_progress for RideInProgressBinding. Each variable has its
 * own dirty bit; the highest bit asks for a full rebind.
 */
public class FragmentRideInProgressBinding extends RideInProgressBinding implements com.privalio.generated.callback.OnClickListener.ClickCallback {
  /**
   * The root itself, slot 0, contains both included layouts, whose bindings land at slots 8 and 9.
   * 18 is the total slot count used by mapBindings.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Views located by id rather than by binding tag take slots 10 to 17, after the tagged views 0
   * to 7 and the two includes.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(18);
    sIncludes.setIncludes(0, new String[] {"layout_floater_card", "layout_information_text"},
        new int[] {8, 9},
        new int[] {R.layout.layout_floater_card, R.layout.layout_information_text});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.valueText, 10);
    sViewsWithIds.put(R.id.timeText, 11);
    sViewsWithIds.put(R.id.iconImage, 12);
    sViewsWithIds.put(R.id.divider, 13);
    sViewsWithIds.put(R.id.actionCard, 14);
    sViewsWithIds.put(R.id.bottomLayout, 15);
    sViewsWithIds.put(R.id.durationText, 16);
    sViewsWithIds.put(R.id.footerLayout, 17);
  }

  private final View rootView;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentRideInProgressBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills an 18-slot array in one walk of root, and the private constructor then
    // hands each slot to the base class.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private FragmentRideInProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the local field count given to ViewDataBinding, though onFieldChange still ignores
    // every field. Slot order decides which field gets which view; for example, slot 14, found by
    // id, becomes actionCard.
    super(bindingComponent, root, 2
        , (CardView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (TextView) bindings[3]
        , (AutoResizeTextView) bindings[4]
        , (ActionCardBinding) bindings[8]
        , (InformationTextBinding) bindings[9]
        , (TextView) bindings[10]
        , (AutoResizeTextView) bindings[5]
        , (AutoResizeTextView) bindings[11]
        , (AppCompatImageView) bindings[12]
        , (View) bindings[13]
        , (ConstraintLayout) bindings[6]
        , (CardView) bindings[14]
        , (ConstraintLayout) bindings[15]
        , (AutoResizeTextView) bindings[16]
        , (AppCompatTextView) bindings[7]
        , (ConstraintLayout) bindings[17]
        );
    this.rootView = (View) bindings[0];
    // Clears the tags on tagged slots 0 to 7 once mapBindings has used them; id-mapped views are
    // not touched.
    this.rootView.setTag(null);
    this.rideCard.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.nameText.setTag(null);
    this.distanceText.setTag(null);
    this.contentLayout.setTag(null);
    this.actionText.setTag(null);
    // Both includes become contained bindings, so their rebind requests pass through this one.
    setContainedBinding(this.headerInclude);
    setContainedBinding(this.statsInclude);
    setRootTag(root);
    // Ids 1 and 2 reach onCallbackClick as sourceId: 1 from actionCard and 2 from nameText, once
    // executeBindings attaches them.
    mCallback1 = new com.privalio.generated.callback.OnClickListener(this, 1);
    mCallback2 = new com.privalio.generated.callback.OnClickListener(this, 2);
    // Runs last so the first pass sees every field set and does a full rebind, replacing the
    // initial -1 with 0x400.
    invalidateAll();
  }

  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback2;

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Here the full-rebind bit is 0x400, between rideModel's 0x200 and warningTitle's 0x800, and
      // every mask in executeBindings includes it.
      mDirtyFlags = 0x400L;
    }
    headerInclude.invalidateAll();
    statsInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // An include with pending work counts as pending even when this binding's own mask is clear.
    if (headerInclude.hasPendingBindings()) {
      return true;
    }
    if (statsInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Ids are not in sequence: 154, 201 and 96 sit among the 280s, and each maps to exactly one
    // setter. Unknown ids return false, and a null for a boolean id fails on unboxing.
    boolean variableSet = true;
    if (280 == variableId) {
      setActive((boolean) variable);
    }
    else if (281 == variableId) {
      setRideDate((String) variable);
    }
    else if (282 == variableId) {
      setRideDistance((String) variable);
    }
    else if (283 == variableId) {
      setRideId((String) variable);
    }
    else if (154 == variableId) {
      setExpanded((boolean) variable);
    }
    else if (285 == variableId) {
      setRideLocation((String) variable);
    }
    else if (286 == variableId) {
      setRideStatus((String) variable);
    }
    else if (201 == variableId) {
      setVisible((boolean) variable);
    }
    else if (96 == variableId) {
      setRideTitle((String) variable);
    }
    else if (289 == variableId) {
      setRideModel((RideDetailsCallbacks) variable);
    }
    else if (290 == variableId) {
      setWarningTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActive(boolean Active) {
    // Each setter stores the value, ORs its bit in under the lock, notifies with the same id
    // setVariable uses, then requests a rebind. Calls before a pass merge; for example, setActive
    // then setRideDate leaves 0x1 | 0x2 = 0x3.
    this.active = Active;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(280);
    super.requestRebind();
  }

  @Override
  public void setRideDate(String RideDate) {
    this.rideDate = RideDate;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(281);
    super.requestRebind();
  }

  @Override
  public void setRideDistance(String RideDistance) {
    this.rideDistance = RideDistance;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(282);
    super.requestRebind();
  }

  @Override
  public void setRideId(String RideId) {
    this.rideId = RideId;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(283);
    super.requestRebind();
  }

  @Override
  public void setExpanded(boolean Expanded) {
    this.expanded = Expanded;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(154);
    super.requestRebind();
  }

  @Override
  public void setRideLocation(String RideLocation) {
    this.rideLocation = RideLocation;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(285);
    super.requestRebind();
  }

  @Override
  public void setRideStatus(String RideStatus) {
    this.rideStatus = RideStatus;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(286);
    super.requestRebind();
  }

  @Override
  public void setVisible(boolean Visible) {
    this.visible = Visible;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(201);
    super.requestRebind();
  }

  @Override
  public void setRideTitle(String RideTitle) {
    this.rideTitle = RideTitle;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(96);
    super.requestRebind();
  }

  @Override
  public void setRideModel(RideDetailsCallbacks RideModel) {
    // onCallbackClick reads this field at click time, so a replacement applies to the next click
    // without reattaching listeners.
    this.rideModel = RideModel;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(289);
    super.requestRebind();
  }

  @Override
  public void setWarningTitle(String WarningTitle) {
    this.warningTitle = WarningTitle;
    synchronized(this) {
      // Uses 0x800, above the full-rebind bit 0x400, so its mask in executeBindings is 0x800 |
      // 0x400 = 0xc00.
      mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(290);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: no observed field can mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes a snapshot of the mask and clears it under the lock; bits set by a setter after this
    // point trigger another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Fields are copied to locals after the snapshot, so a value changed mid-pass is written again
    // by the pass its own bit triggers.
    String rideDate = this.rideDate;
    String rideDistance = this.rideDistance;
    boolean expanded = this.expanded;
    String rideLocation = this.rideLocation;
    String rideStatus = this.rideStatus;
    boolean visible = this.visible;
    String rideTitle = this.rideTitle;
    String warningTitle = this.warningTitle;
    // rideDate carries the distance and rideDistance the elapsed time.
    if ((dirtyFlags & 0x402L) != 0) {
      TextViewBindingAdapter.setText(this.distanceText, rideDate);
    }
    // Each test ORs a variable's bit with 0x400. For example, after only setRideDistance the mask
    // is 0x4, which matches 0x404, so only timeText changes.
    if ((dirtyFlags & 0x404L) != 0) {
      TextViewBindingAdapter.setText(this.timeText, rideDistance);
    }
    if ((dirtyFlags & 0x410L) != 0) {
      // GONE rather than INVISIBLE, so a collapsed contentLayout frees its space.
      this.contentLayout.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }
    // The warning in the header card: its title, its message (rideTitle), its action label
    // (rideLocation) and its continue label (rideStatus).
    if ((dirtyFlags & 0x420L) != 0) {
      // These calls only set the include's variables; they reach its views when executeBindingsOn
      // runs at the end of this pass.
      this.headerInclude.setPrimaryLabel(rideLocation);
    }
    if ((dirtyFlags & 0x440L) != 0) {
      this.headerInclude.setSecondaryLabel(rideStatus);
    }
    if ((dirtyFlags & 0x480L) != 0) {
      // visible false removes the whole rideCard and the space it takes, not just its contents.
      this.rideCard.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x500L) != 0) {
      this.headerInclude.setMessage(rideTitle);
    }
    if ((dirtyFlags & 0xc00L) != 0) {
      this.headerInclude.setTitle(warningTitle);
    }
    // Listeners are attached only with the full-rebind bit, since the same two instances are
    // reused on every pass.
    if ((dirtyFlags & 0x400L) != 0) {
      this.actionCard.setOnClickListener(mCallback1);
      this.nameText.setOnClickListener(mCallback2);
    }
    // Includes bind after the header values above are set, so those values appear in this same
    // pass.
    executeBindingsOn(headerInclude);
    executeBindingsOn(statsInclude);
  }

  @Override
  public final void onCallbackClick(int sourceId, View callbackArg_0) {
    // 1, the action card: end the ride (asks to confirm); 2, the countdown: confirm the end.
    RideDetailsCallbacks rideModel = this.rideModel;
    // A null rideModel drops the click. sourceId 1 calls onRetry; any other id, which here can
    // only be 2, calls onDataChanged.
    if (rideModel != null) {
      if (sourceId == 1) {
        rideModel.onRetry();
      } else {
        rideModel.onDataChanged();
      }
    }
  }
}
