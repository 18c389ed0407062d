/*
 * Binds a theft-case step screen, where a loading flag, a theft case, a bike, a report id and a
 * step navigation listener drive button visibility, a form card and the report text. Setters store
 * their value, set a dirty bit and request a rebind; executeBindings clears the bits and
 * recomputes only the groups whose inputs changed. The form card is shown only when the case is
 * insured or has no recovery, is linkable, and bike.isOwner() is true, and each of these is read
 * only when the one before it passes. Five IndexedClickListener instances route clicks back into
 * onClick2, which calls a navigation method on the listener read at click time.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.privalio.k.listeners.IndexedClickListener;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.RecoveryPartner;
import com.privalio.ctkit.sdk.data.TheftCase;
import com.privalio.theft.listener.StepNavigationListener;
import com.google.android.material.card.MaterialCardView;
import com.stella.stella.R;

public class TheftCaseDetailBinding2 extends PoliceReportBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Views found by id in slots 8 to 20, passed to the parent as plain references with no
        // bound values.
        VIEWS_WITH_IDS.put(R.id.titleLayout, 8);
        VIEWS_WITH_IDS.put(com.facebook.core.R.id.title, 9);
        VIEWS_WITH_IDS.put(R.id.description, 10);
        VIEWS_WITH_IDS.put(R.id.animation, 11);
        VIEWS_WITH_IDS.put(R.id.cards, 12);
        VIEWS_WITH_IDS.put(R.id.policeReportCard, 13);
        VIEWS_WITH_IDS.put(R.id.cardTitle, 14);
        VIEWS_WITH_IDS.put(R.id.cardDescription, 15);
        VIEWS_WITH_IDS.put(R.id.theftCasePoliceIdTextView, 16);
        VIEWS_WITH_IDS.put(R.id.linkTitle, 17);
        VIEWS_WITH_IDS.put(R.id.linkSubTitle, 18);
        VIEWS_WITH_IDS.put(R.id.linkDivider, 19);
        VIEWS_WITH_IDS.put(R.id.theftCaseLink, 20);
    }

    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener3;
    private final View.OnClickListener clickListener4;
    private final View.OnClickListener clickListener5;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 1 is loading, 2 view model, 4 theft case, 8 report id, 0x10 bike and 0x20 full refresh;
     * higher bits are set inside executeBindings to record which branch each condition took.
     */
    private long dirtyFlags;

    public TheftCaseDetailBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: slot 0 is the root layout, and slots 8 to 20 are the views listed in
        // VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, INCLUDES, VIEWS_WITH_IDS));
    }

    private TheftCaseDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] viewGroups) {
        super(bindingComponent, root, 0
                , (LottieAnimationView) viewGroups[11]
                , (LinearLayoutCompat) viewGroups[1]
                , (AppCompatButton) viewGroups[7]
                , (AppCompatTextView) viewGroups[15]
                , (AppCompatTextView) viewGroups[14]
                , (LinearLayoutCompat) viewGroups[12]
                , (AppCompatTextView) viewGroups[10]
                , (AppCompatButton) viewGroups[3]
                , (MaterialCardView) viewGroups[2]
                , (View) viewGroups[19]
                , (AppCompatButton) viewGroups[4]
                , (AppCompatTextView) viewGroups[18]
                , (AppCompatTextView) viewGroups[17]
                , (MaterialCardView) viewGroups[13]
                , (AppCompatTextView) viewGroups[6]
                , (LinearLayout) viewGroups[20]
                , (AppCompatTextView) viewGroups[5]
                , (AppCompatEditText) viewGroups[16]
                , (AppCompatTextView) viewGroups[9]
                , (LinearLayoutCompat) viewGroups[8]
        );
        this.dirtyFlags = -1L;
        this.actionsLayout.setTag(null);
        this.cancelButton.setTag(null);
        this.submitButton.setTag(null);
        this.formCard.setTag(null);
        this.backButton.setTag(null);
        this.rootLayout = (ConstraintLayout) viewGroups[0];
        this.rootLayout.setTag(null);
        this.nextButton.setTag(null);
        this.reportText.setTag(null);
        this.setRootTag(root);
        // The number in each field's name is not its index: clickListener1 has index 2,
        // clickListener2 index 5, clickListener3 index 3, clickListener4 index 4 and
        // clickListener5 index 1; onClick2 switches on that index.
        this.clickListener1 = new IndexedClickListener(this, 2);
        this.clickListener2 = new IndexedClickListener(this, 5);
        this.clickListener3 = new IndexedClickListener(this, 3);
        this.clickListener4 = new IndexedClickListener(this, 4);
        this.clickListener5 = new IndexedClickListener(this, 1);
        // Leaves dirtyFlags at 0x20, which every mask in executeBindings contains, so the first
        // pass attaches all listeners and evaluates every condition.
        this.invalidateAll();
    }

    @Override
    public void setBike(@Nullable Bike bike) {
        mBike = bike;
        synchronized (this) {
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        mLoading = loading;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public void setTheftCase(@Nullable TheftCase report) {
        mTheftCase = report;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(247);
        super.requestRebind();
    }

    @Override
    public void setReportId(@Nullable String id) {
        mReportId = id;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(248);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable StepNavigationListener viewModel) {
        // onClick2 reads mViewModel on each click, so a new listener is used from the next click
        // on.
        mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    @Override
    public final void onClick2(int id, View view) {
        // Index 1 calls onBack, 2 and 3 call onFinish, 4 calls onNext and 5 calls onSkip; in every
        // case the click is ignored while no listener is set.
        switch (id) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                StepNavigationListener viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                StepNavigationListener viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onFinish();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                StepNavigationListener viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSkip();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                StepNavigationListener viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onNext();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                StepNavigationListener viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onFinish();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A null passed for id 155 fails the boolean unboxing cast with a NullPointerException;
        // the object-typed ids accept null.
        if (26 == variableId) {
            setBike((Bike) variable);
        }
        else if (155 == variableId) {
            setLoading((boolean) variable);
        }
        else if (247 == variableId) {
            setTheftCase((TheftCase) variable);
        }
        else if (248 == variableId) {
            setReportId((String) variable);
        }
        else if (269 == variableId) {
            setViewModel((StepNavigationListener) variable);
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
        TheftCase report = mTheftCase;
        String id = mReportId;
        Bike bike = mBike;
        int loadingViewVISIBLELoadingViewGONE = 0;
        boolean insured = false;
        boolean hasNoRecovery = false;
        boolean insuredOrNoRecovery = false;
        boolean linkable = false;
        boolean isOwner = false;
        int licenceTextView2VISIBLEGONEIn = 0;
        int loadingString = 0;

        // 0x21 is loading bit 1 or full-refresh bit 0x20.
        if ((dirtyFlags & 0x21L) != 0) {


            if ((dirtyFlags & 0x21L) != 0) {
                if (loading) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x10000L;
                }
            }

            loadingViewVISIBLELoadingViewGONE = loading ? View.VISIBLE : View.GONE;
            // While loading, the submit button is INVISIBLE (it keeps its space) and the back
            // button is VISIBLE; otherwise the submit button is VISIBLE and the back button is
            // GONE.
            loadingString = loading ? View.INVISIBLE : View.VISIBLE;
        }

        // 0x34 is theft case bit 4, bike bit 0x10 or full refresh, so a change to either input
        // recomputes the whole form-card chain. safeUnbox turns a null Boolean into false, so a
        // missing report or missing flag counts as not insured.
        if ((dirtyFlags & 0x34L) != 0) {
            // insured(report.bikeInsured)
            insured = ViewDataBinding.safeUnbox(report != null ? report.getBikeInsured() : null);

            if ((dirtyFlags & 0x34L) != 0) {
                if (insured) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        }
        // 0x4000 is set just above only when the case is not insured, so the partner is looked up
        // only then; a null report, partner or flag gives hasRecovery false and therefore
        // hasNoRecovery true.
        if ((dirtyFlags & 0x4000L) != 0) {
            RecoveryPartner partner = report != null ? report.getPartner() : null;
            hasNoRecovery = !ViewDataBinding.safeUnbox(partner != null ? partner.getHasRecovery() : null);
        }

        if ((dirtyFlags & 0x34L) != 0) {
            insuredOrNoRecovery = insured ? true : hasNoRecovery;

            if ((dirtyFlags & 0x34L) != 0) {
                if (insuredOrNoRecovery) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        }
        // linkable is read only when the case is insured or has no recovery (bit 0x800) and the
        // report is present.
        if ((dirtyFlags & 0x800L) != 0 && report != null) {
            linkable = report.getLinkable();
        }

        // When none of case, bike or full refresh changed, the else branch gives false, and the
        // form card is not updated below.
        if ((dirtyFlags & 0x34L) != 0) {
            if (!insuredOrNoRecovery) {
                linkable = false;
            }

            if ((dirtyFlags & 0x34L) != 0) {
                if (linkable) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        } else {
            linkable = false;
        }
        // isOwner is read only when linkable is true (bit 0x80) and the bike is present.
        if ((dirtyFlags & 0x80L) != 0 && bike != null) {
            isOwner = bike.isOwner();
        }

        if ((dirtyFlags & 0x34L) != 0) {
            if (!linkable) {
                isOwner = false;
            }

            if ((dirtyFlags & 0x34L) != 0) {
                if (isOwner) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }

            // For example, insured true, linkable true and bike.isOwner() true give VISIBLE;
            // insured false with a partner whose hasRecovery is true fails the first test and
            // gives GONE.
            licenceTextView2VISIBLEGONEIn = isOwner ? View.VISIBLE : View.GONE;
        }
        // Listeners are attached only on a full refresh: actionsLayout goes to onBack,
        // cancelButton to onSkip, submitButton and backButton to onFinish, and nextButton to
        // onNext.
        if ((dirtyFlags & 0x20L) != 0) {

            this.actionsLayout.setOnClickListener(this.clickListener5);
            this.cancelButton.setOnClickListener(this.clickListener2);
            this.submitButton.setOnClickListener(this.clickListener1);
            this.backButton.setOnClickListener(this.clickListener3);
            this.nextButton.setOnClickListener(this.clickListener4);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.submitButton.setVisibility(loadingString);
            this.backButton.setVisibility(loadingViewVISIBLELoadingViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.formCard.setVisibility(licenceTextView2VISIBLEGONEIn);
        }
        // 0x28 is report id bit 8 or full refresh; the id string is passed to reportText as it is.
        if ((dirtyFlags & 0x28L) != 0) {


            TextViewBindingAdapter.setText(this.reportText, id);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 appears in every mask of executeBindings, so the next pass evaluates every view
            // again.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
