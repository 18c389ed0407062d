/*
 * Binds an onboarding pager page whose only bound content is an included header layout. This
 * binding forwards invalidateAll, the pending-binding check and each bind pass to the header's
 * binding, so the header is refreshed whenever this binding is. It has no variables of its own,
 * and setVariable rejects every id.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.stella.stella.R;

public class LocationOnboardingBinding extends LocationOnboardingPagerBinding  {

    private static final IncludedLayouts INCLUDES;
    static {
        // Six slots. The root at index 0 includes the header layout into slot 1, and slots 2 to 5
        // are filled by id below.
        INCLUDES = new IncludedLayouts(6);
        INCLUDES.setIncludes(0, new String[] {"layout_item_location_onboarding_header"}, new int[] {1}, new int[] {com.stella.stella.R.layout.layout_item_location_onboarding_header});
    }
    private static final SparseIntArray SPARSE_VIEWS;
    static {
        SPARSE_VIEWS = new SparseIntArray();
        SPARSE_VIEWS.put(R.id.locationOnBoardingPagerTitle, 2);
        SPARSE_VIEWS.put(R.id.locationOnBoardingPagerCardView, 3);
        SPARSE_VIEWS.put(R.id.locationOnBoardingPagerImgView, 4);
        SPARSE_VIEWS.put(R.id.locationOnBoardingPagerDesc, 5);
    }

    public LocationOnboardingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, SPARSE_VIEWS));
    }
    private LocationOnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The header binding from slot 1 is passed first. Slot 0, the root constraint layout, is
        // the one exposed afterwards as pagerContent.
        super(bindingComponent, root, 1
            , (SectionBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Registers the header binding with this one before invalidateAll, which calls into
        // locationHeader.
        setContainedBinding(this.locationHeader);
        this.pagerContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating only this binding would leave the header's views stale, so the header is
        // invalidated too.
        locationHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, even when this binding's own flags
        // are clear.
        if (locationHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }



    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after this binding's flags are cleared. The header binds its views from its own
        // dirty state.
        executeBindingsOn(this.locationHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): locationHeader
        flag 1 (0x2L): null
    flag mapping end*/
}
