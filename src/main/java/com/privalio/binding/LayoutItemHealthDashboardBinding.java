/*
 * Fills a dashboard card's title and turns a click on its container into a card click. setTitle
 * and setCallback store their value, set bit 0x1 or 0x2 and request a rebind. executeBindings
 * rewrites the title when the title bit or the full-refresh bit 0x4 is set, and attaches the
 * container's click listener only on a full refresh. The chart views are mapped into fields but
 * not filled here.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.mikephil.charting.charts.BarChart;
import com.privalio.dashboard.callbacks.CardClickListener;
import com.privalio.k.listeners.IndexedClickListener;
import com.stella.stella.R;

/**
 * Concrete binding of layout_item_health_dashboard.
 */
public class LayoutItemHealthDashboardBinding extends HealthDashboardItemBinding implements IndexedClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must match the casts in the private constructor: slots 1 and 3 are both bar
    // charts.
    sViewsWithIds.put(R.id.statisticDashboardItemBarChart, 1);
    sViewsWithIds.put(R.id.dashboardTitle, 2);
    sViewsWithIds.put(R.id.dummyChart, 3);
    sViewsWithIds.put(R.id.healthContainer, 4);
    sViewsWithIds.put(R.id.subTitle, 5);
  }

  @NonNull
  private final View mboundView0;

  @NonNull
  private final View.OnClickListener mCallback1;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public LayoutItemHealthDashboardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LayoutItemHealthDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (BarChart) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (BarChart) bindings[3]
        , (LinearLayout) bindings[4]
        , (AppCompatTextView) bindings[5]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    mCallback1 = new IndexedClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the full-refresh bit, which both the title mask and the listener check include.
      mDirtyFlags = 0x4L;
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
    // 251 carries the title and 280 the callback; any other id returns false. A non-String value
    // for 251 fails the cast.
    if (251 == variableId) {
      setTitle((String) variable);
    }
    else if (280 == variableId) {
      setCallback((CardClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String label) {
    this.mTitle = label;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(251);
    super.requestRebind();
  }

  @Override
  public void setCallback(@Nullable CardClickListener healthData) {
    this.mCallback = healthData;
    synchronized(this) {
      // No view depends on bit 0x2; the callback is looked up when the click happens.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(280);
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
    String label = mTitle;
    // 0x5 is the title bit or the full-refresh bit. Example: setTitle("Steps") leaves the flags at
    // 0x1; 0x1 & 0x5 is 1, so the title shows Steps, while 0x1 & 0x4 is 0 and the listener is not
    // reattached. A null title clears the text.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.dashboardTitle, label);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.healthContainer.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void onClick2(int sourceId, View view) {
    switch (sourceId) {
      case 1: {
        // With no callback set, a click is ignored.
        CardClickListener healthData = mCallback;
        if (healthData != null) {
          healthData.onCardClick();
        }
        break;
      }
    }
  }
}
