/*
 * Concrete binding that maps the fragment_invite_friend views into InviteFriendBinding's fields
 * and pushes two variables into them. The BikeInviteView goes to the included inviteContent
 * binding, and the Bike's name goes to titleTextView. Each setter stores its value, sets its dirty
 * bit (0x1 for the fragment, 0x2 for the bike) and requests a rebind. executeBindings later drains
 * the bits and updates only the parts whose own bit, or the full-rebind bit 0x4, is set. The
 * included layout is invalidated, checked and executed together with this binding.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.invite.contract.BikeInviteView;
import com.stella.stella.R;

/**
 * Concrete binding of fragment_invite_friend for InviteFriendBinding. Each variable has its own
 * dirty bit; the highest bit asks for a full rebind.
 */
public class FragmentInviteFriendBinding extends InviteFriendBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // The first argument, 13, is the slot of the view that holds the include. The included
    // layout's binding itself is stored in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(13, new String[] {"layout_invite_url_container"},
        new int[] {2},
        new int[] {R.layout.layout_invite_url_container});
    // Each id-mapped view gets a fixed slot; for example, R.id.cardView goes to slot 3 and
    // R.id.footerLayout to slot 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardView, 3);
    sViewsWithIds.put(R.id.iconImage, 4);
    sViewsWithIds.put(R.id.topDivider, 5);
    sViewsWithIds.put(R.id.subtitleText, 6);
    sViewsWithIds.put(R.id.descriptionTextView, 7);
    sViewsWithIds.put(R.id.bottomDivider, 8);
    sViewsWithIds.put(R.id.contentContainer, 9);
    sViewsWithIds.put(R.id.actionText, 10);
    sViewsWithIds.put(R.id.actionCard, 11);
    sViewsWithIds.put(R.id.footerLayout, 12);
  }

  private final View rootView;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentInviteFriendBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private FragmentInviteFriendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot is reserved, but onFieldChange returns false for every change, so
    // nothing is redrawn through it.
    super(bindingComponent, root, 1
        , (CardView) bindings[3]
        , (AppCompatImageView) bindings[4]
        , (AppCompatTextView) bindings[1]
        , (View) bindings[5]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[7]
        , (View) bindings[8]
        , (ConstraintLayout) bindings[9]
        , (AppCompatTextView) bindings[10]
        , (CardView) bindings[11]
        , (InviteContentBinding) bindings[2]
        , (ConstraintLayout) bindings[12]
        );
    // Slot 0, the layout's top view, is kept in its own field and not passed to the base class.
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    // titleTextView (slot 1) has no entry in sViewsWithIds, so mapBindings finds it by its binding
    // tag. The tag is cleared here once the view has been found.
    this.titleTextView.setTag(null);
    // Registers inviteContent as a child binding.
    setContainedBinding(this.inviteContent);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 covers both variables, so assigning it replaces any partial bits.
      mDirtyFlags = 0x4L;
    }
    inviteContent.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The included layout's pending work counts as pending for this binding too.
    if (inviteContent.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (269 == variableId) {
      // Id 269 carries a BikeInviteView, which is stored as mFragment.
      setFragment((BikeInviteView) variable);
    }
    else if (26 == variableId) {
      // Id 26 carries a Bike. Any other id is rejected below.
      setBike((Bike) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(BikeInviteView ViewModel) {
    this.mFragment = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(269);
    super.requestRebind();
  }

  @Override
  public void setBike(Bike Bike) {
    this.mBike = Bike;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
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
    // Both values are read after the flags are taken, so they are the latest ones set before this
    // pass.
    BikeInviteView viewModel = this.mFragment;
    Bike bike = this.mBike;
    // Example: setFragment alone gives 0x1. Since 0x1 & 0x5 != 0, the view is passed on to
    // inviteContent. Since 0x1 & 0x6 == 0, the title is left alone.
    if ((dirtyFlags & 0x5L) != 0) {
      this.inviteContent.setFragment(viewModel);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // With no Bike, the title is set to null and shows as empty, rather than keeping the old
      // name.
      TextViewBindingAdapter.setText(this.titleTextView, bike != null ? bike.getName() : null);
    }
    // Applies, within this same pass, the fragment just handed to inviteContent.
    executeBindingsOn(inviteContent);
  }
}
