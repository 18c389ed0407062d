/*
 * Binds one notification option row: a checked text view whose check state comes from enabled and
 * whose text comes from label, with its clicks routed to the handler. Each setter stores its
 * value, sets one dirty bit (0x1 enabled, 0x2 label, 0x4 settings model, 0x8 handler) and requests
 * a rebind. executeBindings writes only the parts whose bit, or the full-rebind bit 0x10, is set.
 * The click listener is built once in the constructor and reaches onClick2 with source id 1, which
 * reads the handler when the click arrives.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.component.notificationsettings.model.NotificationOption;
import com.privalio.component.notificationsettings.view.ClickListener;
import com.privalio.k.listeners.IndexedClickListener;
import com.stella.stella.R;

/**
 * Concrete binding of layout_notification_settings_body.
 */
public class LayoutNotificationSettingsBodyBinding extends NotificationSettingsBodyBinding implements IndexedClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Indexes must match the casts passed to the superclass constructor; the root takes index 0,
    // so the array needs 3 slots.
    sViewsWithIds.put(R.id.checkBox, 1);
    sViewsWithIds.put(R.id.rootLayout, 2);
  }

  @NonNull
  private final View mboundView0;

  @NonNull
  private final View.OnClickListener mCallback1;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public LayoutNotificationSettingsBodyBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutNotificationSettingsBodyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatCheckedTextView) bindings[1]
        , (LinearLayoutCompat) bindings[2]
        );
    this.mboundView0 = (View) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Built before invalidateAll so the pass it schedules has a listener to attach; the index 1
    // comes back as sourceId in onClick2.
    mCallback1 = new IndexedClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is the full-rebind bit and the only flag that attaches the click listener.
      mDirtyFlags = 0x10L;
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
    if (159 == variableId) {
      // The boolean cast unboxes, so passing null throws rather than clearing the check.
      setEnabled((boolean) variable);
    }
    else if (251 == variableId) {
      setLabel((String) variable);
    }
    else if (280 == variableId) {
      setSettingsModel((NotificationOption) variable);
    }
    else if (281 == variableId) {
      setHandler((ClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(159);
    super.requestRebind();
  }

  @Override
  public void setLabel(@Nullable String label) {
    this.label = label;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(251);
    super.requestRebind();
  }

  @Override
  public void setSettingsModel(@Nullable NotificationOption settingsModel) {
    this.settingsModel = settingsModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(280);
    super.requestRebind();
  }

  @Override
  public void setHandler(@Nullable ClickListener handler) {
    // The handler is read in onClick2 when a click arrives, so no view write depends on it.
    this.handler = handler;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(281);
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
    boolean enabled = this.enabled;
    String label = this.label;
    // 0x11 is enabled (0x1) or full rebind (0x10); after only setLabel the flags are 0x2, so the
    // check state is left unchanged and only the text is rewritten.
    if ((dirtyFlags & 0x11L) != 0) {
      this.checkBox.setChecked(enabled);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      TextViewBindingAdapter.setText(this.checkBox, label);
    }
    // Only a full rebind attaches the listener, since the same listener object is used for the
    // life of the binding.
    if ((dirtyFlags & 0x10L) != 0) {
      this.checkBox.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void onClick2(int sourceId, View view) {
    // Only source 1 is ever registered; a click with no handler set is ignored.
    switch (sourceId) {
      case 1: {
        ClickListener handler = this.handler;
        if (handler != null) {
          handler.onClick(view);
        }
        break;
      }
    }
  }
}
