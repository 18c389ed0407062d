/*
 * Binds the ride screen: seven setters store their values, set one dirty bit each and request a
 * rebind. executeBindings reads and clears the bits, shows or hides the lock icon, writes the bike
 * name and, on a full rebind, attaches the two click listeners to buttons inside the included
 * children. Clicks return through onCallbackClick, which forwards them to the current
 * RideStatusCallbacks. Four included child bindings are invalidated, polled and executed together
 * with this one.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mapbox.mapboxsdk.maps.MapView;
import com.privalio.ride.update.RideStatusCallbacks;
import com.privalio.status.BikeConnectionState;
import com.stella.stella.R;

/**
 * Concrete binding of fragment_ride for RideBinding. Each variable has its own dirty bit; the
 * highest bit asks for a full rebind.
 */
public class FragmentRideBinding extends RideBinding implements com.privalio.generated.callback.OnClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Twenty-six slots: 0 is the root layout, 1 the lock icon, 2 to 5 the includes, 6 to 24 views
    // found by id, and 25 a tagged view with no id.
    sIncludes = new ViewDataBinding.IncludedLayouts(26);
    sIncludes.setIncludes(0, new String[] {"ride_overview_data_item", "layout_floater_card",
        "layout_microfloater_card", "layout_item_status_bar"},
        new int[] {2, 3, 4, 5},
        new int[] {R.layout.ride_overview_data_item, R.layout.layout_floater_card,
        R.layout.layout_microfloater_card, R.layout.layout_item_status_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.infoLayout, 6);
    sViewsWithIds.put(R.id.separator, 7);
    sViewsWithIds.put(R.id.statusLayout, 8);
    sViewsWithIds.put(R.id.bikeImage, 9);
    sViewsWithIds.put(R.id.batteryText, 10);
    sViewsWithIds.put(R.id.headerLayout, 11);
    sViewsWithIds.put(R.id.summaryCard, 12);
    sViewsWithIds.put(R.id.mapView, 13);
    sViewsWithIds.put(R.id.alarmIcon, 14);
    sViewsWithIds.put(R.id.actionsLayout, 15);
    sViewsWithIds.put(R.id.moreIcon, 16);
    sViewsWithIds.put(R.id.distanceText, 17);
    sViewsWithIds.put(R.id.speedText, 18);
    sViewsWithIds.put(R.id.timeText, 19);
    sViewsWithIds.put(R.id.bottomSheet, 20);
    sViewsWithIds.put(R.id.handle, 21);
    sViewsWithIds.put(R.id.footerLayout, 22);
    sViewsWithIds.put(R.id.refreshIcon, 23);
    sViewsWithIds.put(R.id.statusText, 24);
  }

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentRideBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }

  private FragmentRideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must follow the base constructor's parameter order; bindings[1] is the lockIcon
    // and bindings[0] the rootLayout, both cleared below.
    super(bindingComponent, root, 4
        , (ConstraintLayout) bindings[0]
        , (TwoTextRowBinding) bindings[2]
        , (ActionBarBinding) bindings[3]
        , (ConstraintLayout) bindings[6]
        , (View) bindings[7]
        , (ConstraintLayout) bindings[8]
        , (AppCompatImageView) bindings[9]
        , (AppCompatTextView) bindings[10]
        , (ConstraintLayout) bindings[11]
        , (CardView) bindings[12]
        , (MapView) bindings[13]
        , (CardButtonBinding2) bindings[4]
        , (AppCompatImageView) bindings[1]
        , (AppCompatImageView) bindings[14]
        , (LinearLayout) bindings[15]
        , (AppCompatImageView) bindings[16]
        , (AppCompatTextView) bindings[17]
        , (AppCompatTextView) bindings[18]
        , (AppCompatTextView) bindings[19]
        , (InfoCardBinding2) bindings[5]
        , (LinearLayoutCompat) bindings[20]
        , (View) bindings[21]
        , (ConstraintLayout) bindings[22]
        , (AppCompatImageView) bindings[23]
        , (AppCompatTextView) bindings[24]
        );
    // Index 25 has no id, so it is kept in this class rather than in the base and is reached only
    // through its binding tag.
    this.mboundView25 = (AppCompatTextView) bindings[25];
    this.mboundView25.setTag(null);
    this.rootLayout.setTag(null);
    this.lockIcon.setTag(null);
    setContainedBinding(this.topBar);
    setContainedBinding(this.bottomBar);
    setContainedBinding(this.loaderHolder);
    setContainedBinding(this.infoCard);
    setRootTag(root);
    // Created once; executeBindings attaches them only on a full rebind, and their source ids
    // choose the branch in onCallbackClick.
    mCallback1 = new com.privalio.generated.callback.OnClickListener(this, 1);
    mCallback2 = new com.privalio.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  /**
   * The bike's Bluetooth status, under the battery text.
   */
  private final AppCompatTextView mboundView25;
  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback2;

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x80 is the full-rebind bit, one above the seven variable bits 0x1 to 0x40.
      mDirtyFlags = 0x80L;
    }
    topBar.invalidateAll();
    bottomBar.invalidateAll();
    loaderHolder.invalidateAll();
    infoCard.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (topBar.hasPendingBindings()) {
      return true;
    }
    if (bottomBar.hasPendingBindings()) {
      return true;
    }
    if (loaderHolder.hasPendingBindings()) {
      return true;
    }
    if (infoCard.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (280 == variableId) {
      setLocked((boolean) variable);
    }
    else if (281 == variableId) {
      setRideSettings((BikeConnectionState) variable);
    }
    else if (181 == variableId) {
      setConnected((boolean) variable);
    }
    else if (170 == variableId) {
      setCharging((boolean) variable);
    }
    else if (284 == variableId) {
      setMoving((boolean) variable);
    }
    else if (24 == variableId) {
      setBikeName((String) variable);
    }
    else if (286 == variableId) {
      setRideData((RideStatusCallbacks) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLocked(boolean Locked) {
    // Bit 0x1 is tested by the 0x81 mask that drives the lock icon.
    this.mLocked = Locked;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(280);
    super.requestRebind();
  }

  @Override
  public void setRideSettings(BikeConnectionState RideSettings) {
    this.mRideSettings = RideSettings;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(281);
    super.requestRebind();
  }

  @Override
  public void setConnected(boolean Connected) {
    this.mConnected = Connected;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(181);
    super.requestRebind();
  }

  @Override
  public void setCharging(boolean Charging) {
    this.mCharging = Charging;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(170);
    super.requestRebind();
  }

  @Override
  public void setMoving(boolean Moving) {
    this.mMoving = Moving;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(284);
    super.requestRebind();
  }

  @Override
  public void setBikeName(String BikeName) {
    this.mBikeName = BikeName;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setRideData(RideStatusCallbacks RideData) {
    // Bit 0x40 is not in any mask below; the callbacks object is read live in onCallbackClick
    // instead.
    this.mRideData = RideData;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(286);
    super.requestRebind();
  }

  @Override
  public final void onCallbackClick(int sourceId, View callbackArg_0) {
    // 1, the bottom bar's button: start the ride; 2, the auto-pause icon: switch auto-pause.
    RideStatusCallbacks rideData = this.mRideData;
    // With no ride data set, both clicks are ignored.
    if (rideData != null) {
      // Source 1 comes from bottomBar.primaryButton and calls onStatusCleared; any other source,
      // in practice 2 from topBar.autoPauseIcon, calls onStatusError.
      if (sourceId == 1) {
        rideData.onStatusCleared();
      } else {
        rideData.onStatusError();
      }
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
      mDirtyFlags = 0;
    }
    boolean locked = this.mLocked;
    String bikeName = this.mBikeName;
    // Example: setLocked(true) sets 0x1; 0x1 & 0x81 is nonzero, so the lock icon becomes VISIBLE,
    // and false makes it GONE.
    if ((dirtyFlags & 0x81L) != 0) {
      this.lockIcon.setVisibility(locked ? View.VISIBLE : View.GONE);
    }
    // 0xa0 is the bike-name bit 0x20 plus full rebind; the name goes into mboundView25 as is, so a
    // null name sets null text.
    if ((dirtyFlags & 0xa0L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView25, bikeName);
    }
    // Only a full rebind attaches the listeners and shows the bottom bar card, since neither
    // depends on any variable.
    if ((dirtyFlags & 0x80L) != 0) {
      this.bottomBar.primaryButton.setOnClickListener(mCallback1);
      // The bottom bar's card holds the start button, so this screen always shows it.
      this.bottomBar.card.setVisibility(View.VISIBLE);
      this.topBar.autoPauseIcon.setOnClickListener(mCallback2);
    }
    // Children run last, so the listener and visibility changes made on their views above land
    // before they rebind.
    executeBindingsOn(topBar);
    executeBindingsOn(bottomBar);
    executeBindingsOn(loaderHolder);
    executeBindingsOn(infoCard);
  }
}
