/*
 * Turns four bound values into the week header's view state. Each setter stores its value, sets a
 * dirty bit and requests a rebind, and executeBindings applies only the parts whose bits are set.
 * Bit 0x1 is expanded, 0x2 the title, 0x4 the click listener, 0x8 the week and 0x10 everything.
 * headerCard gets mCallback2, an action built on this binding, and run passes the action to the
 * listener. The dirty word is read or written only under the lock on this binding.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.dashboard.callbacks.WeekClickListener;
import com.privalio.statistics.model.WeekPickerModel;
import com.privalio.k.listeners.IndexedAction;
import com.privalio.helpers.ViewUtils;
import com.stella.stella.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class WeekHeaderBindingImpl extends WeekHeaderBinding implements IndexedAction.IndexedActionCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions take slots 4 and 5; slots 0 to 3 come from
     * the bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bikeAvatareCircleOverlayView, 4);
        sViewsWithIds.put(R.id.bikeAvatareOverlayView, 5);
    }
    /**
     * Built once with index 1 and attached to headerCard only on a full bind.
     */
    @Nullable
    private final Function0 mCallback2;

    public WeekHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size, covering slots 0 to 5, and it must reach the highest index cast in
        // the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WeekHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must follow WeekHeaderBinding's constructor. The two AppCompatTextViews
        // at slots 2 and 1 would compile in either order, so a swap would not be caught.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (FrameLayout) bindings[3]
            , (CardView) bindings[0]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        // Clears each bound view's layout tag once mapBindings has found it.
        this.expandedFrame.setTag(null);
        this.headerCard.setTag(null);
        this.titleText.setTag(null);
        this.weekText.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view.
        this.setRootTag(root);
        // Created before invalidateAll so that the first pass can attach it.
        this.mCallback2 = new IndexedAction(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings tests 0x10, so this one bit makes the next pass
                // set all the views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change waits for executeBindings; there are no included bindings to
            // ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            // Done under the lock so the OR cannot interleave with the read-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(154);
        // Schedules rather than runs executeBindings, so several setter calls in a row give one
        // pass.
        super.requestRebind();
    }
    @Override
    public void setWeek(@Nullable WeekPickerModel Week) {
        this.mWeek = Week;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(274);
        super.requestRebind();
    }
    @Override
    public void setHealth(@Nullable WeekClickListener Health) {
        this.mHealth = Health;
        synchronized(this) {
            // No mask in executeBindings tests 0x4. run reads mHealth at tap time, so a new
            // listener works without a rebind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(273);
        super.requestRebind();
    }

    @Override
    public final Unit run(int sourceId ) {
        // A single read into a local means the null check and the call use the same listener; with
        // none set, a tap does nothing.
        WeekClickListener health = mHealth;
        boolean healthJavaLangObjectNull = false;
        // health != null
        healthJavaLangObjectNull = (health) != (null);
        if (healthJavaLangObjectNull) {

            health.onWeekClick();
        }
        return null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Routes by the ids the setters send to notifyPropertyChanged. A wrong type throws
        // ClassCastException, null for 154 throws NullPointerException on unboxing, and unknown
        // ids return false.
        if (154 == variableId) {
            setExpanded((boolean) variable);
        }
        else if (274 == variableId) {
            setWeek((WeekPickerModel) variable);
        }
        else if (269 == variableId) {
            setHealth((WeekClickListener) variable);
        }
        else if (273 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the snapshot and clears the word together, so a setter that runs during this
            // pass leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean Expanded = mExpanded;
        String Title = mTitle;
        WeekPickerModel Week = mWeek;
        int ExpandedViewVISIBLEViewINVISIBLE = 0;

        // For example, setTitle alone gives 0x2 & 0x11 = 0, so expandedFrame keeps its visibility.
        if ((dirtyFlags & 0x11L) != 0) {

                if ((dirtyFlags & 0x11L) != 0) {
                    if(Expanded) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // The collapsed state uses INVISIBLE rather than GONE, so expandedFrame still
                // takes its space in the layout.
                ExpandedViewVISIBLEViewINVISIBLE = ((Expanded) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        String androidxCoreContentContextWeekTextGetResourcesGetStringWeekNoWeekGetWeekCount = null;
        int WeekGetWeekCount = 0;

        if ((dirtyFlags & 0x18L) != 0) {

                // With no week set, the count stays 0 and the text shows the week_no string
                // formatted with 0.
                if (Week != null) {
                        WeekGetWeekCount = Week.getWeekCount();
                }

                        // Formats the count into the week_no resource through weekText's
                        // resources; for example, a count of 3 is passed as Integer 3.
                        androidxCoreContentContextWeekTextGetResourcesGetStringWeekNoWeekGetWeekCount = weekText.getResources().getString(R.string.week_no, Integer.valueOf(WeekGetWeekCount));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.weekText, androidxCoreContentContextWeekTextGetResourcesGetStringWeekNoWeekGetWeekCount);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.expandedFrame.setVisibility(ExpandedViewVISIBLEViewINVISIBLE);
        }
        // Only a full bind attaches the action; later setter calls never reattach it.
        if ((dirtyFlags & 0x10L) != 0) {

            ViewUtils.setOnClickAction(this.headerCard, mCallback2);
        }
        // The title is passed straight through to titleText, null included.
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, Title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
