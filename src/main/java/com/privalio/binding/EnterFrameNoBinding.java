/*
 * Binds a frame-number entry screen with two included layouts, a submit button and a RefreshView
 * model. Two inputs drive it: inputEnabled, which goes to toolbarInclude.setActive, and the model,
 * which is invoked when the submit button is tapped. Each setter stores its value, sets its dirty
 * bit, notifies its variable id and requests a rebind. executeBindings then pushes only the
 * changed values, sets the fixed texts and the click action on the first pass, and finally runs
 * both includes' pending bindings. The click action is an IndexedAction whose run method forwards
 * to the model.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privalio.bike.register.view.RefreshView;
import com.privalio.k.listeners.IndexedAction;
import com.privalio.helpers.ViewUtils;
import com.stella.stella.R;

public class EnterFrameNoBinding extends FrameInputBinding implements IndexedAction.IndexedActionCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // Ten slots: the root at slot 0 includes two layouts placed in slots 2 and 3, the id map
        // covers slots 4 to 9, and slot 1 (the submit button) is found by its tag.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(10);
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"layout_bike_registration_progress", "layout_header_title_subtitle"}, new int[]{2, 3}, new int[]{R.layout.layout_bike_registration_progress, R.layout.layout_header_title_subtitle});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.enterFrameNoScrollView, 4);
        VIEW_ID_MAP.put(R.id.mainContentLinear, 5);
        VIEW_ID_MAP.put(R.id.locationImage, 6);
        VIEW_ID_MAP.put(R.id.frameNoEdtTxt, 7);
        VIEW_ID_MAP.put(R.id.enter_frame_no_next_frame, 8);
        VIEW_ID_MAP.put(R.id.loader, 9);
    }
    /**
     * Bits: 0x4 is the model, 0x8 is inputEnabled and 0x10 is the one-time setup. All bits are set
     * until invalidateAll reduces them to 0x10.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout2;
    @Nullable
    private final kotlin.jvm.functions.Function0 clickListener;

    public EnterFrameNoBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10,
                INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    private EnterFrameNoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (ProgressBarsBinding) bindings[2]
                , (InfoRowBinding) bindings[3]
                , (AppCompatButton) bindings[1]
                , (FrameLayout) bindings[8]
                , (ScrollView) bindings[4]
                , (AppCompatEditText) bindings[7]
                , (LottieAnimationView) bindings[9]
                , (AppCompatImageView) bindings[6]
                , (ConstraintLayout) bindings[5]
        );
        setContainedBinding(this.toolbarInclude);
        setContainedBinding(this.progressInclude);
        this.submitButton.setTag(null);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);
        // Index 1 is passed back to run, which does not read it.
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
        if (1 == variableId) {
            // The cast unboxes, so for id 1 the variable must be a non-null Boolean.
            setInputEnabled((boolean) variable);
        }
        else if (269 == variableId) {
            setFrameModel((RefreshView) variable);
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
            // Setting only 0x10 still makes executeBindings apply inputEnabled, because its mask
            // 0x18 includes 0x10.
            dirtyFlags = 0x10L;
        }
        toolbarInclude.invalidateAll();
        progressInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public void setInputEnabled(boolean InputEnabled) {
        this.mInputEnabled = InputEnabled;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setFrameModel(@Nullable RefreshView Model) {
        this.mFrameModel = Model;
        synchronized (this) {
            // executeBindings does not test the model bit; run reads mFrameModel at tap time.
            dirtyFlags |= 0x4L;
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
        // Read after the flags are cleared, so a value set during this pass is applied now and
        // again on the next pass that its own bit triggers.
        boolean inputEnabled = this.mInputEnabled;

        // Mask 0x18 matches an inputEnabled change (0x8) or a full rebind (0x10). For example,
        // after setInputEnabled(true) alone the flags are 0x8, and 0x8 & 0x18 = 0x8, so
        // setActive(true) runs while the texts are left alone.
        if ((dirtyFlags & 0x18L) != 0) {
            toolbarInclude.setActive(inputEnabled);
        }

        // static texts and the click action are bound only once
        if ((dirtyFlags & 0x10L) != 0) {
            progressInclude.setSubtitle(getRoot().getResources().getString(R.string.enter_frame_no_description));
            progressInclude.setTitle(getRoot().getResources().getString(R.string.enter_frame_no_title));
            ViewUtils.setOnClickAction(this.submitButton, clickListener);
        }
        // Both includes are flushed after this binding has pushed values into them, so setActive
        // and the texts reach their views in the same pass.
        executeBindingsOn(toolbarInclude);
        executeBindingsOn(progressInclude);
    }

    @Override
    public final kotlin.Unit run(int callbackArg_0) {
        // With a null model the tap does nothing.
        RefreshView javaLangObjectNullObjectModel = mFrameModel;
        if (javaLangObjectNullObjectModel != null) {
            javaLangObjectNullObjectModel.onRefresh();
        }
        return null;
    }
}
