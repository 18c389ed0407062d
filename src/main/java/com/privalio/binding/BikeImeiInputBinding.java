/*
 * Binds the IMEI entry screen. The setters or setVariable store a hasScan flag, an inRegistration
 * flag and a BikeTypeView, and each one marks a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later copies and clears those bits and updates only the views whose masks match:
 * 0x4 is hasScan, 0x8 the view, 0x10 inRegistration and 0x20 a full refresh. Clicks on the two
 * buttons come back through IndexedClickListener as onClick2 with an index, and go to the
 * BikeTypeView held at that moment. The three included bindings are invalidated, checked and
 * executed together with this one.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.privalio.bike.register.view.BikeTypeView;
import com.privalio.k.listeners.IndexedClickListener;
import com.stella.stella.R;

/**
 * Implements ClickCallback so each IndexedClickListener can report its fixed index back to
 * onClick2.
 */
public class BikeImeiInputBinding extends BaseBikeImeiInputBinding implements IndexedClickListener.ClickCallback {

    private static final IncludedLayouts sIncludes = new IncludedLayouts(11);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Under root tag 0, the progress layout fills slot 3, the header layout slot 4 and the IMEI
        // how-to card slot 10. The constructor casts these same indices, so the two must stay in
        // step.
        sIncludes.setIncludes(0, new String[]{"layout_bike_registration_progress", "layout_header_title_subtitle", "layout_imei_howto"},
                new int[]{3, 4, 10}, new int[]{R.layout.layout_bike_registration_progress, R.layout.layout_header_title_subtitle, R.layout.layout_imei_howto});
        // Slots 5 to 9 are views with an id but no binding expression. Together with slots 0 to 4
        // and 10 they fill the 11-slot array passed to mapBindings.
        sViewsWithIds.put(R.id.imeiImageView, 5);
        sViewsWithIds.put(R.id.lottieImageView, 6);
        sViewsWithIds.put(R.id.scan_bike_frame_bottom_linear, 7);
        sViewsWithIds.put(R.id.loader, 8);
        sViewsWithIds.put(R.id.descriptionText, 9);
    }
    // views
    private final ConstraintLayout rootLayout;

    // listeners
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20 before
     * any binding pass runs. Every read and write of it is guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;
    public BikeImeiInputBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated views and fills an 11-slot array: the root at 0, the two
        // bound buttons at 1 and 2, the included layouts at 3, 4 and 10, and the id-only views at
        // 5 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BikeImeiInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (ProgressBarsBinding) bindings[3]
                , (InfoRowBinding) bindings[4]
                , (AppCompatImageView) bindings[5]
                , (AppCompatButton) bindings[2]
                , (LottieAnimationView) bindings[8]
                , (LottieAnimationView) bindings[6]
                , (LinearLayoutCompat) bindings[7]
                , (AppCompatButton) bindings[1]
                , (AppCompatTextView) bindings[9]
                , (ImeiHowtoBinding) bindings[10]
        );
        // Clears the binding tag on each view that mapBindings located by its tag.
        this.nextButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.manualButton.setTag(null);
        // Attaches each included binding to this one, so a rebind request from a child is routed
        // through this binding.
        setContainedBinding(progressBars);
        setContainedBinding(infoRow);
        setContainedBinding(componentImeiHowto);
        setRootTag(root);

        // listeners
        mCallback2 = new IndexedClickListener(this, 1);
        mCallback1 = new IndexedClickListener(this, 2);
        // Schedules the first pass with every branch enabled, so texts, listeners and visibility
        // are applied even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding's own flags are read under the lock, and then each included binding is asked
        // in turn. Pending work in any of them makes the result true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (progressBars.hasPendingBindings()) {
            return true;
        }
        if (infoRow.hasPendingBindings()) {
            return true;
        }
        return componentImeiHowto.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The ids match those each setter passes to notifyPropertyChanged. An unknown id returns
        // false so the caller can tell the variable is not handled here. A null passed for a
        // boolean id fails when it is unboxed.
        if (115 == variableId) {
            setHasScan((boolean) variable);
        }
        else if (1 == variableId) {
            setInRegistration((boolean) variable);
        }
        else if (269 == variableId) {
            setFragment((BikeTypeView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment rather than an OR, so pending bits are replaced by 0x20. Every
            // mask in executeBindings contains 0x20, so each branch still runs.
            mDirtyFlags = 32;
        }
        progressBars.invalidateAll();
        infoRow.invalidateAll();
        componentImeiHowto.invalidateAll();
        requestRebind();
    }

    @Override
    public void setHasScan(boolean HasScan) {
        // The field is written before the bit is set, so the next pass, which reads the field,
        // sees the new value. requestRebind only schedules work, so several setters in a row lead
        // to one pass.
        this.hasScan = HasScan;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    public void setInRegistration(boolean inRegistration) {
        this.inRegistration = inRegistration;
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setFragment(BikeTypeView fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // No mask in executeBindings tests 0x8, because the view model is read only at click
            // time. The bit still makes hasPendingBindings return true until the next pass.
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    /**
     * Index 1 (manualButton) calls showRetry and index 2 (nextButton) calls showNoBikes. Any other
     * index does nothing.
     */
    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment != null
                boolean viewModelJavaLangObjectNull = false;
                // fragment
                BikeTypeView fragment = this.fragment;

                // The field is read once into a local, so a concurrent setFragment cannot turn it
                // null between the check and the call. A null view model makes the click do
                // nothing.
                viewModelJavaLangObjectNull = (fragment) != (null);
                if (viewModelJavaLangObjectNull) {


                    fragment.showRetry();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                BikeTypeView fragment = this.fragment;
                // fragment != null
                boolean viewModelJavaLangObjectNull = (fragment) != (null);


                if (viewModelJavaLangObjectNull) {


                    fragment.showNoBikes();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared in one locked step. A setter that runs during this
            // pass sets fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelEnterManuallyViewVisibleViewGone = 0;
        boolean viewModelEnterManually = false;
        String viewModelEnterManuallyScanFrameNoInputManuallyGeneralBtnNext = null;
        boolean inRegistration = false;

        // Both fields are read once here, so every branch below works on the same snapshot.
        viewModelEnterManually = hasScan;
        inRegistration = this.inRegistration;

        // 0x24 is the hasScan bit (0x4) or the full-refresh bit (0x20). For example, after
        // only setHasScan the flags are 0x4, and 0x4 & 0x24 is non-zero.
        if ((dirtyFlags & 0x24L) != 0) {
            if ((dirtyFlags & 0x24L) != 0) {
                // With hasScan true, nextButton gets the scan_frame_no_input_manually text and
                // manualButton is shown. With false, nextButton gets general_btn_next and
                // manualButton goes GONE, taking no layout space.
                if (viewModelEnterManually) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }
            // read hasScan ? @string/scan_frame_no_input_manually : @string/general_btn_next
            viewModelEnterManuallyScanFrameNoInputManuallyGeneralBtnNext = this.nextButton.getResources().getString((viewModelEnterManually) ? (R.string.scan_frame_no_input_manually) : (R.string.general_btn_next));
            // read hasScan ? View.VISIBLE : View.GONE
            viewModelEnterManuallyViewVisibleViewGone = ((viewModelEnterManually) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // 0x30 is the inRegistration bit (0x10) or the full-refresh bit. For example,
        // setInRegistration alone leaves 0x10, and 0x10 & 0x30 is 0x10, so the progress bars are
        // updated while the 0x24 and 0x20 branches are skipped.
        if ((dirtyFlags & 0x30L) != 0) {
            this.progressBars.setLoading(inRegistration);
        }
        // This runs only on a full refresh, because the header texts come from fixed string
        // resources and the listeners never change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.infoRow.setSubtitle(getRoot().getResources().getString(R.string.complete_your_imei_description));
            this.infoRow.setValue(getRoot().getResources().getString(R.string.enter_your_imei_title));
            this.nextButton.setOnClickListener(mCallback1);
            this.manualButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.nextButton, viewModelEnterManuallyScanFrameNoInputManuallyGeneralBtnNext);
            this.manualButton.setVisibility(viewModelEnterManuallyViewVisibleViewGone);
        }
        // The children run after their values were pushed in above, so they apply those values in
        // this same pass.
        executeBindingsOn(this.progressBars);
        executeBindingsOn(this.infoRow);
        executeBindingsOn(this.componentImeiHowto);
    }
}
