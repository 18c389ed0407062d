package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.invite.view.InviteView;
import com.stella.stella.R;

/**
 * Concrete binding of fragment_crash_detection for FragmentCrashDetectionBinding. Each variable has
 * its own dirty bit; the highest bit asks for a full rebind.
 */
public class FragmentCrashDetectionBinding2 extends FragmentCrashDetectionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, new String[] {"layout_crash_detection_switch", "layout_floater_card",
        "layout_insured_card", "layout_select_own_contact"},
        new int[] {3, 4, 5, 6},
        new int[] {R.layout.layout_crash_detection_switch, R.layout.layout_floater_card,
        R.layout.layout_insured_card, R.layout.layout_select_own_contact});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardView, 7);
    sViewsWithIds.put(R.id.scrollView, 8);
    sViewsWithIds.put(R.id.contentLayout, 9);
    sViewsWithIds.put(R.id.frameContainer, 10);
    sViewsWithIds.put(R.id.divider, 11);
    sViewsWithIds.put(R.id.progressBar, 12);
  }

  private final View rootView;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentCrashDetectionBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentCrashDetectionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 4
        , (CardView) bindings[7]
        , (AppCompatTextView) bindings[1]
        , (NestedScrollView) bindings[8]
        , (AppCompatTextView) bindings[2]
        , (ToggleCardBinding) bindings[3]
        , (ActionCardBinding) bindings[4]
        , (ConstraintLayout) bindings[9]
        , (FrameLayout) bindings[10]
        , (View) bindings[11]
        , (ContentLoadingProgressBar) bindings[12]
        , (InfoCardBinding) bindings[5]
        , (ConstraintFrameItemBinding) bindings[6]
        );
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setContainedBinding(this.toggleCard);
    setContainedBinding(this.actionCard);
    setContainedBinding(this.infoCard);
    setContainedBinding(this.itemCard);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x200L;
    }
    toggleCard.invalidateAll();
    actionCard.invalidateAll();
    infoCard.invalidateAll();
    itemCard.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toggleCard.hasPendingBindings()) {
      return true;
    }
    if (actionCard.hasPendingBindings()) {
      return true;
    }
    if (infoCard.hasPendingBindings()) {
      return true;
    }
    if (itemCard.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (280 == variableId) {
      setCrashType((String) variable);
    }
    else if (281 == variableId) {
      setCrashStatus((String) variable);
    }
    else if (282 == variableId) {
      setCrashMessage((String) variable);
    }
    else if (283 == variableId) {
      setCrashTitle((String) variable);
    }
    else if (284 == variableId) {
      setCrashDate((String) variable);
    }
    else if (285 == variableId) {
      setStatusVisible((boolean) variable);
    }
    else if (286 == variableId) {
      setTitleVisible((boolean) variable);
    }
    else if (287 == variableId) {
      setMessageVisible((boolean) variable);
    }
    else if (288 == variableId) {
      setInviteView((InviteView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCrashType(String CrashType) {
    this.crashType = CrashType;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(280);
    super.requestRebind();
  }

  @Override
  public void setCrashStatus(String CrashStatus) {
    this.crashStatus = CrashStatus;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(281);
    super.requestRebind();
  }

  @Override
  public void setCrashMessage(String CrashMessage) {
    this.crashMessage = CrashMessage;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(282);
    super.requestRebind();
  }

  @Override
  public void setCrashTitle(String CrashTitle) {
    this.crashTitle = CrashTitle;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(283);
    super.requestRebind();
  }

  @Override
  public void setCrashDate(String CrashDate) {
    this.crashDate = CrashDate;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(284);
    super.requestRebind();
  }

  @Override
  public void setStatusVisible(boolean StatusVisible) {
    this.statusVisible = StatusVisible;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(285);
    super.requestRebind();
  }

  @Override
  public void setTitleVisible(boolean TitleVisible) {
    this.titleVisible = TitleVisible;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(286);
    super.requestRebind();
  }

  @Override
  public void setMessageVisible(boolean MessageVisible) {
    this.messageVisible = MessageVisible;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(287);
    super.requestRebind();
  }

  @Override
  public void setInviteView(InviteView InviteView) {
    this.inviteView = InviteView;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(288);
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
    String crashType = this.crashType;
    String crashStatus = this.crashStatus;
    String crashMessage = this.crashMessage;
    String crashTitle = this.crashTitle;
    String crashDate = this.crashDate;
    boolean statusVisible = this.statusVisible;
    boolean titleVisible = this.titleVisible;
    boolean messageVisible = this.messageVisible;
    InviteView inviteView = this.inviteView;
    if ((dirtyFlags & 0x201L) != 0) {
      this.actionCard.setTitle(crashType);
    }
    if ((dirtyFlags & 0x202L) != 0) {
      this.actionCard.setStatusText(crashStatus);
    }
    if ((dirtyFlags & 0x204L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleView, crashMessage);
    }
    if ((dirtyFlags & 0x208L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, crashTitle);
    }
    if ((dirtyFlags & 0x210L) != 0) {
      this.actionCard.setHelperText(crashDate);
    }
    if ((dirtyFlags & 0x220L) != 0) {
      this.actionCard.getRoot().setVisibility(statusVisible ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x240L) != 0) {
      this.titleView.setVisibility(titleVisible ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x280L) != 0) {
      this.subtitleView.setVisibility(messageVisible ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x300L) != 0) {
      this.infoCard.setItem(inviteView);
      this.toggleCard.setSettingsModel(inviteView);
    }
    executeBindingsOn(toggleCard);
    executeBindingsOn(actionCard);
    executeBindingsOn(infoCard);
    executeBindingsOn(itemCard);
  }
}
