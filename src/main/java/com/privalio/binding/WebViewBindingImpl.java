/*
 * Binds a web content screen with a progress bar, an image, a retry button and a web view found by
 * id. Three values come in through setters or setVariable: loading, enabled and a ContentView.
 * Each setter stores its value, sets a dirty bit and requests a rebind. executeBindings maps
 * enabled to the progress bar's visibility and loading to the retry button's, and attaches the
 * click listeners on a full rebind. The ContentView is read only when the image or the retry
 * button is clicked.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class WebViewBindingImpl extends ActivityCenterWebviewBinding implements com.privalio.k.listeners.IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the web view is found by id; the other views sit at slots 0 to 3 and are located by
        // their binding tags, which the constructor clears.
        sViewsWithIds.put(com.stella.stella.R.id.webView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback41;
    private final android.view.View.OnClickListener mCallback40;
    /**
     * Bits: 0x2 loading, 0x4 view model, 0x8 enabled, 0x10 full rebind; every bit stays set until
     * invalidateAll leaves only 0x10.
     */
    private long mDirtyFlags = -1L;

    public WebViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (com.privalio.customviews.CompatWebView) bindings[4]
            );
        this.progressBar.setTag(null);
        this.imageView.setTag(null);
        this.retryButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new com.privalio.k.listeners.IndexedClickListener(this, 2);
        // This listener carries index 1 and mCallback41 carries index 2; onClick2 switches on that
        // index, and executeBindings puts index 1 on the image and index 2 on the retry button.
        mCallback40 = new com.privalio.k.listeners.IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    @Override
    public void setEnabled(boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.privalio.activitycenter.listener.ContentView ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Property id 269 is the one setVariable maps to the view model; only bit 0x4 is set, and
        // no binding step reads it.
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    @Override
    public final void onClick2(int callbackArg_0, android.view.View callbackArg_1) {
        switch(callbackArg_0) {
            // Case 1 comes from the image and calls showLoading; case 2 comes from the retry
            // button and calls hideLoading. Both do nothing while no view model is set.
            case 1 : {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                com.privalio.activitycenter.listener.ContentView viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showLoading();
                }
                break;
            }
            case 2 : {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull_1 = false;
                com.privalio.activitycenter.listener.ContentView viewModel_1 = mViewModel;

                viewModelJavaLangObjectNull_1 = (viewModel_1) != (null);
                if (viewModelJavaLangObjectNull_1) {
                    viewModel_1.hideLoading();
                }
                break;
            }
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than 106, 146 and 269. The boolean casts unbox, so a null
        // value for 106 or 146 throws a NullPointerException.
        boolean variableSet = true;
        if (106 == variableId) {
            setLoading((boolean) variable);
        }
        else if (146 == variableId) {
            setEnabled((boolean) variable);
        }
        else if (269 == variableId) {
            setViewModel((com.privalio.activitycenter.listener.ContentView) variable);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/expression values
        boolean enabled = mEnabled;
        boolean loading = mLoading;
        // other state values
        boolean androidDatabindingInflateStubEnabled = false;
        int androidDatabindingInflateStubEnabledViewVISIBLEViewGONE = 0;
        boolean androidDatabindingInflateStubLoadingBooleanTrue = false;
        int androidDatabindingInflateStubLoadingViewVISIBLEViewGONE = 0;

        // 0x12 means a loading change or a full rebind. Example: setLoading(true) leaves flags at
        // 0x2; 0x2 & 0x12 is nonzero, so the retry button becomes VISIBLE, while setLoading(false)
        // makes it GONE.
        if ((dirtyFlags & 0x12L) != 0) {
                androidDatabindingInflateStubLoadingBooleanTrue = (loading) == (true);
            if((dirtyFlags & 0x12L) != 0) {
                if(androidDatabindingInflateStubLoadingBooleanTrue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x12L) != 0) {
                    androidDatabindingInflateStubLoadingViewVISIBLEViewGONE = ((androidDatabindingInflateStubLoadingBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // 0x18 means an enabled change or a full rebind, and decides the progress bar's
        // visibility: VISIBLE when enabled is true, GONE otherwise. A loading change alone, 0x2,
        // leaves the progress bar as it was.
        if ((dirtyFlags & 0x18L) != 0) {
                androidDatabindingInflateStubEnabled = (enabled) == (true);
            if((dirtyFlags & 0x18L) != 0) {
                if(androidDatabindingInflateStubEnabled) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                    androidDatabindingInflateStubEnabledViewVISIBLEViewGONE = ((androidDatabindingInflateStubEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.progressBar.setVisibility(androidDatabindingInflateStubEnabledViewVISIBLEViewGONE);
        }
        // The listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.imageView.setOnClickListener(mCallback40);
            this.retryButton.setOnClickListener(mCallback41);
        }
        // A GONE retry button keeps its listener, so it responds again as soon as a loading change
        // makes it VISIBLE.
        if ((dirtyFlags & 0x12L) != 0) {
            this.retryButton.setVisibility(androidDatabindingInflateStubLoadingViewVISIBLEViewGONE);
        }
    }
}
