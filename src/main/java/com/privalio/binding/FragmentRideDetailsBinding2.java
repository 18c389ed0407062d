/*
 * Binds a ride-details screen. Twelve variables arrive through typed setters or the generic
 * setVariable; each one is stored, its bit is marked in a dirty mask, and a rebind is requested.
 * Later, executeBindings takes a snapshot of the mask, clears it, and writes only the views whose
 * bits are set, then runs the two included layouts' bindings. The setters and the binding pass
 * share the mask, guarded by the object's monitor. Two click listeners are attached on a full
 * rebind and send clicks back through onCallbackClick to the current ProgressListener.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mapbox.mapboxsdk.maps.MapView;
import com.privalio.ride.listener.ProgressListener;
import com.stella.stella.R;

/**
 * Concrete binding of fragment_ride_details for FragmentRideDetailsBinding. Each variable has its
 * own dirty bit; the highest bit asks for a full rebind.
 */
public class FragmentRideDetailsBinding2 extends FragmentRideDetailsBinding implements com.privalio.generated.callback.OnClickListener.ClickCallback {
  /**
   * Describes the two included layouts: the view at slot 15 contains them, and mapBindings creates
   * their bindings at slots 12 and 14. The size 16 matches the slot count passed to mapBindings.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps the one view located by its id, rather than by a binding tag, to slot 13.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(15, new String[] {"fragment_ride_warning_box", "layout_floater_card"},
        new int[] {12, 14},
        new int[] {R.layout.fragment_ride_warning_box, R.layout.layout_floater_card});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.distanceText, 13);
  }

  private final View rootView;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  /**
   * mapBindings walks root once and fills a 16-slot array with the tagged views, the id-mapped
   * view and the included bindings; the private constructor then unpacks it.
   */
  public FragmentRideDetailsBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private FragmentRideDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order decides which base-class field gets which view. The 1 is the local field count
    // given to ViewDataBinding, though onFieldChange never reacts to a field.
    super(bindingComponent, root, 1
        , (MapView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[13]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[9]
        , (ContentLoadingProgressBar) bindings[10]
        , (AppCompatTextView) bindings[11]
        , (RideWarningBoxBinding) bindings[12]
        , (ActionCardBinding) bindings[14]
        );
    this.rootView = (View) bindings[0];
    // Clears the tags on the tagged slots 0 to 11 once mapBindings has used them to find the
    // views.
    this.rootView.setTag(null);
    this.mapView.setTag(null);
    this.titleText.setTag(null);
    this.rideNameText.setTag(null);
    this.rideDurationText.setTag(null);
    this.rideDistanceText.setTag(null);
    this.startAddressText.setTag(null);
    this.endAddressText.setTag(null);
    this.statsText.setTag(null);
    this.restrictedMessageText.setTag(null);
    this.progressBar.setTag(null);
    this.emptyText.setTag(null);
    // Makes each included binding a contained binding, so a rebind request from it is routed
    // through this one.
    setContainedBinding(this.detailsSection);
    setContainedBinding(this.contentSection);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    // Source ids 1 and 2 come back as sourceId in onCallbackClick. The listeners are created once
    // here and attached only in executeBindings.
    mCallback1 = new com.privalio.generated.callback.OnClickListener(this, 1);
    mCallback2 = new com.privalio.generated.callback.OnClickListener(this, 2);
    // Must run last. It sets the full-rebind bit after every field above is assigned, so the first
    // pass writes all views and attaches both listeners.
    invalidateAll();
  }

  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback2;

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, because 0x1000 alone makes every mask in executeBindings match.
      // This also replaces the initial -1.
      mDirtyFlags = 0x1000L;
    }
    // Included bindings are invalidated outside the lock, so a full rebind here also refreshes
    // their own views.
    detailsSection.invalidateAll();
    contentSection.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Checks this binding's own mask first, then each included binding, so a change only inside
    // detailsSection or contentSection still counts as pending.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (detailsSection.hasPendingBindings()) {
      return true;
    }
    return contentSection.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Sends a binding-variable id to its typed setter and returns false for any id not listed. A
    // value of the wrong type fails the cast with ClassCastException, and a null for a boolean id
    // fails on unboxing.
    boolean variableSet = true;
    if (96 == variableId) {
      setRideTitle((String) variable);
    }
    else if (281 == variableId) {
      setRideName((String) variable);
    }
    else if (282 == variableId) {
      setRideDuration((String) variable);
    }
    else if (283 == variableId) {
      setRideDistance((String) variable);
    }
    else if (284 == variableId) {
      setStartAddress((String) variable);
    }
    else if (285 == variableId) {
      setEndAddress((String) variable);
    }
    else if (286 == variableId) {
      setStatsText((String) variable);
    }
    else if (287 == variableId) {
      setRestrictedMessage((String) variable);
    }
    else if (288 == variableId) {
      setShowEmpty((boolean) variable);
    }
    else if (289 == variableId) {
      setShowLoading((boolean) variable);
    }
    else if (290 == variableId) {
      setShowMap((boolean) variable);
    }
    else if (291 == variableId) {
      setRideState((ProgressListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRideTitle(String RideTitle) {
    // Every setter follows the same order: store the value, OR its bit into the mask under the
    // lock, notify with the same id setVariable uses, then request a rebind. Several calls before
    // a pass merge into one mask; for example, title then name leaves 0x1 | 0x2 = 0x3.
    this.mRideTitle = RideTitle;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(96);
    super.requestRebind();
  }

  @Override
  public void setRideName(String RideName) {
    this.mRideName = RideName;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(281);
    super.requestRebind();
  }

  @Override
  public void setRideDuration(String RideDuration) {
    this.mRideDuration = RideDuration;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(282);
    super.requestRebind();
  }

  @Override
  public void setRideDistance(String RideDistance) {
    this.mRideDistance = RideDistance;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(283);
    super.requestRebind();
  }

  @Override
  public void setStartAddress(String StartAddress) {
    this.mStartAddress = StartAddress;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(284);
    super.requestRebind();
  }

  @Override
  public void setEndAddress(String EndAddress) {
    this.mEndAddress = EndAddress;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(285);
    super.requestRebind();
  }

  @Override
  public void setStatsText(String StatsText) {
    this.mStatsText = StatsText;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(286);
    super.requestRebind();
  }

  @Override
  public void setRestrictedMessage(String RestrictedMessage) {
    this.mRestrictedMessage = RestrictedMessage;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(287);
    super.requestRebind();
  }

  @Override
  public void setShowEmpty(boolean ShowEmpty) {
    this.mShowEmpty = ShowEmpty;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(288);
    super.requestRebind();
  }

  @Override
  public void setShowLoading(boolean ShowLoading) {
    this.mShowLoading = ShowLoading;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(289);
    super.requestRebind();
  }

  @Override
  public void setShowMap(boolean ShowMap) {
    this.mShowMap = ShowMap;
    synchronized(this) {
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(290);
    super.requestRebind();
  }

  @Override
  public void setRideState(ProgressListener RideState) {
    // onCallbackClick reads this field when a click arrives, so a replacement listener applies to
    // the next click without reattaching anything.
    this.mRideState = RideState;
    synchronized(this) {
      mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(291);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false: this binding observes no fields, so no observable change can mark it dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Takes a snapshot of the mask and clears it under the lock. A setter that runs during the
    // pass sets a fresh bit and requests another pass, so its change is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String rideTitle = this.mRideTitle;
    String rideName = this.mRideName;
    String rideDuration = this.mRideDuration;
    String rideDistance = this.mRideDistance;
    String startAddress = this.mStartAddress;
    String endAddress = this.mEndAddress;
    String statsText = this.mStatsText;
    String restrictedMessage = this.mRestrictedMessage;
    boolean showEmpty = this.mShowEmpty;
    boolean showLoading = this.mShowLoading;
    boolean showMap = this.mShowMap;
    // Each mask is the variable's bit plus 0x1000, so a view is written when its own variable
    // changed or on a full rebind. For example, after only setRideName the mask is 0x2: it matches
    // 0x1002 but not 0x1001, so only rideNameText is rewritten.
    if ((dirtyFlags & 0x1001L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, rideTitle);
    }
    if ((dirtyFlags & 0x1002L) != 0) {
      TextViewBindingAdapter.setText(this.rideNameText, rideName);
    }
    if ((dirtyFlags & 0x1004L) != 0) {
      TextViewBindingAdapter.setText(this.rideDurationText, rideDuration);
    }
    if ((dirtyFlags & 0x1008L) != 0) {
      TextViewBindingAdapter.setText(this.rideDistanceText, rideDistance);
    }
    if ((dirtyFlags & 0x1010L) != 0) {
      TextViewBindingAdapter.setText(this.startAddressText, startAddress);
    }
    if ((dirtyFlags & 0x1020L) != 0) {
      TextViewBindingAdapter.setText(this.endAddressText, endAddress);
    }
    if ((dirtyFlags & 0x1040L) != 0) {
      TextViewBindingAdapter.setText(this.statsText, statsText);
    }
    if ((dirtyFlags & 0x1080L) != 0) {
      TextViewBindingAdapter.setText(this.restrictedMessageText, restrictedMessage);
      // The restricted message is also passed into contentSection as its message, and
      // executeBindingsOn below applies it in this same pass.
      this.contentSection.setMessage(restrictedMessage);
    }
    if ((dirtyFlags & 0x1100L) != 0) {
      // Booleans map to VISIBLE or GONE rather than INVISIBLE, so a hidden view also gives up its
      // layout space.
      this.emptyText.setVisibility(showEmpty ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x1200L) != 0) {
      this.progressBar.setVisibility(showLoading ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x1400L) != 0) {
      this.mapView.setVisibility(showMap ? View.VISIBLE : View.GONE);
    }
    // Listeners are attached only on a full rebind because the same two instances are reused; a
    // single-variable pass leaves them in place.
    if ((dirtyFlags & 0x1000L) != 0) {
      this.rideNameText.setOnClickListener(mCallback1);
      this.detailsSection.warningText.setOnClickListener(mCallback2);
    }
    // Included bindings run after this binding's own writes, so values passed into them above are
    // already set.
    executeBindingsOn(detailsSection);
    executeBindingsOn(contentSection);
  }

  @Override
  public final void onCallbackClick(int sourceId, View callbackArg_0) {
    // The ride's name: its summary, where it is renamed; the warning's learn-more text: the ride's warnings.
    ProgressListener rideState = this.mRideState;
    // A null rideState makes both clicks do nothing. sourceId 1 calls onProgressEnd; any other id,
    // which here can only be 2 from the warning text, calls onProgressStart.
    if (rideState != null) {
      if (sourceId == 1) {
        rideState.onProgressEnd();
      } else {
        rideState.onProgressStart();
      }
    }
  }
}
