/*
 * Binds a bike status layout to three variables and sends three clicks back to a LifecycleView
 * model. Each setter stores its value, sets a dirty bit under the object lock and asks for a
 * rebind. executeBindings then copies and clears the bits, and it updates only the views whose
 * masks match. The bike name decides which of the title, subtitle and time texts show, and the
 * bike ID fills extraText. The model is read only when a click arrives.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.bike.register.view.LifecycleView;
import com.privalio.k.listeners.IndexedClickListener;
import com.google.android.material.card.MaterialCardView;
import com.stella.stella.R;

public class AccountStatusBindingImpl extends BikeInUseBinding implements IndexedClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Layout IDs of views that carry no binding tag, each paired with its slot in the bindings
   * array; mapBindings fills slots 8 to 18 from this table.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Dirty bits: 0x1 bike ID, 0x2 bike name, 0x4 model, 0x8 full rebind. Starts at -1 until the
   * constructor's invalidateAll narrows it to 0x8.
   */
  private long mDirtyFlags = -1L;

  private final ConstraintLayout statusLayout;

  private final View.OnClickListener primaryAction;

  private final AppCompatButton retryButton;

  private final View.OnClickListener secondaryAction;

  private final View.OnClickListener tertiaryAction;

  static {
    sViewsWithIds.put(R.id.bikeImage, 8);
    sViewsWithIds.put(R.id.topCard, 9);
    sViewsWithIds.put(R.id.topLayout, 10);
    sViewsWithIds.put(R.id.loggedInText, 11);
    sViewsWithIds.put(R.id.emailDescription, 12);
    sViewsWithIds.put(R.id.BottomCard, 13);
    sViewsWithIds.put(R.id.unknownEmailText, 14);
    sViewsWithIds.put(R.id.unknownDescription, 15);
    sViewsWithIds.put(R.id.errorCard, 16);
    sViewsWithIds.put(R.id.errorTitle, 17);
    sViewsWithIds.put(R.id.errorDescription, 18);
  }

  public AccountStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 19 is the slot count: slots 0 to 7 hold the views whose tags the constructor clears, and
    // slots 8 to 18 come from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private AccountStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialCardView) bindings[13]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (AppCompatImageView) bindings[8]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[12]
        , (MaterialCardView) bindings[16]
        , (AppCompatTextView) bindings[18]
        , (AppCompatTextView) bindings[17]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[11]
        , (AppCompatTextView) bindings[1]
        , (MaterialCardView) bindings[9]
        , (ConstraintLayout) bindings[10]
        , (AppCompatTextView) bindings[15]
        , (AppCompatTextView) bindings[14]
        , (AppCompatTextView) bindings[4]
        );
    // Clears the binding tag on each tagged view once it has been mapped; setRootTag below then
    // marks the root with this binding.
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.valueText.setTag(null);
    this.extraText.setTag(null);
    this.statusLayout = (ConstraintLayout) bindings[0];
    this.statusLayout.setTag(null);
    this.retryButton = (AppCompatButton) bindings[7];
    this.retryButton.setTag(null);
    this.addressText.setTag(null);
    this.timeText.setTag(null);
    setRootTag(root);
    // The number given to each listener is the sourceId that onClick2 switches on: 1 (on
    // addressText) calls onStop2, 3 (on retryButton) calls onStart2, 2 (on valueText) calls
    // onResume.
    this.primaryAction = new com.privalio.k.listeners.IndexedClickListener(this, 1);
    this.secondaryAction = new com.privalio.k.listeners.IndexedClickListener(this, 3);
    this.tertiaryAction = new com.privalio.k.listeners.IndexedClickListener(this, 2);
    // Runs after the listeners are created, because the full rebind it schedules attaches them to
    // their views.
    invalidateAll();
  }

  @Override
  public void setBikeName(String BikeName) {
    this.mBikeName = BikeName;
    // Only the flag update is locked; executeBindings reads and clears the flags under the same
    // lock, so this bit is either in its snapshot or kept for the next pass.
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(56);
    // requestRebind schedules executeBindings instead of writing views here, so several setters in
    // a row lead to one binding pass.
    super.requestRebind();
  }

  @Override
  public void setBikeModel(LifecycleView BikeModel) {
    this.mBikeModel = BikeModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(269);
    super.requestRebind();
  }

  @Override
  public void setBikeId(String BikeId) {
    this.mBikeId = BikeId;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(270);
    super.requestRebind();
  }

  @Override
  public final void onClick2(int sourceId, View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        LifecycleView bikeModel = this.mBikeModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxBikeModel1 = false;

        androidxDatabindingViewDataBindingSafeUnboxBikeModel1 = bikeModel != null;
        if (androidxDatabindingViewDataBindingSafeUnboxBikeModel1) {
          bikeModel.onStop2();
        }
        break;
      }
      case 3: {
        LifecycleView bikeModel = this.mBikeModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxBikeModel = false;

        androidxDatabindingViewDataBindingSafeUnboxBikeModel = bikeModel != null;
        if (androidxDatabindingViewDataBindingSafeUnboxBikeModel) {
          bikeModel.onStart2();
        }
        break;
      }
      case 2: {
        LifecycleView bikeModel = this.mBikeModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxBikeModel2 = false;

        androidxDatabindingViewDataBindingSafeUnboxBikeModel2 = bikeModel != null;
        if (androidxDatabindingViewDataBindingSafeUnboxBikeModel2) {
          bikeModel.onResume();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    // Copies the flags and zeroes them in one locked step; a setter that runs afterwards sets its
    // bit again for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The local names do not follow the fields: bikeName holds mBikeId and bikeStatus holds
    // mBikeName.
    String bikeName = this.mBikeId;
    String bikeStatus = this.mBikeName;

    // A present status hides the title text and shows the subtitle and time texts, and the other way round
    boolean javaLangStringBikeStatusNull = false;
    int androidxDatabindingViewDataBindingSafeUnboxJavaLangStringBikeStatusNull = 0;
    int androidxDatabindingViewDataBindingSafeUnboxJavaLangStringBikeStatusNull1 = 0;
    boolean javaLangStringBikeStatusNull1 = false;
    // 0xa is bike name (0x2) or full rebind (0x8). Example: after setBikeName alone the flags are
    // 0x2, so this block runs, while 0x2 & 0x9 and 0x2 & 0x8 are zero, so extraText and the
    // listeners stay as they were.
    if ((dirtyFlags & 0xaL) != 0) {

        javaLangStringBikeStatusNull = bikeStatus != null;
        javaLangStringBikeStatusNull1 = bikeStatus == null;
      if((dirtyFlags & 0xaL) != 0) {
        if(javaLangStringBikeStatusNull) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
      if((dirtyFlags & 0xaL) != 0) {
        if(javaLangStringBikeStatusNull1) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }

      // 8 is View.GONE and 0 is View.VISIBLE; the two results are always opposite, so titleText
      // shows exactly when subtitleText and timeText are hidden.
      androidxDatabindingViewDataBindingSafeUnboxJavaLangStringBikeStatusNull = ((javaLangStringBikeStatusNull) ? (8) : (0));

      androidxDatabindingViewDataBindingSafeUnboxJavaLangStringBikeStatusNull1 = ((javaLangStringBikeStatusNull1) ? (8) : (0));
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.titleText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxJavaLangStringBikeStatusNull);
      this.subtitleText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxJavaLangStringBikeStatusNull1);
      TextViewBindingAdapter.setText(this.timeText, bikeStatus);
      this.timeText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxJavaLangStringBikeStatusNull1);
    }
    // The listeners are final and never change, so they are attached only on a full rebind.
    if ((dirtyFlags & 0x8L) != 0) {
      this.valueText.setOnClickListener(tertiaryAction);
      this.retryButton.setOnClickListener(secondaryAction);
      this.addressText.setOnClickListener(primaryAction);
    }
    // 0x9 is bike ID (0x1) or full rebind (0x8).
    if ((dirtyFlags & 0x9L) != 0) {
      TextViewBindingAdapter.setText(this.extraText, bikeName);
    }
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
    // IDs match those each setter passes to notifyPropertyChanged; an unlisted ID returns false
    // and changes nothing, and a value of the wrong type throws ClassCastException.
    boolean variableSet = true;
    if (56 == variableId) {
      setBikeName((String) variable);
    }
    else if (269 == variableId) {
      setBikeModel((LifecycleView) variable);
    }
    else if (270 == variableId) {
      setBikeId((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The superclass was given zero local fields and no variable is observed, so there is never a
    // field change to react to.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, since the full-rebind bit alone is part of every mask
        // executeBindings tests (0xa, 0x8 and 0x9).
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }
}
