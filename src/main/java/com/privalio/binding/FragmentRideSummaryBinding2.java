/*
 * Binds a ride summary screen. Eight variables set through typed setters or setVariable mark bits
 * in a shared mask and request a rebind, and executeBindings clears the mask and writes only the
 * views whose bits are set. Six views exist only in this class and are held in its own final
 * fields. Clicks and rating changes reach the current RideListCallbacks: two buttons go through
 * onCallbackClick and the rating bar through a lambda, all attached on a full rebind. The included
 * header bar binds last in each pass.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mapbox.mapboxsdk.maps.MapView;
import com.privalio.ride.update.RideListCallbacks;
import com.stella.stella.R;

/**
 * Concrete binding of fragment_ride_summary for FragmentRideSummaryBinding. Each variable has its
 * own dirty bit; the highest bit asks for a full rebind.
 */
public class FragmentRideSummaryBinding2 extends FragmentRideSummaryBinding implements com.privalio.generated.callback.OnClickListener.ClickCallback {
  /**
   * One include: the view at slot 17 contains the floater-card layout, whose binding mapBindings
   * puts at slot 4 and the constructor hands on as headerBar.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Slots 5 to 16 are views found by id. Slots 18 to 23 hold tagged views that are passed to no
   * base-class field and are kept here instead.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(24);
    sIncludes.setIncludes(17, new String[] {"layout_floater_card"},
        new int[] {4},
        new int[] {R.layout.layout_floater_card});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.summaryCard, 5);
    sViewsWithIds.put(R.id.scroll, 6);
    sViewsWithIds.put(R.id.map, 7);
    sViewsWithIds.put(R.id.statsCard, 8);
    sViewsWithIds.put(R.id.progress, 9);
    sViewsWithIds.put(R.id.tagsLayout, 10);
    sViewsWithIds.put(R.id.startText, 11);
    sViewsWithIds.put(R.id.endText, 12);
    sViewsWithIds.put(R.id.divider, 13);
    sViewsWithIds.put(R.id.leftCard, 14);
    sViewsWithIds.put(R.id.middleCard, 15);
    sViewsWithIds.put(R.id.rightCard, 16);
  }

  private final View rootView;
  /**
   * 18 the duration in the left card, 19 the rating in the right card, 20 the short-ride note, 21
   * the details button in the middle card, 22 the show-route button, 23 the distance in the left
   * card.
   */
  private final AppCompatTextView mboundView18;
  private final RatingBar mboundView19;
  private final AppCompatTextView mboundView20;
  private final AppCompatButton mboundView21;
  private final AppCompatButton mboundView22;
  private final AppCompatTextView mboundView23;
  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback2;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentRideSummaryBinding2(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills all 24 slots from one walk of root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  private FragmentRideSummaryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order maps views to base-class fields; for example, slot 1 becomes routeContainer. The
    // views at slots 18 to 23 are cast below into this class's own fields.
    super(bindingComponent, root, 1
        , (CardView) bindings[5]
        , (ActionBarBinding) bindings[4]
        , (ConstraintLayout) bindings[1]
        , (ScrollView) bindings[6]
        , (MapView) bindings[7]
        , (CardView) bindings[8]
        , (ContentLoadingProgressBar) bindings[9]
        , (AppCompatTextView) bindings[2]
        , (LinearLayoutCompat) bindings[10]
        , (AppCompatEditText) bindings[3]
        , (AppCompatTextView) bindings[11]
        , (AppCompatTextView) bindings[12]
        , (View) bindings[13]
        , (CardView) bindings[14]
        , (CardView) bindings[15]
        , (CardView) bindings[16]
        );
    this.rootView = (View) bindings[0];
    // Clears the tags on tagged slots 0 to 3 and 18 to 23 after mapping; id-mapped slots are left
    // alone.
    this.rootView.setTag(null);
    this.routeContainer.setTag(null);
    this.titleText.setTag(null);
    this.notesInput.setTag(null);
    this.mboundView18 = (AppCompatTextView) bindings[18];
    this.mboundView18.setTag(null);
    this.mboundView19 = (RatingBar) bindings[19];
    this.mboundView19.setTag(null);
    this.mboundView20 = (AppCompatTextView) bindings[20];
    this.mboundView20.setTag(null);
    this.mboundView21 = (AppCompatButton) bindings[21];
    this.mboundView21.setTag(null);
    this.mboundView22 = (AppCompatButton) bindings[22];
    this.mboundView22.setTag(null);
    this.mboundView23 = (AppCompatTextView) bindings[23];
    this.mboundView23.setTag(null);
    // headerBar becomes a contained binding, so its rebind requests pass through this one.
    setContainedBinding(this.headerBar);
    setRootTag(root);
    // Ids 1 and 2 come back as sourceId: 1 from mboundView21 and 2 from mboundView22.
    mCallback1 = new com.privalio.generated.callback.OnClickListener(this, 1);
    mCallback2 = new com.privalio.generated.callback.OnClickListener(this, 2);
    // Runs last so the first pass is a full rebind, with 0x100 replacing the initial -1.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The full-rebind bit here is 0x100, just above the eight variable bits 0x1 to 0x80.
      mDirtyFlags = 0x100L;
    }
    headerBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in headerBar also counts as pending for this binding.
    if (headerBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Unknown ids return false. A null for a boolean or int id fails on unboxing, and a wrong type
    // fails the cast.
    boolean variableSet = true;
    if (280 == variableId) {
      setDate((String) variable);
    }
    else if (281 == variableId) {
      setNotes((String) variable);
    }
    else if (282 == variableId) {
      setHasRoute((boolean) variable);
    }
    else if (283 == variableId) {
      setActive((boolean) variable);
    }
    else if (284 == variableId) {
      setDuration((String) variable);
    }
    else if (285 == variableId) {
      setRideSummary((RideListCallbacks) variable);
    }
    else if (286 == variableId) {
      setScore((int) variable);
    }
    else if (287 == variableId) {
      setShared((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDate(String Date) {
    // Setter pattern: store the value, OR its bit in under the lock, notify with the setVariable
    // id, then request a rebind. For example, setScore then setShared before a pass leaves 0x40 |
    // 0x80 = 0xc0.
    this.date = Date;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(280);
    super.requestRebind();
  }

  @Override
  public void setNotes(String Notes) {
    this.notes = Notes;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(281);
    super.requestRebind();
  }

  @Override
  public void setHasRoute(boolean HasRoute) {
    this.hasRoute = HasRoute;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(282);
    super.requestRebind();
  }

  @Override
  public void setActive(boolean Active) {
    this.active = Active;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(283);
    super.requestRebind();
  }

  @Override
  public void setDuration(String Duration) {
    this.duration = Duration;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(284);
    super.requestRebind();
  }

  @Override
  public void setRideSummary(RideListCallbacks RideSummary) {
    // onCallbackClick and the rating lambda read this field when their event arrives, so a new
    // value applies without reattaching anything.
    this.rideSummary = RideSummary;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(285);
    super.requestRebind();
  }

  @Override
  public void setScore(int Score) {
    this.score = Score;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(286);
    super.requestRebind();
  }

  @Override
  public void setShared(boolean Shared) {
    this.shared = Shared;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(287);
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
      // Takes a snapshot of the mask and clears it under the lock, so a setter racing this pass is
      // picked up by the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String date = this.date;
    String notes = this.notes;
    boolean hasRoute = this.hasRoute;
    boolean active = this.active;
    String duration = this.duration;
    int score = this.score;
    boolean shared = this.shared;
    // Masks add 0x100 to each variable's bit. For example, after only setNotes the mask is 0x2,
    // which matches 0x102, so only mboundView23 is rewritten.
    if ((dirtyFlags & 0x101L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, date);
    }
    if ((dirtyFlags & 0x102L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView23, notes);
    }
    if ((dirtyFlags & 0x104L) != 0) {
      this.routeContainer.setVisibility(hasRoute ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x108L) != 0) {
      // active toggles the progress view; when false it is GONE and takes no space.
      this.progress.setVisibility(active ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x110L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView18, duration);
    }
    if ((dirtyFlags & 0x140L) != 0) {
      // The int score is widened to float for setRating.
      this.mboundView19.setRating(score);
    }
    if ((dirtyFlags & 0x180L) != 0) {
      this.mboundView20.setVisibility(shared ? View.VISIBLE : View.GONE);
    }
    // The rating listener and both button listeners are set only on a full rebind. The lambda is
    // created anew on each full rebind and replaces the previous one.
    if ((dirtyFlags & 0x100L) != 0) {
      // A rating of n stars selects n.
      this.mboundView19.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
        RideListCallbacks rideSummary = this.rideSummary;
        if (rideSummary != null) {
          // The cast truncates, so a rating of 3.5 selects 3; a null rideSummary drops the change.
          rideSummary.onItemSelected((int) rating);
        }
      });
      this.mboundView21.setOnClickListener(mCallback1);
      this.mboundView22.setOnClickListener(mCallback2);
    }
    // headerBar binds after this binding's own writes in the same pass.
    executeBindingsOn(headerBar);
  }

  @Override
  public final void onCallbackClick(int sourceId, View callbackArg_0) {
    // 1, the middle card's button: the ride's details; 2, the show-route button: the route.
    RideListCallbacks rideSummary = this.rideSummary;
    // A null rideSummary drops the click. sourceId 1 calls onListEmpty; any other id, which here
    // can only be 2, calls onListRefreshed.
    if (rideSummary != null) {
      if (sourceId == 1) {
        rideSummary.onListEmpty();
      } else {
        rideSummary.onListRefreshed();
      }
    }
  }
}
