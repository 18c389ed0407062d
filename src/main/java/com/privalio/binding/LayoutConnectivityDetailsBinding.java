/*
 * Shows a title, a subtitle and an optional divider inside a card, and hosts an included
 * floater-card layout bound as actionBar. Each setter stores its value, sets its dirty bit and
 * requests a rebind. executeBindings then writes only the views whose own bit, or the full-rebind
 * bit, is set, and last runs the included binding's pass. invalidateAll and hasPendingBindings
 * also reach the included binding, so the pair is refreshed and reported as one unit.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.stella.stella.R;

/**
 * Concrete binding of layout_connectivity_details for CardTitleBinding: the title and subtitle
 * texts, a divider and the included floater card.
 */
public class LayoutConnectivityDetailsBinding extends CardTitleBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // Slot 5 of the root (index 0) is filled by inflating layout_floater_card; its binding lands
    // in bindings[5] and is passed on as actionBar.
    sIncludes.setIncludes(0, new String[] {"layout_floater_card"}, new int[] {5},
        new int[] {R.layout.layout_floater_card});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardView, 1);
    sViewsWithIds.put(R.id.iconImage, 2);
    sViewsWithIds.put(R.id.titleText, 3);
    sViewsWithIds.put(R.id.subtitleText, 4);
  }

  @NonNull
  private final View mboundView0;

  /**
   * The divider under the texts, shown by setShowDivider.
   */
  @NonNull
  private final View mboundView6;

  /**
   * 0x1 title, 0x2 subtitle, 0x4 showDivider, 0x8 full rebind. Starts with every bit set, so a
   * pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public LayoutConnectivityDetailsBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root at 0, the four views with ids at 1 to 4, the include at 5, and the
    // divider at 6. The divider has no id in the table but is bound because executeBindings
    // changes its visibility.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LayoutConnectivityDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[1]
        , (AppCompatImageView) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (ActionBarBinding) bindings[5]
        );
    // Registers actionBar as contained in this binding, so its pending updates are driven from
    // this binding's passes.
    setContainedBinding(this.actionBar);
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView6 = (View) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only the full-rebind bit is set, but every mask in executeBindings includes 0x8, so all
      // three views are refreshed.
      mDirtyFlags = 0x8L;
    }
    actionBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // With no local flags set, the answer falls to the included binding.
    return actionBar.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Each id selects one setter. An unknown id returns false, so the caller can tell the variable
    // does not belong here. A wrong type throws ClassCastException, and a null for showDivider
    // throws on unboxing.
    if (44 == variableId) {
      setTitle((String) variable);
    }
    else if (45 == variableId) {
      setSubtitle((String) variable);
    }
    else if (64 == variableId) {
      setShowDivider((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.mTitle = title;
    // Flags are set under the same lock that executeBindings holds while it reads and clears them,
    // so a change made between the read and the clear is not lost.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(@Nullable String subtitle) {
    this.mSubtitle = subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  public void setShowDivider(boolean showDivider) {
    this.mShowDivider = showDivider;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(64);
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
    String title = this.mTitle;
    String subtitle = this.mSubtitle;
    boolean showDivider = this.mShowDivider;
    // Example: after setSubtitle alone, dirtyFlags is 0x2. 0x2 & 0x9 is 0, so the title is left
    // alone, while 0x2 & 0xa is 0x2, so the subtitle is rewritten. After invalidateAll, 0x8
    // matches all three masks.
    if ((dirtyFlags & 0x9L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, title);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      TextViewBindingAdapter.setText(this.subtitleText, subtitle);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // GONE rather than INVISIBLE, so a hidden divider takes no space.
      this.mboundView6.setVisibility(showDivider ? View.VISIBLE : View.GONE);
    }
    // Runs last so the included layout's own pending changes are applied in the same pass, even
    // when none of this binding's flags were set.
    executeBindingsOn(actionBar);
  }
}
