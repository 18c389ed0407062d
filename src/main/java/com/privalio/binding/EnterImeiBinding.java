/*
 * Binds an IMEI entry screen with two included layouts, a next button and a LoadView model. Each
 * setter stores a value, sets a dirty bit, notifies its variable id and requests a rebind.
 * executeBindings turns those bits into work: the loading flag goes to toolbarInclude.setActive,
 * and the submitEnabled field decides whether progressInclude's root is shown. On the first pass
 * it also sets the fixed texts and the click action. Both includes are contained bindings, so
 * invalidation, pending checks and execution reach them through this binding. Tapping next runs
 * IndexedAction.run, which calls onLoad on the current model.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privalio.bike.register.view.LoadView;
import com.privalio.k.listeners.IndexedAction;
import com.privalio.helpers.ViewUtils;
import com.stella.stella.R;

public class EnterImeiBinding extends RegisterBikeImeiBinding implements IndexedAction.IndexedActionCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // Fourteen slots: the root is slot 0, the next button (slot 1) is found by its tag, the
        // includes take slots 2 and 3, and the id-mapped views take slots 4 to 13.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(14);
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"layout_bike_registration_progress", "layout_header_title_subtitle"}, new int[]{2, 3}, new int[]{R.layout.layout_bike_registration_progress, R.layout.layout_header_title_subtitle});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.enterImeiNoScrollView, 4);
        VIEW_ID_MAP.put(R.id.mainContentLinear, 5);
        VIEW_ID_MAP.put(R.id.imeiImageView, 6);
        VIEW_ID_MAP.put(R.id.lottieImageView, 7);
        VIEW_ID_MAP.put(R.id.imeiEditText, 8);
        VIEW_ID_MAP.put(R.id.imeiNoEdtTxtFirst, 9);
        VIEW_ID_MAP.put(R.id.imeiNoEdtTxtSecond, 10);
        VIEW_ID_MAP.put(R.id.imeiNoEdtTxtThird, 11);
        VIEW_ID_MAP.put(R.id.enter_imei_no_next_frame, 12);
        VIEW_ID_MAP.put(R.id.loader, 13);
    }
    /**
     * Bits: 0x4 is set by setSubmitEnabled, 0x8 is tested for submitEnabled, 0x10 is the model,
     * 0x20 is the one-time setup, and 0x40 and 0x80 are marks set inside executeBindings. All bits
     * are set until invalidateAll leaves 0x20.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout3;
    @Nullable
    private final kotlin.jvm.functions.Function0 clickListener;

    public EnterImeiBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14,
                INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    private EnterImeiBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (ProgressBarsBinding) bindings[2]
                , (InfoRowBinding) bindings[3]
                , (AppCompatButton) bindings[1]
                , (FrameLayout) bindings[12]
                , (ScrollView) bindings[4]
                , (LinearLayoutCompat) bindings[8]
                , (AppCompatImageView) bindings[6]
                , (AppCompatEditText) bindings[9]
                , (AppCompatEditText) bindings[10]
                , (AppCompatEditText) bindings[11]
                , (LottieAnimationView) bindings[13]
                , (LottieAnimationView) bindings[7]
                , (ConstraintLayout) bindings[5]
        );
        setContainedBinding(this.toolbarInclude);
        setContainedBinding(this.progressInclude);
        this.nextButton.setTag(null);
        this.rootLayout3 = (ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        setRootTag(root);
        this.clickListener = new IndexedAction(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (progressInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (124 == variableId) {
            setSubmitEnabled((boolean) variable);
        }
        else if (269 == variableId) {
            setImeiModel((LoadView) variable);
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
    public void invalidateAll() {
        synchronized (this) {
            // With only 0x20 set, both the 0x24 and the 0x28 masks match, so a full rebind applies
            // loading, the header visibility and the texts together.
            dirtyFlags = 0x20L;
        }
        toolbarInclude.invalidateAll();
        progressInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public void setSubmitEnabled(boolean SubmitEnabled) {
        // The parameter is stored in mLoading, which executeBindings passes to
        // toolbarInclude.setActive; mSubmitEnabled is not written here.
        this.mLoading = SubmitEnabled;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    public void setImeiModel(@Nullable LoadView ImeiModel) {
        this.mImeiModel = ImeiModel;
        synchronized (this) {
            // executeBindings does not test the model bit; run reads mImeiModel when the button is
            // tapped.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both fields are read after the flags are cleared, so values set during this pass are
        // applied now and again on the pass their bits trigger.
        boolean loading = this.mLoading;
        boolean submitEnabled = this.mSubmitEnabled;
        // Holds the visibility for progressInclude's root: 0 (visible) by default, and 8 only when
        // submitEnabled is true.
        int oprtSubmitEnabledAcknowledged = 0;

        // the header is hidden (GONE) while submitEnabled is set
        if ((dirtyFlags & 0x28L) != 0) {
            if ((dirtyFlags & 0x28L) != 0) {
                // Records the chosen branch in the local copy of the flags: 0x80 for true and 0x40
                // for false.
                dirtyFlags |= submitEnabled ? 0x80L : 0x40L;
            }
            if (submitEnabled) {
                oprtSubmitEnabledAcknowledged = 8;
            }
        }

        // Mask 0x24 matches setSubmitEnabled's bit 0x4 or a full rebind (0x20). For example, flags
        // of 0x4 give 0x4 & 0x24 = 0x4, so setActive(loading) runs, but 0x4 & 0x28 = 0, so the
        // visibility is left alone.
        if ((dirtyFlags & 0x24L) != 0) {
            toolbarInclude.setActive(loading);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The value is applied to the include's root view, so the whole included layout is
            // shown or hidden.
            progressInclude.getRoot().setVisibility(oprtSubmitEnabledAcknowledged);
        }

        // static texts and the click action are bound only once
        if ((dirtyFlags & 0x20L) != 0) {
            progressInclude.setSubtitle(getRoot().getResources().getString(R.string.complete_your_imei_description));
            progressInclude.setTitle(getRoot().getResources().getString(R.string.enter_your_imei_title));
            ViewUtils.setOnClickAction(this.nextButton, clickListener);
        }
        // The includes are flushed last, so the values pushed into them above reach their views in
        // this same pass.
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(progressInclude);
    }

    @Override
    public final kotlin.Unit run(int callbackArg_0) {
        // With a null model the tap does nothing, and the callback index is not read.
        LoadView javaLangObjectNullObjectModel = mImeiModel;
        if (javaLangObjectNullObjectModel != null) {
            javaLangObjectNullObjectModel.onLoad();
        }
        return null;
    }
}
