/*
 * Binds the bike form layout, which has twenty-one view slots, three variables (a User, the
 * selected colour count string and a ConfirmationListener) and five click targets. Each setter ORs
 * in its own bit (0x1, 0x2 or 0x4) and requests a rebind, and invalidateAll sets 0x8.
 * executeBindings writes the user's name on 0x1 or 0x8, writes the colour count on 0x2 or 0x8, and
 * attaches the five IndexedClickListener instances only on 0x8. Each click returns through
 * onClick2 with its index, and the index picks the ConfirmationListener call.
 */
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
import com.privalio.ctkit.sdk.data.User;
import com.privalio.k.listeners.IndexedClickListener;
import com.privalio.theft.listener.ConfirmationListener;
import com.stella.stella.R;

/**
 * Concrete binding of fragment_theftcase_bike_form for FragmentTheftcaseBikeFormBinding. Each
 * variable has its own dirty bit; the highest bit asks for a full rebind.
 */
public class FragmentTheftcaseBikeFormBinding2 extends FragmentTheftcaseBikeFormBinding implements IndexedClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must match the casts in the private constructor; for example, highFrameCard at
    // 8 is a MaterialCardView and closeImageView at 18 is an AppCompatImageView.
    sViewsWithIds.put(R.id.bikeModelTextView, 2);
    sViewsWithIds.put(R.id.bikeIdTextView, 3);
    sViewsWithIds.put(R.id.colorCountText, 4);
    sViewsWithIds.put(R.id.timeTextView, 5);
    sViewsWithIds.put(R.id.dateTextView, 6);
    sViewsWithIds.put(R.id.identifierList, 7);
    sViewsWithIds.put(R.id.highFrameCard, 8);
    sViewsWithIds.put(R.id.detailsLayout, 9);
    sViewsWithIds.put(R.id.lowFrameCard, 10);
    sViewsWithIds.put(R.id.highFrameImage, 11);
    sViewsWithIds.put(R.id.highFrameLabel, 12);
    sViewsWithIds.put(R.id.photoList, 13);
    sViewsWithIds.put(R.id.lowFrameLabel, 14);
    sViewsWithIds.put(R.id.notesTextView, 15);
    sViewsWithIds.put(R.id.colorList, 16);
    sViewsWithIds.put(R.id.removedPhotoCard, 17);
    sViewsWithIds.put(R.id.closeImageView, 18);
    sViewsWithIds.put(R.id.saveButton, 19);
    sViewsWithIds.put(R.id.lowFrameImage, 20);
  }

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  /**
   * 1 high frame, 2 low frame, 3 removed photo, 4 save, 5 close: the cases of onClick2.
   */
  private final View.OnClickListener highFrameClickListener;

  private final View.OnClickListener lowFrameClickListener;

  private final View.OnClickListener removedPhotoClickListener;

  private final View.OnClickListener saveClickListener;

  private final View.OnClickListener closeClickListener;

  public FragmentTheftcaseBikeFormBinding2(DataBindingComponent bindingComponent, View root) {
    // Twenty-one slots are used, numbered 0 through 20.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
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
        , (AppCompatImageView) bindings[20]
        );
    // The tags on the root and userNameText are reset to null after mapping, and then setRootTag
    // tags the root with this binding.
    this.rootLayout.setTag(null);
    this.userNameText.setTag(null);
    setRootTag(root);
    // The indices 1 to 5 are the sourceId values that onClick2 switches on, so changing one means
    // changing its case too.
    this.highFrameClickListener = new IndexedClickListener(this, 1);
    this.lowFrameClickListener = new IndexedClickListener(this, 2);
    this.removedPhotoClickListener = new IndexedClickListener(this, 3);
    this.saveClickListener = new IndexedClickListener(this, 4);
    this.closeClickListener = new IndexedClickListener(this, 5);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 sits above the three variable bits, and on its own it passes the 0x9 and 0xa masks, so
      // a full rebind refreshes both texts.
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
    // 26, 44 and 269 are the ids that the setters raise through notifyPropertyChanged, and any
    // other id returns false.
    if (26 == variableId) {
      setUser((User) variable);
    }
    else if (44 == variableId) {
      // The value is cast to String, so a non-String value throws ClassCastException.
      setSelectedColorCount((String) variable);
    }
    else if (269 == variableId) {
      setListener((ConfirmationListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUser(User User) {
    this.user = User;
    synchronized(this) {
      // For example, setUser alone leaves dirtyFlags at 0x1, which passes the 0x9 mask and updates
      // only the name.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  public void setSelectedColorCount(String SelectedColorCount) {
    this.selectedColorCount = SelectedColorCount;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  /**
   * The listener is read when a click arrives, so no view waits on it.
   */
  @Override
  public void setListener(ConfirmationListener Listener) {
    this.listener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(269);
    super.requestRebind();
  }

  /**
   * The frame cards choose a high (true) or low (false) frame, the removed-photo card undoes the
   * removal, the save text stores the form and the close icon leaves it.
   */
  @Override
  public final void onClick2(int sourceId, View view) {
    ConfirmationListener listener = this.listener;
    // A click that arrives before setListener, or after the listener is set to null, is ignored.
    if (listener == null) {
      return;
    }
    // Ids outside 1 to 5 match no case and do nothing. Note that case 4 (save) calls onDecline and
    // case 5 (close) calls onAccept.
    switch (sourceId) {
      case 1:
        listener.onAgreeChanged(true);
        break;
      case 2:
        listener.onAgreeChanged(false);
        break;
      case 3:
        listener.onReset();
        break;
      case 4:
        listener.onDecline();
        break;
      case 5:
        listener.onAccept();
        break;
    }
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
      // Reading and clearing under the lock means a setter that runs mid-pass sets a new bit and
      // triggers another pass.
      mDirtyFlags = 0;
    }
    // Both variables are read into locals once, so the two text updates in this pass use the same
    // values.
    User user = this.user;
    String selectedColorCount = this.selectedColorCount;
    if ((dirtyFlags & 0x9L) != 0) {
      // A null user passes null text instead of causing a null dereference.
      TextViewBindingAdapter.setText(this.userNameText, user != null ? user.getName() : null);
    }
    // 0xa is 0x2 | 0x8, so either a new colour count or a full rebind updates this text.
    if ((dirtyFlags & 0xaL) != 0) {
      TextViewBindingAdapter.setText(this.colorCountText, selectedColorCount);
    }
    // The click listeners are attached only on a full rebind, and each pass reuses the same five
    // instances.
    if ((dirtyFlags & 0x8L) != 0) {
      this.highFrameCard.setOnClickListener(highFrameClickListener);
      this.lowFrameCard.setOnClickListener(lowFrameClickListener);
      this.removedPhotoCard.setOnClickListener(removedPhotoClickListener);
      this.saveButton.setOnClickListener(saveClickListener);
      this.closeImageView.setOnClickListener(closeClickListener);
    }
  }
}
