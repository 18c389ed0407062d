/*
 * Binds a card whose container layout forwards taps to a handler. The click listener is created
 * once in the constructor and attached to containerLayout on the full rebind. At tap time
 * onCallbackClick reads the current handler field, so a handler set later takes effect without
 * reattaching anything. No expression here touches the status switch.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.invite.view.InviteView;
import com.stella.stella.R;

/**
 * Concrete binding of layout_crash_detection_switch for ToggleCardBinding.
 */
public class LayoutCrashDetectionSwitchBinding extends ToggleCardBinding implements com.privalio.generated.callback.OnClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardView, 1);
    sViewsWithIds.put(R.id.containerLayout, 2);
    sViewsWithIds.put(R.id.statusSwitch, 3);
  }

  @NonNull
  private final View mboundView0;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;
  /**
   * Generated listener that forwards each click to onCallbackClick with source id 1.
   */
  private final View.OnClickListener mCallback1;

  public LayoutCrashDetectionSwitchBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutCrashDetectionSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[1]
        , (FrameLayout) bindings[2]
        , (SwitchCompat) bindings[3]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Built after the super constructor has filled the view fields and before invalidateAll, so
    // the first pass has a listener to attach.
    mCallback1 = new com.privalio.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-rebind bit, and 0x1 marks the handler as changed.
      mDirtyFlags = 0x2L;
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
    if (280 == variableId) {
      setHandler((InviteView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable InviteView handler) {
    this.handler = handler;
    synchronized(this) {
      // Bit 0x1 is outside the 0x2 mask in executeBindings, so setting a handler changes no view;
      // it only keeps hasPendingBindings true until the next pass.
      mDirtyFlags |= 0x1L;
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
    // Only the full-rebind bit attaches the listener; a pass triggered by setHandler alone, with
    // flags 0x1, skips this step.
    if ((dirtyFlags & 0x2L) != 0) {
      this.containerLayout.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void onCallbackClick(int sourceId, View callbackArg_0) {
    // A tap on the switch row turns crash detection on or off through the handler.
    InviteView handler = this.handler;
    // A tap that comes before any handler is set, or after a null handler is set, does nothing.
    if (handler != null) {
      handler.showLoading();
    }
  }
}
