/*
 * Binds fragment_crash_detection. Nine variables each own one dirty bit, from 0x1 to 0x100, and
 * 0x200 marks a full rebind. executeBindings sends the dialog texts and dialog visibility to the
 * included dialog card, the contact names to the contacts card and the loading flag to the
 * progress bar. It passes the InviteView model to three of the four included cards. Those four
 * included layouts are child bindings: they are invalidated, checked and executed with this one,
 * after this binding has pushed its values into them.
 */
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
    // The four includes are registered on the view at index 13 and fill slots 3 to 6; the views
    // looked up by id take slots 7 to 12.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(13, new String[] {"layout_crash_detection_switch", "layout_floater_card",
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
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private FragmentCrashDetectionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the base constructor's order, so the included bindings from slots 3 to
    // 6 appear mixed in among the plain views.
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
    setContainedBinding(this.statusItem);
    setContainedBinding(this.dialogLayout);
    setContainedBinding(this.contactsItem);
    setContainedBinding(this.selfContactItem);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x200 sits above the nine variable bits, 0x1 to 0x100, so every mask test in
      // executeBindings includes it.
      mDirtyFlags = 0x200L;
    }
    statusItem.invalidateAll();
    dialogLayout.invalidateAll();
    contactsItem.invalidateAll();
    selfContactItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (statusItem.hasPendingBindings()) {
      return true;
    }
    if (dialogLayout.hasPendingBindings()) {
      return true;
    }
    if (contactsItem.hasPendingBindings()) {
      return true;
    }
    if (selfContactItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Ids 280 to 288 map one-to-one onto the nine setters, in the same order as their dirty bits
    // 0x1 to 0x100.
    if (280 == variableId) {
      setDialogSecondaryText((String) variable);
    }
    else if (281 == variableId) {
      setDialogPrimaryText((String) variable);
    }
    else if (282 == variableId) {
      setDialogMessage((String) variable);
    }
    else if (283 == variableId) {
      setDialogTitle((String) variable);
    }
    else if (284 == variableId) {
      setContactNames((String) variable);
    }
    else if (285 == variableId) {
      // Casting to boolean unboxes the object, so a null or non-Boolean value throws here.
      setDialogVisible((boolean) variable);
    }
    else if (286 == variableId) {
      setLoading((boolean) variable);
    }
    else if (287 == variableId) {
      setStatusOff((boolean) variable);
    }
    else if (288 == variableId) {
      setCrashModel((InviteView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDialogSecondaryText(String DialogSecondaryText) {
    this.dialogSecondaryText = DialogSecondaryText;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(280);
    super.requestRebind();
  }

  @Override
  public void setDialogPrimaryText(String DialogPrimaryText) {
    this.dialogPrimaryText = DialogPrimaryText;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(281);
    super.requestRebind();
  }

  @Override
  public void setDialogMessage(String DialogMessage) {
    this.dialogMessage = DialogMessage;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(282);
    super.requestRebind();
  }

  @Override
  public void setDialogTitle(String DialogTitle) {
    this.dialogTitle = DialogTitle;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(283);
    super.requestRebind();
  }

  @Override
  public void setContactNames(String ContactNames) {
    this.contactNames = ContactNames;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(284);
    super.requestRebind();
  }

  @Override
  public void setDialogVisible(boolean DialogVisible) {
    this.dialogVisible = DialogVisible;
    synchronized(this) {
      // Each setter ORs in only its own bit, so several setters called before one pass are applied
      // together. For example, setDialogVisible followed by setLoading leaves 0x60, which updates
      // both the dialog card and the progress bar.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(285);
    super.requestRebind();
  }

  @Override
  public void setLoading(boolean Loading) {
    this.loading = Loading;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(286);
    super.requestRebind();
  }

  @Override
  public void setStatusOff(boolean StatusOff) {
    this.statusOff = StatusOff;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(287);
    super.requestRebind();
  }

  @Override
  public void setCrashModel(InviteView CrashModel) {
    this.crashModel = CrashModel;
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
    // All fields are read into locals once, after the mask is taken, so one pass works from a
    // consistent snapshot.
    String dialogSecondaryText = this.dialogSecondaryText;
    String dialogPrimaryText = this.dialogPrimaryText;
    String dialogMessage = this.dialogMessage;
    String dialogTitle = this.dialogTitle;
    String contactNames = this.contactNames;
    boolean dialogVisible = this.dialogVisible;
    boolean loading = this.loading;
    boolean statusOff = this.statusOff;
    InviteView crashModel = this.crashModel;
    // The dialog card takes the four dialog texts; the contacts card shows the contact names.
    if ((dirtyFlags & 0x201L) != 0) {
      this.dialogLayout.setSecondaryLabel(dialogSecondaryText);
    }
    // Each test pairs one variable bit with 0x200. For example, a mask of 0x2 on its own updates
    // only the primary label.
    if ((dirtyFlags & 0x202L) != 0) {
      this.dialogLayout.setPrimaryLabel(dialogPrimaryText);
    }
    if ((dirtyFlags & 0x204L) != 0) {
      this.dialogLayout.setMessage(dialogMessage);
    }
    if ((dirtyFlags & 0x208L) != 0) {
      this.dialogLayout.setTitle(dialogTitle);
    }
    if ((dirtyFlags & 0x210L) != 0) {
      this.contactsItem.setTitle(contactNames);
    }
    if ((dirtyFlags & 0x220L) != 0) {
      // The dialog card's visibility follows dialogVisible; GONE also removes the card from the
      // layout.
      this.dialogLayout.getRoot().setVisibility(dialogVisible ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x240L) != 0) {
      // On a full rebind the current loading value is applied. Until setLoading(true) it is false,
      // which keeps the progress bar GONE.
      this.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
    // With crash detection off there is no one to alert, so both contact cards are hidden.
    if ((dirtyFlags & 0x280L) != 0) {
      this.contactsItem.getRoot().setVisibility(statusOff ? View.GONE : View.VISIBLE);
      this.selfContactItem.getRoot().setVisibility(statusOff ? View.GONE : View.VISIBLE);
    }
    // 0x300 is 0x100 | 0x200. The same model goes to the contacts and status cards as their
    // handler and to the self-contact card as its view model; a null model is passed on as it is.
    if ((dirtyFlags & 0x300L) != 0) {
      this.contactsItem.setHandler(crashModel);
      this.statusItem.setHandler(crashModel);
      this.selfContactItem.setViewModel(crashModel);
    }
    // The children are executed after the values above are set on them, so their new labels,
    // visibility and handlers take effect in this same pass.
    executeBindingsOn(statusItem);
    executeBindingsOn(dialogLayout);
    executeBindingsOn(contactsItem);
    executeBindingsOn(selfContactItem);
  }
}
