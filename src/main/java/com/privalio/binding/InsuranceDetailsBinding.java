/*
 * Binds insurance policy data into a details screen made of six included bindings: a header card,
 * four rows that each take a title, subtitle and enabled flag, and a footer. Each setter stores a
 * value, ORs its own bit into mDirtyFlags and requests a rebind. invalidateAll sets bit 0x200000,
 * which every group in executeBindings tests, and also invalidates all six children.
 * executeBindings takes and clears the bits, derives visibilities from expired, autoRenew and
 * claimable, writes only the groups whose bits are set, then flushes each child. The close icon
 * and the action button reach the current presenter through onClick2.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.contract.InsurancePresenter;
import com.privalio.k.listeners.IndexedClickListener;
import com.stella.stella.R;

public class InsuranceDetailsBinding extends FragmentInsuranceDetailsBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots in all. Slot 1 hosts the header card in slot 7 and the footer in slot 12,
        // and slot 4 hosts four copies of the same row layout in slots 8 to 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"layout_subscription_image_holder", "no_subscription_card"},
            new int[] {7, 12},
            new int[] {com.stella.stella.R.layout.layout_subscription_image_holder,
                    com.stella.stella.R.layout.no_subscription_card});
        sIncludes.setIncludes(4, 
            new String[] {"connectivity_insurance_details_data_item", "connectivity_insurance_details_data_item", "connectivity_insurance_details_data_item", "connectivity_insurance_details_data_item"},
            new int[] {8, 9, 10, 11},
            new int[] {com.stella.stella.R.layout.connectivity_insurance_details_data_item,
                    com.stella.stella.R.layout.connectivity_insurance_details_data_item, com.stella.stella.R.layout.connectivity_insurance_details_data_item, com.stella.stella.R.layout.connectivity_insurance_details_data_item});
        sViewsWithIds = new SparseIntArray();
        // Two more views found by id take slots 13 and 14.
        sViewsWithIds.put(com.stella.stella.R.id.main, 13);
        sViewsWithIds.put(com.stella.stella.R.id.insuranceTitleTextView, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView4;

    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    private long mDirtyFlags = -1L;
    public InsuranceDetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots cover indices 0 through 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private InsuranceDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 6
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.FrameLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatButton) bindings[6]
                , (IconLabelBinding) bindings[9]
                , (ForegroundCardBinding) bindings[7]
                , (androidx.cardview.widget.CardView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (ActionButtonCardBinding) bindings[12]
                , (IconLabelBinding) bindings[11]
                , (IconLabelBinding) bindings[8]
                , (IconLabelBinding) bindings[10]
                );
        // The views that receive data, the root and the two include hosts have their tags cleared
        // once mapBindings has placed them.
        this.closeIcon.setTag(null);
        this.contentFrame.setTag(null);
        this.actionButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[4];
        this.mboundView4.setTag(null);
        this.infoCard.setTag(null);
        // Each of the six included bindings is registered as a child; invalidateAll,
        // hasPendingBindings and executeBindings also reach each one by name.
        setContainedBinding(this.buttonHolder);
        setContainedBinding(this.footerBinding);
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.rowOne);
        setContainedBinding(this.rowThree);
        setContainedBinding(this.rowTwo);
        setRootTag(root);
        // listeners
        mCallback1 = new IndexedClickListener(this, 1);
        mCallback2 = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-update bit, which every group in executeBindings tests, then
                // resets each child so its next pass rewrites everything too.
                mDirtyFlags = 0x200000L;
        }
        headerBinding.invalidateAll();
        rowTwo.invalidateAll();
        buttonHolder.invalidateAll();
        rowThree.invalidateAll();
        rowOne.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own bits are checked first; after that, any child with pending work makes
        // this binding pending as well.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (rowTwo.hasPendingBindings()) {
            return true;
        }
        if (buttonHolder.hasPendingBindings()) {
            return true;
        }
        if (rowThree.hasPendingBindings()) {
            return true;
        }
        if (rowOne.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Routes ids to the typed setters and returns false for any other id. The three boolean
        // ids unbox, so a null value throws NullPointerException and a non-Boolean value throws
        // ClassCastException. setBike, setFlagA and setFlagB are not reachable this way.
        if (91 == variableId) {
            setPolicyNumber((java.lang.String) variable);
        }
        else if (110 == variableId) {
            setExpired((boolean) variable);
        }
        else if (170 == variableId) {
            setAutoRenew((boolean) variable);
        }
        else if (177 == variableId) {
            setClaimable((boolean) variable);
        }
        else if (194 == variableId) {
            setProviderName((java.lang.String) variable);
        }
        else if (232 == variableId) {
            setExpiryDate((java.lang.String) variable);
        }
        else if (258 == variableId) {
            setCoverageText((java.lang.String) variable);
        }
        else if (269 == variableId) {
            setInsuranceState((InsurancePresenter) variable);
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
    public void setBike(@Nullable com.privalio.ctkit.sdk.data.Bike Bike) {
        // Stored only: no dirty bit, no rebind, and executeBindings does not read it.
        this.mBike = Bike;
    }
    @Override
    public void setPolicyNumber(@Nullable java.lang.String policyNumber) {
        this.mPolicyNumber = policyNumber;
        synchronized(this) {
            // Bit 0x1000 sends the policy number to buttonHolder's title, mask 0x201000.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setExpired(boolean expired) {
        this.mExpired = expired;
        synchronized(this) {
            // Bit 0x40 drives the expired group: the header highlight and the info card's
            // visibility.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setAutoRenew(boolean autoRenew) {
        this.mAutoRenew = autoRenew;
        synchronized(this) {
            // Bit 0x400 drives contentFrame's visibility.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    @Override
    public void setClaimable(boolean claimable) {
        this.mClaimable = claimable;
        synchronized(this) {
            // Bit 0x8000 flips two views at once: the close icon and the header root.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setFlagA(boolean flagA) {
        // Like setBike, this only stores the value; executeBindings has no read of it.
        this.mFlagA = flagA;
    }
    @Override
    public void setProviderName(@Nullable java.lang.String providerName) {
        this.mProviderName = providerName;
        synchronized(this) {
            // Bit 0x4000 sends the provider name to rowOne's title.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }
    @Override
    public void setFlagB(boolean flagB) {
        // Stored without a dirty bit or a rebind, and executeBindings never reads flagB.
        this.mFlagB = flagB;
    }
    @Override
    public void setExpiryDate(@Nullable java.lang.String expiryDate) {
        this.mExpiryDate = expiryDate;
        synchronized(this) {
            // Bit 0x20000 sends the expiry date to rowTwo's title.
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(232);
        super.requestRebind();
    }
    @Override
    public void setCoverageText(@Nullable java.lang.String coverageText) {
        this.mCoverageText = coverageText;
        synchronized(this) {
            // Bit 0x80000 sends the coverage text to rowThree's title.
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(258);
        super.requestRebind();
    }
    @Override
    public void setInsuranceState(@Nullable InsurancePresenter InsuranceState) {
        this.mInsuranceState = InsuranceState;
        synchronized(this) {
            // Bit 0x40000 passes the presenter to the footer binding; clicks read the field
            // directly, so they see a new presenter even before that pass runs.
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step; bits set afterwards cause a later
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so the pass uses one set of values throughout.
        boolean expired = this.mExpired;
        boolean buttonHolderEnabled = this.mShowButtonHolder;
        boolean rowThreeEnabled = this.mShowRowThree;
        boolean rowTwoEnabled = this.mShowRowTwo;
        boolean autoRenew = this.mAutoRenew;
        java.lang.String policyNumber = this.mPolicyNumber;
        java.lang.String providerName = this.mProviderName;
        boolean claimable = this.mClaimable;
        boolean rowOneEnabled = this.mShowRowOne;
        java.lang.String expiryDate = this.mExpiryDate;
        InsurancePresenter insuranceState = this.mInsuranceState;
        java.lang.String coverageText = this.mCoverageText;
        int expiredWithViewVISIBLEViewGONE = 0;
        int autoRenewWithViewVISIBLEViewGONE = 0;
        int claimableWithViewVISIBLEViewGONE = 0;
        int claimableWithViewGONEViewVISIBLE = 0;

        // Runs on the expired bit or a full pass; expired true gives VISIBLE and false gives GONE.
        if ((dirtyFlags & 0x200040L) != 0) {
            if((dirtyFlags & 0x200040L) != 0) {
                if(expired) {
                    dirtyFlags |= 0x20000000L;
                }
                else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            // read expired ? View.VISIBLE : View.GONE
            expiredWithViewVISIBLEViewGONE = ((expired) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x200400L) != 0) {
            if((dirtyFlags & 0x200400L) != 0) {
                if(autoRenew) {
                    dirtyFlags |= 0x8000000L;
                }
                else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            // read autoRenew ? View.VISIBLE : View.GONE
            autoRenewWithViewVISIBLEViewGONE = ((autoRenew) ? View.VISIBLE : View.GONE);
        }
        // One claimable value yields two opposite visibilities. For example, claimable true gives
        // the close icon VISIBLE and the header root GONE, and false swaps them.
        if ((dirtyFlags & 0x208000L) != 0) {
            if((dirtyFlags & 0x208000L) != 0) {
                if(claimable) {
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x2000000L;
                }
                else {
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x1000000L;
                }
            }
            // read claimable ? View.VISIBLE : View.GONE
            claimableWithViewVISIBLEViewGONE = ((claimable) ? View.VISIBLE : View.GONE);
            // read claimable ? View.GONE : View.VISIBLE
            claimableWithViewGONEViewVISIBLE = ((claimable) ? View.GONE : View.VISIBLE);
        }

        // batch finished
        if ((dirtyFlags & 0x200000L) != 0) {

            // The listeners and the fixed subtitle, title and button texts depend on no variable,
            // so they are set only on a full pass, read from string resources at that time.
            this.closeIcon.setOnClickListener(mCallback1);
            this.actionButton.setOnClickListener(mCallback2);
            this.buttonHolder.setSubtitle(getRoot().getResources().getString(R.string.expiration_date_subscription));
            this.footerBinding.setTitle(getRoot().getResources().getString(R.string.no_insurance_title));
            this.footerBinding.setSubtitle(getRoot().getResources().getString(R.string.no_insurance_message));
            this.footerBinding.setButtonText(getRoot().getResources().getString(R.string.no_insurance_button));

            this.rowOne.setSubtitle(getRoot().getResources().getString(R.string.policy_number_insurance));
            this.rowTwo.setSubtitle(getRoot().getResources().getString(R.string.starting_date_subscription));
            this.rowThree.setSubtitle(getRoot().getResources().getString(R.string.type_insurance));
        }
        if ((dirtyFlags & 0x208000L) != 0) {

            this.closeIcon.setVisibility(claimableWithViewVISIBLEViewGONE);
            // Visibility is applied to the header's root view, so the whole included card shows or
            // hides.
            this.headerBinding.getRoot().setVisibility(claimableWithViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x200400L) != 0) {

            // autoRenew true shows contentFrame, while false removes it from the layout with GONE.
            this.contentFrame.setVisibility(autoRenewWithViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x201000L) != 0) {

            this.buttonHolder.setTitle(policyNumber);
        }
        // The four enabled flags are pushed only on a full pass or when their own bits, 0x80,
        // 0x10000, 0x200 and 0x100, are set.
        if ((dirtyFlags & 0x200080L) != 0) {

            this.buttonHolder.setEnabled(buttonHolderEnabled);
        }
        if ((dirtyFlags & 0x200040L) != 0) {

            // Expired true both highlights the header and shows the info card, while false clears
            // the highlight and hides the card.
            this.headerBinding.setHighlighted(expired);
            this.infoCard.setVisibility(expiredWithViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x240000L) != 0) {

            // The footer gets the presenter on its bit or a full pass; a null presenter is passed
            // through as it is.
            this.footerBinding.setViewModel(insuranceState);
        }
        if ((dirtyFlags & 0x204000L) != 0) {

            this.rowOne.setTitle(providerName);
        }
        if ((dirtyFlags & 0x210000L) != 0) {

            this.rowOne.setEnabled(rowOneEnabled);
        }
        if ((dirtyFlags & 0x220000L) != 0) {

            this.rowTwo.setTitle(expiryDate);
        }
        if ((dirtyFlags & 0x200200L) != 0) {

            this.rowTwo.setEnabled(rowTwoEnabled);
        }
        if ((dirtyFlags & 0x280000L) != 0) {

            this.rowThree.setTitle(coverageText);
        }
        if ((dirtyFlags & 0x200100L) != 0) {

            this.rowThree.setEnabled(rowThreeEnabled);
        }
        // The children are flushed after this binding's writes, so the titles, subtitles, flags
        // and model set on them above take effect in this same pass.
        executeBindingsOn(headerBinding);
        executeBindingsOn(rowTwo);
        executeBindingsOn(buttonHolder);
        executeBindingsOn(rowThree);
        executeBindingsOn(rowOne);
        executeBindingsOn(footerBinding);
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // Reads the presenter at click time, so with none set a click does nothing; case 1, the
        // close icon, calls onFinish, and case 2, the action button, calls onRefresh.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                InsurancePresenter insuranceState = this.mInsuranceState;
                boolean insuranceStateJavaLangObjectNull = false;

                insuranceStateJavaLangObjectNull = (insuranceState) != (null);
                if (insuranceStateJavaLangObjectNull) {

                    insuranceState.onFinish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                InsurancePresenter insuranceState = this.mInsuranceState;
                boolean insuranceStateJavaLangObjectNull = false;

                insuranceStateJavaLangObjectNull = (insuranceState) != (null);
                if (insuranceStateJavaLangObjectNull) {

                    insuranceState.onRefresh();
                }
                break;
            }
        }
    }
}
