/*
 * Implements the card-details binding by storing title, subtitle, visibility and a Dismissable
 * view model. Each setter marks its own dirty bit, and executeBindings pushes only the changed
 * values into the card, icon, subtitle and title views. A tap on the card reaches onClick2 through
 * an IndexedClickListener, which calls dismiss on the current view model. Setters and
 * executeBindings share mDirtyFlags under the object's lock, so a setter that runs during a pass
 * leaves its bits for the next pass.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.privalio.bike.contract.features.Dismissable;
import com.privalio.k.listeners.IndexedClickListener;

public class ItemCardBindingImpl extends CardDetailsBinding implements IndexedClickListener.ClickCallback {
  /**
   * Both are null: the layout includes no other layouts and locates no view by id alone.
   */
  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * The text view from binding slot 3. It shows the title and is hidden while the title is null.
   */
  private final AppCompatTextView mboundView3;

  /**
   * The single click listener of the layout, created with id 1. onClick2 therefore ignores the id.
   */
  private final View.OnClickListener mCallback1;

  private long mDirtyFlags;

  public ItemCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Allocates four slots: 0 is the card, 1 the icon, and 2 and 3 are text views. The private
    // constructor then casts the array slot by slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (CardView) bindings[0], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
    // Starts with all bits set. invalidateAll then replaces them with 16, so the first
    // executeBindings takes every branch.
    this.mDirtyFlags = -1L;
    CardView _cardView = (CardView) bindings[0];
    _cardView.setTag(null);
    AppCompatTextView _boundView3 = (AppCompatTextView) bindings[3];
    this.mboundView3 = _boundView3;
    _boundView3.setTag(null);
    this.iconImageView.setTag(null);
    this.subtitleTextView.setTag(null);
    setRootTag(root);
    // Created once the views are in place. It is attached to cardView only during a binding pass.
    this.mCallback1 = new IndexedClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
          return true;
      } else {
        return false;
      }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Maps a variable id to its setter. An unknown id returns false so the caller knows this
    // layout lacks that variable. A value of the wrong type fails the cast with
    // ClassCastException.
    if (53 == variableId) {
      setTitle((String) variable);
    }
    else if (55 == variableId) {
      setSubtitle((String) variable);
    }
    else if (137 == variableId) {
      setIsVisible((Boolean) variable);
    }
    else if (269 == variableId) {
      setViewModel((Dismissable) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (local field count 0), so a field change never calls for a
    // rebind.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. Bit 16 alone lies in every mask of executeBindings, so every view
      // refreshes.
      mDirtyFlags = 16L;
    }
    requestRebind();
  }

  @Override
  public void setTitle(String title) {
    this.title = title;
    // Each setter stores the value, sets its bit under the lock, notifies with the variable id and
    // requests a rebind. Several calls before the rebind runs merge into one pass.
    synchronized(this) {
        mDirtyFlags |= 8L;
    }
    notifyPropertyChanged(53);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
    synchronized(this) {
        mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(55);
    super.requestRebind();
  }

  @Override
  public void setIsVisible(Boolean isVisible) {
    this.isVisible = isVisible;
    synchronized(this) {
        mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(137);
    super.requestRebind();
  }

  @Override
  public void setViewModel(Dismissable viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        // Bit 2 appears in no mask of executeBindings, so a new view model changes no view.
        // onClick2 reads the field at tap time and picks it up there.
        mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(269);
    super.requestRebind();
  }

  @Override
  public final void onClick2(int sourceId, View callbackArg_0) {
    // Copies the field into a local so it cannot change between the null check and the call. A
    // null view model makes the tap do nothing.
    final Dismissable viewModel = this.viewModel;    boolean viewModelJavaLangObjectNull = false;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {

      viewModel.dismiss();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copies and clears the bits in one locked step. A setter that runs after this sets fresh
      // bits and causes another pass instead of being lost.
      mDirtyFlags = 0;
    }
    java.lang.String subtitleText = this.subtitle;
    java.lang.Boolean isVisibleValue = this.isVisible;
    int isVisibleViewVISIBLEViewGONE = 0;
    boolean isVisibleUnboxed = false;
    java.lang.String titleText = this.title;
    int titleTextNullViewGONEViewVISIBLE = 0;
    boolean titleTextNull = false;

    // Mask 0x14 covers isVisible or invalidateAll. safeUnbox turns null into false, so with dirty
    // 0x4 and isVisible null the icon gets View.GONE.
    if ((dirtyFlags & 0x14L) != 0) {

        isVisibleUnboxed = ViewDataBinding.safeUnbox(isVisibleValue);
        if((dirtyFlags & 0x14L) != 0) {
            if(isVisibleUnboxed) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
        }

        isVisibleViewVISIBLEViewGONE = isVisibleUnboxed ? View.VISIBLE : View.GONE;
    }
    // Mask 0x18 covers title or invalidateAll. Only null hides the title view; an empty string
    // still yields View.VISIBLE.
    if ((dirtyFlags & 0x18L) != 0) {
        titleTextNull = (titleText) == (null);
        if((dirtyFlags & 0x18L) != 0) {
            if(titleTextNull) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
        }

        titleTextNullViewGONEViewVISIBLE = titleTextNull ? View.GONE : View.VISIBLE;
    }

    if ((dirtyFlags & 0x14L) != 0) {

        // Sets the click listener and makes the card clickable only when isVisible is true, so the
        // card ignores taps while the icon is hidden.
        ViewBindingAdapter.setOnClick(this.cardView, mCallback1, isVisibleUnboxed);
        this.iconImageView.setVisibility(isVisibleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x18L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView3, titleText);
        this.mboundView3.setVisibility(titleTextNullViewGONEViewVISIBLE);
    }
    // Mask 0x11 covers subtitle or invalidateAll. The subtitle view is never hidden; it just
    // receives the text, null included.
    if ((dirtyFlags & 0x11L) != 0) {

        TextViewBindingAdapter.setText(this.subtitleTextView, subtitleText);
    }
      }
    // flag mapping
        // flag 0 (0x1L) subtitle
        // flag 1 (0x2L) viewModel
        // flag 2 (0x4L) isVisible
        // flag 3 (0x8L) title
        // flag 4 (0x10L) invalidateAll
        // flag 5 (0x20L) !isVisible
        // flag 6 (0x40L) isVisible
        // flag 7 (0x80L) title != null
        // flag 8 (0x100L) title == null
    }
