/*
 * Binds a theft case card from seven variables: bike, case title, loading, case status, theft
 * case, case id and a DialogListener. Each setter stores its value, sets one bit (0x1 to 0x40),
 * notifies its id and requests a rebind. 0x80 is full invalidation. executeBindings derives the
 * texts and the visibilities of the buttons and cards, running each derivation only when a
 * variable it reads is dirty. Along the way it ORs branch bits above 0x80 into its local copy, and
 * some of those bits gate later derivations. Clicks on four views reach onClick2 with an index,
 * and onClick2 forwards them to the DialogListener.
 */
package com.privalio.binding;

import androidx.annotation.Nullable;

import com.stella.stella.R;

public class TheftCaseCardBindingImpl extends TheftCaseDashboardBinding implements com.privalio.k.listeners.IndexedClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Click listeners are created once in the constructor and attached to views only on a full
     * invalidation.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    static {
        // Slots 20 to 29 are id-only views. Slots 0 to 19 are found by binding tag, giving 30
        // slots in total.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo_frame, 20);
        sViewsWithIds.put(R.id.logo, 21);
        sViewsWithIds.put(R.id.caseStatusText, 22);
        sViewsWithIds.put(R.id.bikeInfoCard, 23);
        sViewsWithIds.put(R.id.optionalCards, 24);
        sViewsWithIds.put(R.id.linkTitle, 25);
        sViewsWithIds.put(R.id.linkSubTitle, 26);
        sViewsWithIds.put(R.id.linkDivider, 27);
        sViewsWithIds.put(R.id.theftCaseLink, 28);
        sViewsWithIds.put(R.id.partnerImageView, 29);
    }

    /**
     * Bound views that the superclass does not hold are kept here so executeBindings can write to
     * them.
     */
    private final androidx.appcompat.widget.AppCompatButton mboundView13;
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    private final android.widget.LinearLayout mboundView5;
    private long mDirtyFlags = -1L;

    public TheftCaseCardBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private TheftCaseCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // No observable fields are tracked. The superclass receives the views in its own parameter
        // order, which differs from slot order.
        super(bindingComponent, root, 0
                , (com.google.android.material.card.MaterialCardView) bindings[23]
                , (com.lb.auto_fit_textview.AutoResizeTextView) bindings[1]
                , (com.lb.auto_fit_textview.AutoResizeTextView) bindings[22]
                , (androidx.appcompat.widget.AppCompatButton) bindings[12]
                , (com.google.android.material.card.MaterialCardView) bindings[11]
                , (android.view.View) bindings[27]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
                , (androidx.cardview.widget.CardView) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[24]
                , (com.google.android.material.card.MaterialCardView) bindings[15]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[28]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatButton) bindings[19]
        );
        // Clears the binding tag on each tagged view once mapBindings has located it.
        this.titleText.setTag(null);
        this.primaryButton.setTag(null);
        this.infoCard.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.ownerLabel.setTag(null);
        this.actionCard.setTag(null);
        this.serialLabel.setTag(null);
        this.modelLabel.setTag(null);
        this.detailText.setTag(null);
        this.modelValue.setTag(null);
        this.footerText.setTag(null);
        this.serialValue.setTag(null);
        this.colorValue.setTag(null);
        this.contentLayout.setTag(null);
        this.footerStatus.setTag(null);
        this.footerDate.setTag(null);
        this.ownerValue.setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.privalio.k.listeners.IndexedClickListener(this, 2);
        // Each listener is given its own index from 1 to 4, matching the cases in onClick2. This
        // object serves as the callback for all four.
        mCallback3 = new com.privalio.k.listeners.IndexedClickListener(this, 3);
        mCallback1 = new com.privalio.k.listeners.IndexedClickListener(this, 1);
        mCallback4 = new com.privalio.k.listeners.IndexedClickListener(this, 4);
        // Runs last, so the first pass sees bit 0x80 and attaches the listeners created above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits: 0x1 caseStatus, 0x2 loading, 0x4 theftFormState, 0x8 theftCase, 0x10
            // caseTitle, 0x20 caseId, 0x40 bike, 0x80 full invalidation.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setBike(@androidx.annotation.Nullable com.privalio.ctkit.sdk.data.Bike Bike) {
        // Each setter here follows the same order: store the field, OR in its bit under the lock,
        // notify the id that setVariable uses, then request a rebind.
        this.bike = Bike;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setCaseTitle(@androidx.annotation.Nullable java.lang.String CaseTitle) {
        this.caseTitle = CaseTitle;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public void setCaseStatus(@androidx.annotation.Nullable java.lang.String CaseStatus) {
        this.caseStatus = CaseStatus;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }

    @Override
    public void setTheftCase(@androidx.annotation.Nullable com.privalio.ctkit.sdk.data.TheftCase TheftCase) {
        this.theftCase = TheftCase;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(247);
        super.requestRebind();
    }

    @Override
    public void setCaseId(@androidx.annotation.Nullable java.lang.String CaseId) {
        this.caseId = CaseId;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(248);
        super.requestRebind();
    }

    @Override
    public void setTheftFormState(@androidx.annotation.Nullable com.privalio.theft.listener.DialogListener TheftFormState) {
        this.theftFormState = TheftFormState;
        synchronized (this) {
            // No mask in executeBindings contains 0x4, so setting the listener changes no view. It
            // is read only when a click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        // Read at click time, so a listener set after the last bind is still used. If it is null,
        // the click is ignored.
        com.privalio.theft.listener.DialogListener theftFormState = this.theftFormState;
        // theftFormState != null
        boolean theftFormStateJavaLangObjectNull = false;


        // Indices 1 (primaryButton) and 2 (mboundView13) both hide, 3 (ownerLabel) shows, and 4
        // (retryButton) runs the dialog action. Any other index does nothing.
        switch (sourceId) {
            case 2: {
                // theftFormState != null
                theftFormStateJavaLangObjectNull = (theftFormState) != (null);
                if (theftFormStateJavaLangObjectNull) {

                    theftFormState.onHide();
                }
                break;
            }
            case 3: {
                // theftFormState != null
                theftFormStateJavaLangObjectNull = (theftFormState) != (null);
                if (theftFormStateJavaLangObjectNull) {

                    theftFormState.onShow();
                }
                break;
            }
            case 1: {
                // theftFormState != null
                theftFormStateJavaLangObjectNull = (theftFormState) != (null);
                if (theftFormStateJavaLangObjectNull) {

                    theftFormState.onHide();
                }
                break;
            }
            case 4: {
                // theftFormState != null
                theftFormStateJavaLangObjectNull = (theftFormState) != (null);
                if (theftFormStateJavaLangObjectNull) {

                    theftFormState.onDialogAction();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Routes by property id. For 155, casting a null Object to boolean unboxes it and throws a
        // NullPointerException, while the reference-typed variables accept null.
        if (26 == variableId) {
            setBike((com.privalio.ctkit.sdk.data.Bike) variable);
        }
        else if (35 == variableId) {
            setCaseTitle((java.lang.String) variable);
        }
        else if (155 == variableId) {
            setLoading((boolean) variable);
        }
        else if (239 == variableId) {
            setCaseStatus((java.lang.String) variable);
        }
        else if (247 == variableId) {
            setTheftCase((com.privalio.ctkit.sdk.data.TheftCase) variable);
        }
        else if (248 == variableId) {
            setCaseId((java.lang.String) variable);
        }
        else if (269 == variableId) {
            setTheftFormState((com.privalio.theft.listener.DialogListener) variable);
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
            // Snapshot and reset happen under the lock. Branch bits added below go only into this
            // local copy, never into mDirtyFlags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String caseStatus = this.caseStatus;
        boolean loading = this.loading;
        com.privalio.ctkit.sdk.data.TheftCase theftCase = this.theftCase;
        java.lang.String caseTitle = this.caseTitle;
        java.lang.String caseId = this.caseId;
        com.privalio.ctkit.sdk.data.Bike bike = this.bike;
        int recoveryCardVisibility = 0;
        // Reformatted only when caseStatus changed or on a full invalidation; the result goes into
        // mboundView3.
        java.lang.String stolenDateText = ((dirtyFlags & 0x81L) != 0)
                ? java.lang.String.format(mboundView3.getResources().getString(R.string.recovery_stolen_date), caseStatus)
                : null;
        long loadingDirtyFlags = dirtyFlags & 0x82L;
        int loadingButtonVisibility;
        int recoverButtonVisibility;
        // The visibilities use View constants 0 VISIBLE, 4 INVISIBLE and 8 GONE. With loading
        // true, primaryButton is invisible and mboundView13 visible; with loading false,
        // primaryButton is visible and mboundView13 gone.
        if (loadingDirtyFlags != 0) {
            if (loadingDirtyFlags != 0) {
                if (loading) {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x4000000L;
                }
            }
            loadingButtonVisibility = loading ? 0 : 8;
            recoverButtonVisibility = loading ? 4 : 0;
        } else {
            recoverButtonVisibility = 0;
            loadingButtonVisibility = 0;
        }
        com.privalio.ctkit.sdk.data.RecoveryPartner partner;
        java.lang.String policeCaseNumber;
        boolean policeCaseNumberMissing;
        java.lang.String partnerDescription;
        java.lang.String partnerTitle;
        boolean linkable;
        java.lang.String caseNumber;
        // 0xc8 covers theftCase, bike or full. The case fields are read only under 0x88. If just
        // the bike changed they stay null, which is harmless because their writes below are gated
        // by 0x88.
        if ((dirtyFlags & 0xc8L) != 0) {
            long theftCaseDirtyFlags = dirtyFlags & 0x88L;
            if (theftCaseDirtyFlags != 0) {
                if (theftCase != null) {
                    partner = theftCase.getPartner();
                    caseNumber = theftCase.getCaseNumber();
                    policeCaseNumber = theftCase.getPoliceCaseNumber();
                } else {
                    partner = null;
                    caseNumber = null;
                    policeCaseNumber = null;
                }
                java.lang.String partnerName;
                if (partner != null) {
                    partnerName = partner.getName();
                } else {
                    partnerName = null;
                }
                policeCaseNumberMissing = policeCaseNumber == null;
                if (theftCaseDirtyFlags != 0) {
                    // The branch bit records whether the police case number is missing. Missing
                    // ones later display as "-".
                    dirtyFlags |= policeCaseNumberMissing ? 0x200000L : 0x100000L;
                }
                // partnerName is null when there is no case or no partner, and it is passed to the
                // format unchanged.
                partnerDescription = java.lang.String.format(
                        serialLabel.getResources().getString(R.string.recovery_partner_description), partnerName);
                partnerTitle = java.lang.String.format(
                        modelLabel.getResources().getString(R.string.recovery_partner_title), partnerName);
            } else {
                policeCaseNumberMissing = false;
                partnerDescription = null;
                partnerTitle = null;
                partner = null;
                caseNumber = null;
                policeCaseNumber = null;
            }
            if (theftCase != null) {
                linkable = theftCase.getLinkable();
            } else {
                linkable = false;
            }
            // 0x20000000 marks a linkable case and is tested by the ownerLinkable step below.
            if ((dirtyFlags & 0xc8L) != 0) {
                if (linkable) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
        } else {
            linkable = false;
            policeCaseNumberMissing = false;
            partnerDescription = null;
            partnerTitle = null;
            partner = null;
            policeCaseNumber = null;
            caseNumber = null;
        }
        long bikeDirtyFlags = dirtyFlags & 0xc0L;
        java.lang.String ownerDisplayName;
        java.lang.String keyNumber;
        int keyNumberVisibility;
        java.lang.String bikeName;
        java.lang.String frameNumber;
        // The bike values are reread only when the bike changed or on a full pass. A null key
        // number hides the key row mboundView5 with GONE.
        if (bikeDirtyFlags != 0) {
            com.privalio.ctkit.sdk.data.BasicUser owningUser;
            if (bike != null) {
                keyNumber = bike.getKeyNumber();
                owningUser = bike.getOwningUser();
                bikeName = bike.getName();
                frameNumber = bike.getFrameNumber();
            } else {
                keyNumber = null;
                owningUser = null;
                bikeName = null;
                frameNumber = null;
            }
            boolean keyNumberMissing = keyNumber == null;
            if (bikeDirtyFlags != 0) {
                dirtyFlags |= keyNumberMissing ? 0x20000L : 0x10000L;
            }
            ownerDisplayName = owningUser != null ? owningUser.getDisplayName() : null;
            keyNumberVisibility = keyNumberMissing ? 8 : 0;
        } else {
            keyNumberVisibility = 0;
            ownerDisplayName = null;
            keyNumber = null;
            bikeName = null;
            frameNumber = null;
        }
        // Shows "-" in footerDate when the case has no police case number.
        java.lang.String displayedPoliceCaseNumber = ((dirtyFlags & 0x88L) != 0)
                ? (policeCaseNumberMissing ? "-" : policeCaseNumber)
                : null;
        // the recovery actions are only offered to the owner of a linkable case
        boolean ownerLinkable;
        // Combined with the check below, ownerLinkable becomes linkable && bike != null &&
        // bike.isOwner(). Bit 0x800 then marks it true and gates the insurance steps.
        if ((dirtyFlags & 0x20000000L) != 0 && bike != null) {
            ownerLinkable = bike.isOwner();
        } else {
            ownerLinkable = false;
        }
        long linkDirtyFlags = dirtyFlags & 0xc8L;
        if (linkDirtyFlags != 0) {
            if (!linkable) {
                ownerLinkable = false;
            }
            if (linkDirtyFlags != 0) {
                if (ownerLinkable) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            ownerLinkable = false;
        }
        long ownerDirtyFlags = dirtyFlags & 0x800L;
        java.lang.Boolean bikeInsured;
        boolean bikeNotInsured;
        // safeUnbox turns a null Boolean into false, so missing insurance data counts as not
        // insured.
        if (ownerDirtyFlags != 0) {
            if (theftCase != null) {
                bikeInsured = theftCase.getBikeInsured();
            } else {
                bikeInsured = null;
            }
            bikeNotInsured = !safeUnbox(bikeInsured);
            if (ownerDirtyFlags != 0) {
                if (bikeNotInsured) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            bikeNotInsured = false;
            bikeInsured = null;
        }
        boolean offerRecovery;
        // Trace: a bikeInsured of null or FALSE makes bikeNotInsured true, so the step below sets
        // offerRecovery. A TRUE value sets 0x100, but bikeInsured is then non-null, so
        // offerRecovery stays false.
        if ((dirtyFlags & 0x100L) != 0 && bikeInsured == null) {
            offerRecovery = true;
        } else {
            offerRecovery = false;
        }
        long insuranceDirtyFlags = dirtyFlags & 0x800L;
        if (insuranceDirtyFlags != 0) {
            if (bikeNotInsured) {
                offerRecovery = true;
            }
            if (insuranceDirtyFlags != 0) {
                if (offerRecovery) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
        } else {
            offerRecovery = false;
        }
        boolean showRecovery;
        // 0x1000000 means an owner of a linkable case whose bike is insured. Recovery is then
        // shown only if the partner is missing or its getHasRecovery is null or false.
        if ((dirtyFlags & 0x1000000L) != 0) {
            if (theftCase != null) {
                partner = theftCase.getPartner();
            }
            showRecovery = !safeUnbox(partner != null ? partner.getHasRecovery() : null);
        } else {
            showRecovery = false;
        }
        if ((dirtyFlags & 0x800L) != 0) {
            if (offerRecovery) {
                showRecovery = true;
            }
        } else {
            showRecovery = false;
        }
        long recoveryDirtyFlags = dirtyFlags & 0xc8L;
        int infoCardVisibility;
        // Example: linkable case, owner, bikeInsured null. ownerLinkable and offerRecovery are
        // true, so showRecovery is true and infoCard is VISIBLE. A non-owner gets showRecovery
        // false and infoCard GONE.
        if (recoveryDirtyFlags != 0) {
            if (!ownerLinkable) {
                showRecovery = false;
            }
            if (recoveryDirtyFlags != 0) {
                if (showRecovery) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x400000L;
                }
            }
            infoCardVisibility = showRecovery ? 0 : 8;
        } else {
            infoCardVisibility = 0;
            showRecovery = false;
        }
        // Checked only when showRecovery set 0x2000. The partner is fetched again from the case,
        // falling back to the local value when there is no case.
        boolean hasPartner = (dirtyFlags & 0x2000L) != 0
                && (theftCase != null ? theftCase.getPartner() : partner) != null;
        long partnerDirtyFlags = dirtyFlags & 0xc8L;
        if (partnerDirtyFlags != 0) {
            // actionCard is GONE only when infoCard is shown and the case has a partner. Otherwise
            // recoveryCardVisibility keeps its initial 0, which is VISIBLE.
            boolean showRecoveryCard = !(showRecovery && hasPartner);
            if (partnerDirtyFlags != 0) {
                dirtyFlags |= showRecoveryCard ? 0x80000L : 0x40000L;
            }
            if (!showRecoveryCard) {
                recoveryCardVisibility = 8;
            }
        }
        // Bike name, frame number, key number and owner name are written together whenever the
        // bike changed or on a full pass.
        if ((dirtyFlags & 0xc0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, bikeName);
            this.mboundView5.setVisibility(keyNumberVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serialValue, frameNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.colorValue, keyNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ownerValue, ownerDisplayName);
        }
        // Runs only on a full invalidation. It attaches the four listeners and sets detailText to
        // the recovery_status string followed by a space.
        if ((dirtyFlags & 0x80L) != 0) {
            this.primaryButton.setOnClickListener(mCallback1);
            this.mboundView13.setOnClickListener(mCallback2);
            this.ownerLabel.setOnClickListener(mCallback3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText,
                    detailText.getResources().getString(R.string.recovery_status) + " ");
            this.retryButton.setOnClickListener(mCallback4);
        }
        // Applies the two button visibilities computed from loading above.
        if ((dirtyFlags & 0x82L) != 0) {
            this.primaryButton.setVisibility(recoverButtonVisibility);
            this.mboundView13.setVisibility(loadingButtonVisibility);
        }
        // Both cards are recomputed together because they share the ownerLinkable and showRecovery
        // chain.
        if ((dirtyFlags & 0xc8L) != 0) {
            this.infoCard.setVisibility(infoCardVisibility);
            this.actionCard.setVisibility(recoveryCardVisibility);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stolenDateText);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serialLabel, partnerDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modelLabel, partnerTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, caseNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerDate, displayedPoliceCaseNumber);
        }
        // caseTitle is shown in modelValue, and only that value depends on bit 0x10.
        if ((dirtyFlags & 0x90L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modelValue, caseTitle);
        }
        // caseId is shown in footerStatus, gated by its own bit 0x20.
        if ((dirtyFlags & 0xa0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerStatus, caseId);
        }
    }
}
