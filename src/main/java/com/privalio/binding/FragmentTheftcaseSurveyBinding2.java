/*
 * Binds the theft-case survey layout: five option cards and a submit button. setSurveyOption and
 * setSurveyCase store a variable, set its bit in mDirtyFlags and request a rebind. executeBindings
 * then takes all bits at once, attaches the six click callbacks and checks the card that matches
 * surveyCase. Taps come back through onCallbackClick with a callback id, which becomes either a
 * CancelReason or a refresh for the current ReportListener. mDirtyFlags is only read or written
 * under the binding's own lock.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.privalio.theft.listener.ReportListener;
import com.privalio.theft.model.CancelReason;
import com.stella.stella.R;

/**
 * Concrete binding of fragment_theftcase_survey for FragmentTheftcaseSurveyBinding. Each variable
 * has its own dirty bit; the highest bit asks for a full rebind.
 */
public class FragmentTheftcaseSurveyBinding2 extends FragmentTheftcaseSurveyBinding implements com.privalio.generated.callback.OnClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
   * the twelve views take slots 1 to 12 and the array is sized 13.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.option1Card, 1);
    sViewsWithIds.put(R.id.option2Card, 2);
    sViewsWithIds.put(R.id.option3Card, 3);
    sViewsWithIds.put(R.id.option4Card, 4);
    sViewsWithIds.put(R.id.option5Card, 5);
    sViewsWithIds.put(R.id.submitButton, 6);
    sViewsWithIds.put(R.id.contentLayout, 7);
    sViewsWithIds.put(R.id.leftIcon, 8);
    sViewsWithIds.put(R.id.rightIcon, 9);
    sViewsWithIds.put(R.id.headerCard, 10);
    sViewsWithIds.put(R.id.titleText, 11);
    sViewsWithIds.put(R.id.subtitleText, 12);
  }

  private final View rootView;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;
  private final View.OnClickListener[] mCallbacks = new View.OnClickListener[6];

  public FragmentTheftcaseSurveyBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentTheftcaseSurveyBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialCardView) bindings[1]
        , (MaterialCardView) bindings[2]
        , (MaterialCardView) bindings[3]
        , (MaterialCardView) bindings[4]
        , (MaterialCardView) bindings[5]
        , (AppCompatButton) bindings[6]
        , (ConstraintLayout) bindings[7]
        , (AppCompatImageView) bindings[8]
        , (AppCompatImageView) bindings[9]
        , (CardView) bindings[10]
        , (AppCompatTextView) bindings[11]
        , (AppCompatTextView) bindings[12]
        );
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    for (int i = 0; i < mCallbacks.length; i++) {
      // Callback ids run 1 to 6, one above the array index: ids 1 to 5 are option1Card to
      // option5Card and id 6 is submitButton.
      mCallbacks[i] = new com.privalio.generated.callback.OnClickListener(this, i + 1);
    }
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-rebind bit, above 0x1 (surveyOption) and 0x2 (surveyCase). Assigning
      // instead of OR-ing drops any pending variable bits, which loses nothing because any nonzero
      // value rebinds everything.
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
    // An unknown id returns false and changes nothing, so the caller can tell that the variable
    // does not belong to this layout.
    if (280 == variableId) {
      setSurveyOption((ReportListener) variable);
    }
    else if (281 == variableId) {
      setSurveyCase((CancelReason) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSurveyOption(ReportListener SurveyOption) {
    this.surveyOption = SurveyOption;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(280);
    super.requestRebind();
  }

  @Override
  public void setSurveyCase(CancelReason SurveyCase) {
    this.surveyCase = SurveyCase;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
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
      // Takes and clears the flags in one locked step; a setter that runs during the pass sets a
      // fresh bit and schedules its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Any nonzero flag redoes the whole pass. Because surveyCase is a single value, at most one
    // card ends up checked, and a null surveyCase unchecks all five.
    if (dirtyFlags != 0) {
      this.option1Card.setOnClickListener(mCallbacks[0]);
      this.option2Card.setOnClickListener(mCallbacks[1]);
      this.option3Card.setOnClickListener(mCallbacks[2]);
      this.option4Card.setOnClickListener(mCallbacks[3]);
      this.option5Card.setOnClickListener(mCallbacks[4]);
      this.submitButton.setOnClickListener(mCallbacks[5]);
      // The chosen reason shows as the checked card.
      this.option1Card.setChecked(surveyCase == com.privalio.theft.model.CancelReason.AccidentallyReported);
      this.option2Card.setChecked(surveyCase == com.privalio.theft.model.CancelReason.Found);
      this.option3Card.setChecked(surveyCase == com.privalio.theft.model.CancelReason.PoliceReturned);
      this.option4Card.setChecked(surveyCase == com.privalio.theft.model.CancelReason.LookMyself);
      this.option5Card.setChecked(surveyCase == com.privalio.theft.model.CancelReason.Other);
    }
  }

  @Override
  public final void onCallbackClick(int sourceId, View callbackArg_0) {
    // The five option cards pick a reason in CancelReason's order; the submit button sends it.
    ReportListener surveyOption = this.surveyOption;
    // Taps before setSurveyOption has run, or after it was set to null, are dropped.
    if (surveyOption == null) {
      return;
    }
    // Ids 1 to 5 index CancelReason.values(), which follows declaration order: a tap on
    // option3Card arrives as id 3 and picks values()[2]. The tapped card matches the checked one
    // only while the first five constants are declared in the order the setChecked lines use. Id 6
    // goes to onRefresh instead.
    if (sourceId <= 5) {
      surveyOption.onReportSelected(com.privalio.theft.model.CancelReason.values()[sourceId - 1]);
    } else {
      surveyOption.onRefresh();
    }
  }
}
