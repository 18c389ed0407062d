/*
 * Binds fragment_assistance to an AssistanceView: the map, frame number text and address button
 * come from the layout by id, and the only binding work is attaching one click listener to the
 * button. setView stores the view and sets bit 0x1, and invalidateAll sets the full bit 0x2; only
 * the full bit makes executeBindings attach the listener. A tap arrives in onClick2, which reads
 * the current view and asks it to call assistance.
 */
package com.privalio.binding;

import com.privalio.k.listeners.IndexedClickListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mapbox.mapboxsdk.maps.MapView;
import com.privalio.assistance.AssistanceView;
import com.stella.stella.R;

/**
 * Concrete binding of fragment_assistance for AssistanceBinding. Each variable has its own dirty
 * bit; the highest bit asks for a full rebind.
 */
public class FragmentAssistanceBinding extends AssistanceBinding implements IndexedClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mapView, 1);
    sViewsWithIds.put(R.id.frameNumberTextView, 2);
    sViewsWithIds.put(R.id.addressButton, 3);
  }

  private final View rootView;

  /**
   * Built once in the constructor with this binding and id 1, and reused on every full rebind
   * rather than created again.
   */
  private final View.OnClickListener mCallback1;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentAssistanceBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentAssistanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MapView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (AppCompatButton) bindings[3]
        );
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    this.mCallback1 = new IndexedClickListener(this, 1);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // 280 is the only id accepted; any other id returns false, and a value of another type fails
    // the cast.
    if (280 == variableId) {
      setView((AssistanceView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setView(AssistanceView View) {
    this.mView = View;
    synchronized(this) {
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
    // setView sets only bit 0x1, and 0x1 & 0x2 is zero, so changing the view never touches the
    // button.
    if ((dirtyFlags & 0x2L) != 0) {
      this.addressButton.setOnClickListener(mCallback1);
    }
  }

  /**
   * The button with the bike's address calls roadside assistance; the view is read at click time.
   */
  @Override
  public final void onClick2(int sourceId, View callbackArg_0) {
    AssistanceView view = this.mView;
    // Before setView is called, or after it is given null, a tap does nothing.
    if (view != null) {
      view.onCallAssistance();
    }
  }
}
