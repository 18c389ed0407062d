/*
 * Binds a weekly report card that holds seven included daily-bar layouts, each with its own
 * FloatValueBinding. The card's own variable is a boolean flag (id 159) that switches the card
 * between VISIBLE and GONE. Invalidation, pending checks and binding execution are passed to all
 * seven child bindings. The card therefore counts as pending while any child is, and each
 * executeBindings pass also runs every child's bindings.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

public class WeeklyReportBinding extends SettingsCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 28 matches the number of binding slots. Seven copies of the same daily-bar layout go
        // inside the view in slot 1 and take slots 2–8.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(1, new String[] {"layout_daily_bar_weekly_report", "layout_daily_bar_weekly_report", "layout_daily_bar_weekly_report", "layout_daily_bar_weekly_report", "layout_daily_bar_weekly_report", "layout_daily_bar_weekly_report", "layout_daily_bar_weekly_report"},
            new int[] {2, 3, 4, 5, 6, 7, 8},
            new int[] {R.layout.layout_daily_bar_weekly_report, R.layout.layout_daily_bar_weekly_report,
                R.layout.layout_daily_bar_weekly_report, R.layout.layout_daily_bar_weekly_report,
                R.layout.layout_daily_bar_weekly_report, R.layout.layout_daily_bar_weekly_report,
                R.layout.layout_daily_bar_weekly_report});
        // Views found by id take slots 9–27. With slot 0, slot 1 and the includes in 2–8, this
        // makes 28 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainConstraint, 9);
        sViewsWithIds.put(R.id.barChartHolderConstraintLayout, 10);
        sViewsWithIds.put(R.id.yAxisRelative, 11);
        sViewsWithIds.put(R.id.labelHolderLinear, 12);
        sViewsWithIds.put(R.id.topYAxisValue, 13);
        sViewsWithIds.put(R.id.middleYAxisValue, 14);
        sViewsWithIds.put(R.id.bottomYAxisValue, 15);
        sViewsWithIds.put(R.id.topLine, 16);
        sViewsWithIds.put(R.id.bottomLine, 17);
        sViewsWithIds.put(R.id.middleLine, 18);
        sViewsWithIds.put(R.id.xAxisLinear, 19);
        sViewsWithIds.put(R.id.mondayText, 20);
        sViewsWithIds.put(R.id.tuesdayText, 21);
        sViewsWithIds.put(R.id.wednesdayText, 22);
        sViewsWithIds.put(R.id.thursdayText, 23);
        sViewsWithIds.put(R.id.fridayText, 24);
        sViewsWithIds.put(R.id.saturdayText, 25);
        sViewsWithIds.put(R.id.sundayText, 26);
        sViewsWithIds.put(R.id.barInfoTextView, 27);
    }
    // views
    private final LinearLayoutCompat mboundView1;
    // 0x80: flag changed, 0x100: full rebind
    private long mDirtyFlags = -1L;

    public WeeklyReportBinding(DataBindingComponent bindingComponent, View root) {
        // The 28 is the size of the bindings array, covering slots 0–27.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private WeeklyReportBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 7
            , (CardView) bindings[0]
            , (ConstraintLayout) bindings[10]
            , (AppCompatTextView) bindings[27]
            , (View) bindings[17]
            , (AppCompatTextView) bindings[15]
            , (FloatValueBinding) bindings[6]
            , (AppCompatTextView) bindings[24]
            , (LinearLayoutCompat) bindings[12]
            , (ConstraintLayout) bindings[9]
            , (View) bindings[18]
            , (AppCompatTextView) bindings[14]
            , (FloatValueBinding) bindings[2]
            , (AppCompatTextView) bindings[20]
            , (FloatValueBinding) bindings[7]
            , (AppCompatTextView) bindings[25]
            , (FloatValueBinding) bindings[8]
            , (AppCompatTextView) bindings[26]
            , (FloatValueBinding) bindings[5]
            , (AppCompatTextView) bindings[23]
            , (View) bindings[16]
            , (AppCompatTextView) bindings[13]
            , (FloatValueBinding) bindings[3]
            , (AppCompatTextView) bindings[21]
            , (FloatValueBinding) bindings[4]
            , (AppCompatTextView) bindings[22]
            , (LinearLayoutCompat) bindings[19]
            , (RelativeLayout) bindings[11]
            );
        this.cardView.setTag(null);
        // Registering each child as contained routes its rebind requests through this binding,
        // whose executeBindings runs them via executeBindingsOn.
        setContainedBinding(this.progressOne);
        // Slot 1 is the row that holds the seven included bars. Its tag is cleared once the field
        // holds it.
        this.mboundView1 = (LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.progressTwo);
        setContainedBinding(this.progressThree);
        setContainedBinding(this.progressFour);
        setContainedBinding(this.progressFive);
        setContainedBinding(this.progressSix);
        setContainedBinding(this.progressSeven);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The order of these checks does not change the result. Any one child with pending work
        // makes the card pending.
        if (progressTwo.hasPendingBindings()) {
            return true;
        }
        if (progressSix.hasPendingBindings()) {
            return true;
        }
        if (progressSeven.hasPendingBindings()) {
            return true;
        }
        if (progressFive.hasPendingBindings()) {
            return true;
        }
        if (progressOne.hasPendingBindings()) {
            return true;
        }
        if (progressThree.hasPendingBindings()) {
            return true;
        }
        if (progressFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The card's flags are replaced with the full-rebind bit, and each child is
                // invalidated as well, so the first pass rebinds all of them.
                mDirtyFlags = 0x100L;
        }
        progressTwo.invalidateAll();
        progressSix.invalidateAll();
        progressSeven.invalidateAll();
        progressFive.invalidateAll();
        progressOne.invalidateAll();
        progressThree.invalidateAll();
        progressFour.invalidateAll();
        // The rebind is requested after the children are invalidated, so the pass it schedules
        // finds all of them dirty.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 159 is the flag's id. Any other id returns false. A null variable throws
        // NullPointerException when unboxed to boolean.
        if (159 == variableId) {
            setFlag((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        boolean flag = false;
        int cardViewVisibility = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a concurrent setFlag sets 0x80
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field flag
        flag = this.mFlag;

        // 0x180 is flag changed (0x80) or full rebind (0x100). For example, after setFlag(true)
        // the flags are 0x80, 0x80 & 0x180 is non-zero, and visibility becomes 0.
        if ((dirtyFlags & 0x180L) != 0) {

            if ((dirtyFlags & 0x180L) != 0) {
                if (flag) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }

            // read flag ? VISIBLE : GONE
            cardViewVisibility = ((flag) ? (0) : (8));
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.cardView.setVisibility(cardViewVisibility);
        }
        // The children run on every pass, whatever the card's own flags are, and each does work
        // only if it has its own pending changes.
        executeBindingsOn(progressTwo);
        executeBindingsOn(progressSix);
        executeBindingsOn(progressSeven);
        executeBindingsOn(progressFive);
        executeBindingsOn(progressOne);
        executeBindingsOn(progressThree);
        executeBindingsOn(progressFour);
    }
    // setters
    @Override
    public void setFlag(boolean flag) {
        this.mFlag = flag;
        synchronized(this) {
            // Only this bit is set, and the next pass recomputes visibility from mFlag.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(159);
        super.requestRebind();
    }
}
