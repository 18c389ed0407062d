/*
 * Binds fragment_bike_details_edit: eight included sections hang under one container, and the name
 * field, save button and title are bound directly. Five variables, bike, nickname, distance,
 * enabled and service type, set bits 0x1 to 0x10 and request a rebind; invalidateAll sets 0x20 and
 * invalidates every include. executeBindings fills the title, the name field, the save button's
 * enabled state and the distance row, sets the fixed label and both click listeners on a full
 * pass, and then runs the included bindings. Clicks come back through onClick2, which picks the
 * service type's action by the listener id.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.bike.contract.BikeActionCallback;
import com.privalio.k.listeners.IndexedClickListener;
import com.privalio.ctkit.sdk.data.Bike;
import com.stella.stella.R;

/**
 * Concrete binding of fragment_bike_details_edit for FragmentBikeDetailsEditBinding. Each variable
 * has its own dirty bit; the highest bit asks for a full rebind.
 */
public class FragmentBikeDetailsEditBinding2 extends FragmentBikeDetailsEditBinding implements IndexedClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(20);
    // The includes sit under the view in slot 19 and fill slots 4 to 11, with
    // layout_change_photo_options in slot 9 and bike_details_data_item rows elsewhere. Slots 12 to
    // 18 hold the views found by id, 1 to 3 the directly bound views and 0 the root, which gives
    // 20 in all.
    sIncludes.setIncludes(19, new String[] {"bike_details_data_item", "bike_details_data_item",
        "bike_details_data_item", "bike_details_data_item", "bike_details_data_item",
        "layout_change_photo_options", "bike_details_data_item", "bike_details_data_item"},
        new int[] {4, 5, 6, 7, 8, 9, 10, 11},
        new int[] {R.layout.bike_details_data_item, R.layout.bike_details_data_item,
        R.layout.bike_details_data_item, R.layout.bike_details_data_item,
        R.layout.bike_details_data_item, R.layout.layout_change_photo_options,
        R.layout.bike_details_data_item, R.layout.bike_details_data_item});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.statusText, 12);
    sViewsWithIds.put(R.id.photoView, 13);
    sViewsWithIds.put(R.id.infoCard, 14);
    sViewsWithIds.put(R.id.divider, 15);
    sViewsWithIds.put(R.id.footerCard, 16);
    sViewsWithIds.put(R.id.progressBar, 17);
    sViewsWithIds.put(R.id.cancelButton, 18);
  }

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback2;

  public FragmentBikeDetailsEditBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private FragmentBikeDetailsEditBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast picks a slot by number, so the slot numbers above and the casts here must change
    // together or a view lands in the wrong field.
    super(bindingComponent, root, 8
        , (TextPairBinding) bindings[4]
        , (TextPairBinding) bindings[5]
        , (TextPairBinding) bindings[6]
        , (TextPairBinding) bindings[7]
        , (AppCompatEditText) bindings[1]
        , (AppCompatTextView) bindings[12]
        , (AppCompatImageView) bindings[13]
        , (TextPairBinding) bindings[8]
        , (AppCompatButton) bindings[2]
        , (HeaderBinding) bindings[9]
        , (CardView) bindings[14]
        , (TextPairBinding) bindings[10]
        , (ConstraintLayout) bindings[0]
        , (View) bindings[15]
        , (CardView) bindings[16]
        , (TextPairBinding) bindings[11]
        , (ContentLoadingProgressBar) bindings[17]
        , (AppCompatButton) bindings[18]
        , (AppCompatTextView) bindings[3]
        );
    this.nameInput.setTag(null);
    this.saveButton.setTag(null);
    this.root.setTag(null);
    ((View) bindings[19]).setTag(null);
    // Listener 1 goes on the save button and listener 2 on the photo, and onClick2 tells them
    // apart by that id.
    this.mCallback1 = new IndexedClickListener(this, 1);
    this.mCallback2 = new IndexedClickListener(this, 2);
    this.titleText.setTag(null);
    // All eight includes are registered as children before invalidateAll, which invalidates each
    // of them.
    setContainedBinding(this.detailsSection);
    setContainedBinding(this.nameSection);
    setContainedBinding(this.headerSection);
    setContainedBinding(this.vinSection);
    setContainedBinding(this.serviceSection);
    setContainedBinding(this.actionBar);
    setContainedBinding(this.specSection);
    setContainedBinding(this.footerSection);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x20L;
    }
    detailsSection.invalidateAll();
    nameSection.invalidateAll();
    headerSection.invalidateAll();
    vinSection.invalidateAll();
    serviceSection.invalidateAll();
    actionBar.invalidateAll();
    specSection.invalidateAll();
    footerSection.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (detailsSection.hasPendingBindings()) {
      return true;
    }
    if (nameSection.hasPendingBindings()) {
      return true;
    }
    if (headerSection.hasPendingBindings()) {
      return true;
    }
    if (vinSection.hasPendingBindings()) {
      return true;
    }
    if (serviceSection.hasPendingBindings()) {
      return true;
    }
    if (actionBar.hasPendingBindings()) {
      return true;
    }
    if (specSection.hasPendingBindings()) {
      return true;
    }
    if (footerSection.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Accepted ids are 26, 281, 282, 159 and 284; any other id returns false.
    if (26 == variableId) {
      setBike((Bike) variable);
    }
    else if (281 == variableId) {
      setNickname((String) variable);
    }
    else if (282 == variableId) {
      setDistance((String) variable);
    }
    else if (159 == variableId) {
      setEnabled((Boolean) variable);
    }
    else if (284 == variableId) {
      setServiceType((BikeActionCallback) variable);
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
  public void setNickname(String Nickname) {
    this.nickname = Nickname;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(281);
    super.requestRebind();
  }

  @Override
  public void setDistance(String Distance) {
    this.distance = Distance;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(282);
    super.requestRebind();
  }

  @Override
  public void setEnabled(Boolean Enabled) {
    this.enabled = Enabled;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(159);
    super.requestRebind();
  }

  @Override
  public void setServiceType(BikeActionCallback ServiceType) {
    this.serviceType = ServiceType;
    synchronized(this) {
      // No test in executeBindings includes bit 0x10, because the callback is only read when a
      // click arrives.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(284);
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
    String nickname = this.nickname;
    Boolean enabled = this.enabled;
    String distance = this.distance;
    if ((dirtyFlags & 0x21L) != 0) {
      // A null bike leaves the title empty instead of failing.
      TextViewBindingAdapter.setText(this.titleText, bike != null ? bike.getName() : null);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      // TextViewBindingAdapter skips the write when the text already matches, so a rebind with the
      // nickname the user has typed keeps the cursor where it was.
      TextViewBindingAdapter.setText(this.nameInput, nickname);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      // safeUnbox maps a null enabled to false, so the save button stays disabled until true is
      // set.
      this.saveButton.setEnabled(safeUnbox(enabled));
    }
    // The distance ridden is the value of the details row; null clears it.
    if ((dirtyFlags & 0x24L) != 0) {
      this.detailsSection.setSecondaryText(distance);
    }
    // The two listeners and the row's label never change after the first pass, so they are set
    // only on a full rebind. Example: after setNickname alone the flags are 0x2, and only the 0x22
    // test passes.
    if ((dirtyFlags & 0x20L) != 0) {
      this.saveButton.setOnClickListener(mCallback1);
      this.photoView.setOnClickListener(mCallback2);
      this.detailsSection.setPrimaryText(getRoot().getResources().getString(R.string.distance_health_dashboard));
    }
    // The includes run last, after detailsSection has received its texts in this pass.
    executeBindingsOn(detailsSection);
    executeBindingsOn(nameSection);
    executeBindingsOn(headerSection);
    executeBindingsOn(vinSection);
    executeBindingsOn(serviceSection);
    executeBindingsOn(actionBar);
    executeBindingsOn(specSection);
    executeBindingsOn(footerSection);
  }

  /**
   * The save button hands the typed name to the service type, and the photo opens its options;
   * the service type is read at click time.
   */
  @Override
  public final void onClick2(int sourceId, View callbackArg_0) {
    BikeActionCallback serviceType = this.serviceType;
    // With no service type set, both the save button and the photo do nothing.
    if (serviceType == null) {
      return;
    }
    // Id 2 is the photo's listener; any other id, which here can only be 1 from the save button,
    // saves the name.
    if (sourceId == 2) {
      serviceType.showOwnerOptions();
    } else {
      serviceType.saveName();
    }
  }
}
