/*
 * Binds a web page screen whose progress bar is shown while a loading flag is true and removed
 * otherwise. setLoading sets bit 2 and requests a rebind, while setUrl only stores the URL without
 * marking, notifying or rebinding. executeBindings clears the bits and updates the progress bar's
 * visibility when the loading bit or the full-refresh bit 0x8 is set.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.customviews.CompatWebView;
import com.stella.stella.R;

public class WebPageBinding extends SubsWebViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // The web view is found by id in slot 2; slot 1 holds the progress bar and slot 0 the root
        // layout.
        VIEWS_WITH_IDS.put(R.id.webView, 2);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public WebPageBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] viewGroups) {
        super(bindingComponent, root, 0
                , (ContentLoadingProgressBar) viewGroups[1]
                , (CompatWebView) viewGroups[2]
        );
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) viewGroups[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.setRootTag(root);
        // Sets dirtyFlags to 0x8, so the first pass applies the current loading state to the
        // progress bar.
        this.invalidateAll();
    }

    @Override
    public void setLoading(boolean loading) {
        mLoading = loading;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    @Override
    public void setUrl(@Nullable String url) {
        // Stores the value only; no dirty bit, notification or rebind request follows, so a URL
        // change alone does not start executeBindings.
        mUrl = url;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (152 == variableId) {
            // A null passed for id 152 fails the boolean unboxing cast with a
            // NullPointerException.
            setLoading((boolean) variable);
        }
        else if (282 == variableId) {
            setUrl((String) variable);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean loading = mLoading;
        int contentLoadingProgressBarVISIBLEContentLoadingProgressBarGONE = 0;

        // 0xa is loading bit 2 or full-refresh bit 8; for example, setLoading(false) sets bit 2
        // and the bar becomes GONE, which frees its space, rather than INVISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {

            contentLoadingProgressBarVISIBLEContentLoadingProgressBarGONE = loading ? View.VISIBLE : View.GONE;

            if ((dirtyFlags & 0xaL) != 0) {
                if (loading) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.progressBar.setVisibility(contentLoadingProgressBarVISIBLEContentLoadingProgressBarGONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings here, so only this binding's own bits count as
            // pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
