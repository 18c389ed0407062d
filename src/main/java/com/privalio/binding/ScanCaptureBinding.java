/*
 * Binds a camera capture screen. showPreview flips two groups of views between VISIBLE and GONE,
 * flashEnabled shows or hides the flash indicator, and an UploadView is handed to an included
 * header binding and receives clicks from three controls. Each setter stores its value, marks a
 * bit in mDirtyFlags (0x2 showPreview, 0x4 viewModel, 0x8 flashEnabled, 0x10 full refresh) and
 * requests a rebind. executeBindings takes and clears those bits, computes the visibilities,
 * applies only the matching updates, and then runs the header binding.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.view.UploadView;
import com.privalio.k.listeners.IndexedClickListener;
import com.stella.stella.R;

public class ScanCaptureBinding extends BaseScanCaptureBinding implements IndexedClickListener.ClickCallback {

    private static final IncludedLayouts sIncludes = new IncludedLayouts(12);
    /**
     * Null because there are no id-only views: slots 0 to 10 hold tagged views and slot 11 holds
     * the included header.
     */
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // The header layout fills slot 11, the last of the 12 slots, and the constructor casts
        // that same slot to FrameHeaderBinding.
        sIncludes.setIncludes(0, new String[]{"layout_header_capture"},
                new int[]{11}, new int[]{R.layout.layout_header_capture});
    }
    // views
    private final RelativeLayout rootLayout;
    private final FrameLayout leftButtonContainer;
    private final FrameLayout rightButtonContainer;
    private final AppCompatTextView statusText;

    // listeners
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback8;

    private long mDirtyFlags = -1L;
    public ScanCaptureBinding(DataBindingComponent bindingComponent, View root) {
        // The root sits in slot 0, the left and right button containers in 3 and 7, the status
        // text in 8 and the header in 11. The other slots go to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ScanCaptureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (AppCompatImageView) bindings[6]
                , (AppCompatTextView) bindings[5]
                , (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[4]
                , (FrameHeaderBinding) bindings[11]
                , (AppCompatImageView) bindings[2]
                , (ContentLoadingProgressBar) bindings[10]
                , (PreviewView) bindings[1]
        );
        this.centerButton.setTag(null);
        this.hintText.setTag(null);
        this.flashIcon.setTag(null);
        this.galleryIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftButtonContainer = (FrameLayout) bindings[3];
        this.leftButtonContainer.setTag(null);
        this.rightButtonContainer = (FrameLayout) bindings[7];
        this.rightButtonContainer.setTag(null);
        this.statusText = (AppCompatTextView) bindings[8];
        this.statusText.setTag(null);
        this.statusIcon.setTag(null);
        this.flashIndicator.setTag(null);
        this.previewView.setTag(null);
        setContainedBinding(headerBinding);
        setRootTag(root);

        // listeners
        mCallback7 = new IndexedClickListener(this, 1);
        mCallback6 = new IndexedClickListener(this, 2);
        mCallback8 = new IndexedClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding's own flags are checked first under the lock, then the header binding.
        // Pending work in either one counts.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x10. Every mask in executeBindings contains 0x10, so
            // every view is refreshed.
            mDirtyFlags = 16;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setFlashEnabled(Boolean flashEnabled) {
        this.flashEnabled = flashEnabled;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }

    @Override
    public void setShowPreview(boolean showPreview) {
        this.showPreview = showPreview;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(198);
        super.requestRebind();
    }

    @Override
    public void setViewModel(UploadView viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 is matched by mask 0x14, so the new view model is pushed into the header
            // binding on the next pass.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        // Index 1 calls showProgress, 2 calls hideProgress and 3 calls hideUploadProgress on the
        // view model held at click time. If no view model is set, the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                UploadView viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.showProgress();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                UploadView viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.hideProgress();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                UploadView viewModel = this.viewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.hideUploadProgress();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 167 is cast to Boolean, so null is still allowed. Id 198 is unboxed and fails on
        // null. Any id not listed returns false.
        if (167 == variableId) {
            setFlashEnabled((Boolean) variable);
        }
        else if (198 == variableId) {
            setShowPreview((boolean) variable);
        }
        else if (269 == variableId) {
            setViewModel((UploadView) variable);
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showPreview = false;
        // The fields are copied into locals once, so the rest of the pass works on one consistent
        // snapshot.
        UploadView viewModel = this.viewModel;
        int showPreviewViewVisibleViewGone = 0;
        Boolean flashEnabled = this.flashEnabled;
        int showPreviewViewGoneViewVisible = 0;
        int flashEnabledViewVisibleViewGone = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxFlashEnabled = false;

        showPreview = this.showPreview;

        // 0x12 is showPreview (0x2) or a full refresh (0x10).
        if ((dirtyFlags & 0x12L) != 0) {
            if (showPreview) {
                dirtyFlags |= 0x40L;
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x20L;
                dirtyFlags |= 0x200L;
            }
        }

        // The two computed values are always opposite: showPreview true gives VISIBLE and GONE,
        // and false gives GONE and VISIBLE. This way one group of views always replaces the other.
        if ((dirtyFlags & 0x12L) != 0) {
            // read showPreview ? View.VISIBLE : View.GONE
            showPreviewViewVisibleViewGone = ((showPreview) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read showPreview ? View.GONE : View.VISIBLE
            showPreviewViewGoneViewVisible = ((showPreview) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // read safeUnbox(flashEnabled)
            androidxDatabindingViewDataBindingSafeUnboxFlashEnabled = ViewDataBinding.safeUnbox(flashEnabled);
        }
        // 0x18 is flashEnabled (0x8) or a full refresh. For example, setFlashEnabled(true) alone
        // leaves 0x8: the flash indicator becomes VISIBLE while the 0x12 group is left as it was.
        if ((dirtyFlags & 0x18L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxFlashEnabled) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            // read safeUnbox(flashEnabled) ? View.VISIBLE : View.GONE
            flashEnabledViewVisibleViewGone = ((androidxDatabindingViewDataBindingSafeUnboxFlashEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // With showPreview true, the hint text, status text and status icon are shown, and the
        // flash icon, gallery icon and preview view are hidden. With false, the two groups swap.
        if ((dirtyFlags & 0x12L) != 0) {
            this.hintText.setVisibility(showPreviewViewVisibleViewGone);
            this.flashIcon.setVisibility(showPreviewViewGoneViewVisible);
            this.galleryIcon.setVisibility(showPreviewViewGoneViewVisible);
            this.statusText.setVisibility(showPreviewViewVisibleViewGone);
            this.statusIcon.setVisibility(showPreviewViewVisibleViewGone);
            this.previewView.setVisibility(showPreviewViewGoneViewVisible);
        }
        // Listeners are set only on a full refresh, since they never change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.centerButton.setOnClickListener(mCallback6);
            this.leftButtonContainer.setOnClickListener(mCallback7);
            this.rightButtonContainer.setOnClickListener(mCallback8);
        }
        // 0x14 is viewModel or a full refresh. The header gets the same view model that onClick2
        // uses.
        if ((dirtyFlags & 0x14L) != 0) {
            this.headerBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.flashIndicator.setVisibility(flashEnabledViewVisibleViewGone);
        }
        // Runs last, so the header applies the view model set just above within this same pass.
        executeBindingsOn(this.headerBinding);
    }

}
