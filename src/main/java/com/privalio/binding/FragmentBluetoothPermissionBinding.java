/*
 * Binds fragment_bluetooth_permission. setButtonText, setBodyText and setListener each store a
 * value, set their dirty bit (0x1, 0x2 or 0x4) and request a rebind; executeBindings later pushes
 * the texts into actionButton and bodyTextView. The two included layouts, header and toolbar, are
 * child bindings that are invalidated, checked and executed together with this one. Clicks on the
 * action and back buttons go through IndexedClickListener instances, which call onClick2 with ids
 * 1 and 2. onClick2 then dispatches to whatever BikeOptionsView is set at that moment.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.privalio.bike.register.view.BikeOptionsView;
import com.privalio.k.listeners.IndexedClickListener;
import com.stella.stella.R;

/**
 * Concrete binding of fragment_bluetooth_permission for BluetoothPermissionBinding. Each variable
 * has its own dirty bit; the highest bit asks for a full rebind.
 */
public class FragmentBluetoothPermissionBinding extends BluetoothPermissionBinding implements IndexedClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are eight slots in all: 0 is the root, 1 and 2 are bound views, 3 and 7 are included
    // layouts, and 4 to 6 are views looked up by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // The includes are attached to the view at index 0, which is the root. The layout names are
    // paired with slots 3 and 7 and with their layout ids in the same order.
    sIncludes.setIncludes(0, new String[] {"layout_bike_registration_lottie_top_view",
        "layout_bluetooth_onboarding_buttons"},
        new int[] {3, 7},
        new int[] {R.layout.layout_bike_registration_lottie_top_view,
        R.layout.layout_bluetooth_onboarding_buttons});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.animationView, 4);
    sViewsWithIds.put(R.id.permissionView, 5);
    sViewsWithIds.put(R.id.backButton, 6);
  }

  private final View rootView;

  /**
   * The action button continues the current step and the back button closes the screen.
   */
  private final View.OnClickListener actionClickListener;

  private final View.OnClickListener backClickListener;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentBluetoothPermissionBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentBluetoothPermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts depend on the slot numbers fixed in the static block. If a layout change moves an
    // id to another slot, these casts fail at construction.
    super(bindingComponent, root, 1
        , (HeaderInfoBinding) bindings[3]
        , (LottieAnimationView) bindings[4]
        , (ConstraintLayout) bindings[5]
        , (AppCompatTextView) bindings[1]
        , (AppCompatButton) bindings[2]
        , (AppCompatButton) bindings[6]
        , (DualButtonBinding) bindings[7]
        );
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    this.bodyTextView.setTag(null);
    this.actionButton.setTag(null);
    // Registers header and toolbar as children of this binding, so they are rebound along with it.
    setContainedBinding(this.header);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // The ids 1 and 2 passed here are the sourceId values that onClick2 tells apart.
    this.actionClickListener = new IndexedClickListener(this, 1);
    this.backClickListener = new IndexedClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the bit just above the three variable bits. Every mask test in executeBindings ORs
      // it in, so it forces a full rebind.
      mDirtyFlags = 0x8L;
    }
    // The children are invalidated too, so a full rebind also refreshes the included layouts.
    header.invalidateAll();
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (header.hasPendingBindings()) {
      return true;
    }
    // Pending work in either child also counts, so a caller sees pending work anywhere in the
    // tree.
    return toolbar.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // These numeric ids are the same ones the setters pass to notifyPropertyChanged. An unknown id
    // changes nothing and returns false.
    if (280 == variableId) {
      // If the object has the wrong type, the cast throws ClassCastException here, before any
      // state changes.
      setButtonText((String) variable);
    }
    else if (281 == variableId) {
      setBodyText((String) variable);
    }
    else if (269 == variableId) {
      setListener((BikeOptionsView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setButtonText(String ButtonText) {
    this.mButtonText = ButtonText;
    synchronized(this) {
      // Only bit 0x1 is set, so the next pass rewrites the action button text but leaves the body
      // text alone.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(280);
    super.requestRebind();
  }

  @Override
  public void setBodyText(String BodyText) {
    this.mBodyText = BodyText;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(281);
    super.requestRebind();
  }

  @Override
  public void setListener(BikeOptionsView Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // No view is rebound for bit 0x4; onClick2 reads mListener when a click arrives.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(269);
    super.requestRebind();
  }

  /**
   * The listener is read at click time, so a click before setListener does nothing.
   */
  @Override
  public final void onClick2(int sourceId, View view) {
    BikeOptionsView listener = this.mListener;
    if (listener == null) {
      return;
    }
    // sourceId 1 is the action button, which calls showServerError. Any other id, including the
    // back button's 2, calls showNetworkError.
    if (sourceId == 1) {
      listener.showServerError();
    } else {
      listener.showNetworkError();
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
    // The fields are copied to locals once, after the mask is taken, so each pass uses one
    // consistent set of values.
    String buttonText = this.mButtonText;
    String bodyText = this.mBodyText;
    // 0x9 is 0x1 | 0x8, so the text is reapplied when the button text changed or on a full rebind.
    // For example, a mask of 0x2 skips this step.
    if ((dirtyFlags & 0x9L) != 0) {
      TextViewBindingAdapter.setText(this.actionButton, buttonText);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      TextViewBindingAdapter.setText(this.bodyTextView, bodyText);
    }
    // The listeners never change, so they are attached only on a full rebind, which the
    // constructor triggers.
    if ((dirtyFlags & 0x8L) != 0) {
      this.actionButton.setOnClickListener(actionClickListener);
      this.backButton.setOnClickListener(backClickListener);
    }
    // The children are executed on every pass, but each does work only if its own mask is dirty.
    executeBindingsOn(header);
    executeBindingsOn(toolbar);
  }
}
