/*
 * Binds the main screen: a ConstraintLayout root, a LinearLayout that includes the
 * layout_floater_card layout as toolbarInclude, two fragment containers, a progress bar and a
 * bottom navigation view. Full invalidation is bit 0x4, and it is propagated to the included
 * binding. Pending work is reported if either this binding or the include has any. On a full pass,
 * executeBindings fills the include's three labels from string resources and then runs the
 * include's own bindings. The single variable, Loading, arrives through setVariable with id 155
 * and is stored by setLoading.
 */
package com.privalio.binding;

import androidx.annotation.Nullable;

import com.stella.stella.R;

public class MainActivityBindingImpl extends MainNavBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The LinearLayout at slot 1 includes layout_floater_card, bound at slot 2 as toolbarInclude.
        // container, progressBar, level_container and navigation are id-only views at slots 3 to
        // 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
                new String[]{"layout_floater_card"},
                new int[]{2},
                new int[]{R.layout.layout_floater_card});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.level_container, 5);
        sViewsWithIds.put(R.id.navigation, 6);
    }

    private long mDirtyFlags = -1L;

    public MainActivityBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Seven slots: 0 root, 1 LinearLayout, 2 included binding, 3 to 6 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // One local field is reserved. The views go to the superclass in its parameter order:
        // container (3), level_container (5), root (0), navigation (6), progressBar (4), include
        // (2), LinearLayout (1).
        super(bindingComponent, root, 1
                , (androidx.fragment.app.FragmentContainerView) bindings[3]
                , (androidx.fragment.app.FragmentContainerView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[6]
                , (androidx.core.widget.ContentLoadingProgressBar) bindings[4]
                , (ActionBarBinding) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
        );
        this.rootLayout.setTag(null);
        // Registers this binding as the include's container, so the include's rebind requests are
        // routed through this binding.
        setContainedBinding(this.toolbarInclude);
        this.loadingBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks a full invalidation; executeBindings checks it before setting the
            // include's labels.
            mDirtyFlags = 0x4L;
        }
        // Marks the include dirty as well, so that executeBindingsOn below has work to do.
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include's pending state counts as this binding's, so a caller sees outstanding work
        // in either one.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLoading(@androidx.annotation.Nullable java.lang.Boolean Loading) {
        this.mLoading = Loading;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 155 is the only accepted id; any other id leaves the variable untouched and returns
        // false.
        if (155 == variableId) {
            setLoading((java.lang.Boolean) variable);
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
        if ((dirtyFlags & 0x4L) != 0) {
            // The labels come from fixed string resources, so they are set only on a full
            // invalidation and not on every pass.
            this.toolbarInclude.setPrimaryLabel(getRoot().getResources().getString(R.string.ride_in_progress_floatr_body));
            this.toolbarInclude.setSecondaryLabel(getRoot().getResources().getString(R.string.ride_in_progress_dismiss));
            this.toolbarInclude.setStatusText(getRoot().getResources().getString(R.string.ride_in_progress_floatr_title));
        }
        // Runs the include's bindings after its labels are set, so they apply in the same pass.
        executeBindingsOn(toolbarInclude);
    }
}
