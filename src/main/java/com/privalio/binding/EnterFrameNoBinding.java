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
import com.privalio.helpers.ViewExtensionsKt;
import com.stella.stella.R;

/**
 * Binds the frame-number entry step: two included layouts, a submit button whose action goes to
 * the RefreshView model, and an input-enabled flag handed to toolbarInclude.
 */
public class EnterFrameNoBinding extends FrameInputBinding implements IndexedAction.IndexedActionCallback {

    @Nullable
    private static final ViewDataBinding.i_2 INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDED_LAYOUTS = new ViewDataBinding.i_2(10);
        // Both includes hang off root slot 0 at indices 2 and 3. VIEW_ID_MAP fills 4 to 9, so the
        // count of 10 below is the highest index plus one.
        INCLUDED_LAYOUTS.a(0, new String[]{"layout_bike_registration_progress", "layout_header_title_subtitle"}, new int[]{2, 3}, new int[]{R.layout.layout_bike_registration_progress, R.layout.layout_header_title_subtitle});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.enterFrameNoScrollView, 4);
        VIEW_ID_MAP.put(R.id.mainContentLinear, 5);
        VIEW_ID_MAP.put(R.id.locationImage, 6);
        VIEW_ID_MAP.put(R.id.frameNoEdtTxt, 7);
        VIEW_ID_MAP.put(R.id.enter_frame_no_next_frame, 8);
        VIEW_ID_MAP.put(R.id.loader, 9);
    }
    /**
     * All bits set until the constructor's x() call replaces them with the full-bind bit.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout2;
    @Nullable
    private final kotlin.c0.b.a clickListener;

    public EnterFrameNoBinding(@Nullable androidx.databinding.e_2 bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.A(bindingComponent, view, 10,
                INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    private EnterFrameNoBinding(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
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
        G(this.toolbarInclude);
        G(this.progressInclude);
        this.submitButton.setTag(null);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        H(root);
        // 1 is the only action index, and run() does not branch on it.
        this.clickListener = new IndexedAction(this, 1);
        x();
    }

    @Override
    public boolean v() {
        // Pending if this binding or either include still has work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.v()) {
            return true;
        }
        if (progressInclude.v()) {
            return true;
        }
        return false;
    }

    @Override
    public void x() {
        synchronized (this) {
            // 0x10 is the full-bind bit. l() tests it alone for the static texts, and together
            // with 0x8 for the input flag.
            dirtyFlags = 0x10L;
        }
        toolbarInclude.x();
        progressInclude.x();
        D();
    }

    @Override
    public void setInputEnabled(boolean InputEnabled) {
        this.inputEnabled = InputEnabled;
        synchronized (this) {
            // Bit 0x8 makes the next l() call setActive again.
            dirtyFlags |= 0x8L;
        }
        e(1);
        super.D();
    }

    @Override
    public void setFrameModel(@Nullable RefreshView Model) {
        this.frameModel = Model;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        e(269);
        super.D();
    }

    @Override
    protected void l() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so changes made while binding are kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean inputEnabled = this.inputEnabled;

        // Mask 0x18 = 0x10 | 0x8. It is hit on the first bind or after setInputEnabled.
        if ((dirtyFlags & 0x18L) != 0) {
            toolbarInclude.setActive(inputEnabled);
        }

        // static texts and the click action are bound only once
        if ((dirtyFlags & 0x10L) != 0) {
            progressInclude.setDescription(u().getResources().getString(R.string.enter_frame_no_description));
            progressInclude.setTitle(u().getResources().getString(R.string.enter_frame_no_title));
            ViewExtensionsKt.setOnClickAction(this.submitButton, clickListener);
        }
        n(toolbarInclude);
        n(progressInclude);
    }

    @Override
    public final kotlin.v run(int callbackArg_0) {
        // With no model set, the click is ignored; the return value is always null.
        RefreshView javaLangObjectNullObjectModel = frameModel;
        if (javaLangObjectNullObjectModel != null) {
            javaLangObjectNullObjectModel.onNextClick();
        }
        return null;
    }
}
