/*
 * Binds the troubleshooting card: three texts, a results layout and two buttons, found through
 * binding tags because no views are mapped by id. Seven setters each store a value, set their own
 * bit from 0x1 to 0x40 and request a rebind; invalidateAll sets 0x80. executeBindings tests each
 * view against its variable's bit plus 0x80, so one changed variable updates only its view while a
 * full rebind updates them all. The action button's single callback routes taps to showChecks on
 * the TroubleshootingView.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.troubleshooting.view.TroubleshootingView;

/**
 * Concrete binding of fragment_troubleshooting_card for FragmentTroubleshootingCardBinding. Each
 * variable has its own dirty bit; the highest bit asks for a full rebind.
 */
public class FragmentTroubleshootingCardBinding2 extends FragmentTroubleshootingCardBinding implements com.privalio.generated.callback.OnClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Null here means mapBindings locates all six views by their binding tags rather than by id. The
   * array holds the root plus six views, hence size 7.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private final View rootView;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;
  private final View.OnClickListener mCallback1;

  public FragmentTroubleshootingCardBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentTroubleshootingCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (LinearLayoutCompat) bindings[4]
        , (AppCompatButton) bindings[5]
        , (AppCompatButton) bindings[6]
        );
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    // Clears the binding tags once mapping is done, so the views keep no binding markers from the
    // layout.
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.descriptionText.setTag(null);
    this.troubleshootingLayout.setTag(null);
    this.actionButton.setTag(null);
    this.helpPagesButton.setTag(null);
    setRootTag(root);
    // This is the only callback, id 1; onCallbackClick does not look at the id.
    mCallback1 = new com.privalio.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x80 sits one above the seven variable bits 0x1 to 0x40. Assigning it replaces pending
      // bits, which is enough because every test in executeBindings includes 0x80.
      mDirtyFlags = 0x80L;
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
    if (44 == variableId) {
      setTitle((String) variable);
    }
    else if (45 == variableId) {
      setSubtitle((String) variable);
    }
    else if (46 == variableId) {
      setDescription((String) variable);
    }
    else if (283 == variableId) {
      setButtonText((String) variable);
    }
    else if (284 == variableId) {
      setShowRetry((Boolean) variable);
    }
    else if (285 == variableId) {
      setShowDetails((Boolean) variable);
    }
    else if (286 == variableId) {
      setTroubleshootingState((TroubleshootingView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(String Subtitle) {
    this.mSubtitle = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  public void setDescription(String Description) {
    this.mDescription = Description;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(46);
    super.requestRebind();
  }

  @Override
  public void setButtonText(String ButtonText) {
    this.mButtonText = ButtonText;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(283);
    super.requestRebind();
  }

  @Override
  public void setShowRetry(Boolean ShowRetry) {
    this.mShowRetry = ShowRetry;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(284);
    super.requestRebind();
  }

  @Override
  public void setShowDetails(Boolean ShowDetails) {
    this.mShowDetails = ShowDetails;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(285);
    super.requestRebind();
  }

  @Override
  public void setTroubleshootingState(TroubleshootingView TroubleshootingState) {
    this.mTroubleshootingState = TroubleshootingState;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(286);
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
    // Copies every variable into a local once, so a setter running mid-pass cannot change a value
    // between its test and its use.
    String title = this.mTitle;
    String subtitle = this.mSubtitle;
    String description = this.mDescription;
    String buttonText = this.mButtonText;
    Boolean showRetry = this.mShowRetry;
    Boolean showDetails = this.mShowDetails;
    // Each mask is the variable's bit plus 0x80. After setSubtitle alone the flags are 0x2, so
    // only 0x82 matches and just subtitleText is set; after invalidateAll, 0x80 matches all seven
    // tests.
    if ((dirtyFlags & 0x81L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, title);
    }
    if ((dirtyFlags & 0x82L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleText, subtitle);
    }
    if ((dirtyFlags & 0x84L) != 0) {
      TextViewBindingAdapter.setText(this.descriptionText, description);
    }
    if ((dirtyFlags & 0x88L) != 0) {
      TextViewBindingAdapter.setText(this.actionButton, buttonText);
    }
    // showRetry drives helpPagesButton and showDetails drives troubleshootingLayout. safeUnbox
    // turns null into false, so an unset flag hides the view with GONE, leaving no gap.
    if ((dirtyFlags & 0x90L) != 0) {
      this.helpPagesButton.setVisibility(safeUnbox(showRetry) ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0xa0L) != 0) {
      this.troubleshootingLayout.setVisibility(safeUnbox(showDetails) ? View.VISIBLE : View.GONE);
    }
    // Reattached when troubleshootingState changes or on a full rebind. It is the same mCallback1
    // each time, and it reads the current state when tapped.
    if ((dirtyFlags & 0xc0L) != 0) {
      this.actionButton.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void onCallbackClick(int sourceId, View callbackArg_0) {
    // The action button: once the card has results, it opens the help page of its issue type.
    TroubleshootingView troubleshootingState = this.mTroubleshootingState;
    // A tap before setTroubleshootingState has run, or while the state is null, does nothing.
    if (troubleshootingState != null) {
      troubleshootingState.showChecks();
    }
  }
}
