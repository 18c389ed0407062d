/*
 * Connects the terms consent screen's retry, cancel and submit buttons to a
 * PageNavigationListener. The constructor creates one ClickListener per button with a fixed case
 * number. executeBindings() attaches these listeners on the full rebind that invalidateAll()
 * requests, and onClick2 maps each case to onRetry(), onCancelPage() or onSubmit() on the
 * presenter held at click time. No view is updated from the bound values, so later setter calls
 * matter only through that presenter field.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privalio.theft.listener.PageNavigationListener;
import com.privalio.generated.callback.ClickListener;
import com.stella.stella.R;

public class TermsConsentBinding extends TermsConsentBaseBinding implements ClickListener.ClickCallback {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 13 are placed by resource id and must match the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.facebook.core.R.id.title, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.blobImage, 6);
        sViewsWithIds.put(R.id.phoneImage, 7);
        sViewsWithIds.put(R.id.checkMarkImage, 8);
        sViewsWithIds.put(R.id.paperImage, 9);
        sViewsWithIds.put(R.id.checkBox, 10);
        sViewsWithIds.put(R.id.acceptedCheckBox, 11);
        sViewsWithIds.put(R.id.acceptedCheckBoxText, 12);
        sViewsWithIds.put(R.id.loadingAnimation, 13);
    }

    /**
     * The field starts with all bits set, and the constructor's invalidateAll() replaces it with 0x4. executeBindings() only
     * ever tests 0x4.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    /**
     * This is case 3, attached to submitButton; the next two are case 1 for retryButton and case 2
     * for cancelButton.
     */
    private final View.OnClickListener onPrimaryClickListener;

    private final View.OnClickListener onRetryClickListener;

    private final View.OnClickListener onSecondaryClickListener;
    
    public TermsConsentBinding(androidx.databinding.DataBindingComponent component, View view) {
        // 14 is the size of the views array that mapBindings fills.
        this(component, view, mapBindings(component, view, 14, sIncludes, sViewsWithIds));
    }
    private TermsConsentBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
        super(component, view, 0
                , (AppCompatCheckBox) views[11]
                , (AppCompatTextView) views[12]
                , (AppCompatImageView) views[1]
                , (AppCompatImageView) views[6]
                , (AppCompatButton) views[3]
                , (ConstraintLayout) views[10]
                , (LinearLayoutCompat) views[2]
                , (AppCompatImageView) views[8]
                , (AppCompatTextView) views[5]
                , (LottieAnimationView) views[13]
                , (AppCompatImageView) views[9]
                , (AppCompatImageView) views[7]
                , (AppCompatTextView) views[4]
        );
        this.retryButton.setTag(null);
        this.submitButton.setTag(null);
        this.cancelButton.setTag(null);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        // Each number here must match its case in onClick2, or the button calls a different
        // presenter method.
        this.onPrimaryClickListener = new ClickListener(this, 3);
        this.onRetryClickListener = new ClickListener(this, 1);
        this.onSecondaryClickListener = new ClickListener(this, 2);
        // Replaces the all-ones start value with 0x4 and requests the pass that attaches the three
        // listeners.
        invalidateAll();
    }

    /**
     * This stores accepted only: it raises no dirty bit, triggers no rebind, and executeBindings() never reads
     * accepted.
     */
    @Override
    public void setChecked( Boolean Checked) {
        this.accepted = Checked;
    }
    /**
     * This raises bit 0x2, which executeBindings() does not test, so no view changes. The new presenter still
     * takes effect because onClick2 reads the field at click time.
     */
    @Override
    public void setSurveyItem( PageNavigationListener SurveyItem) {
        // Null is allowed; each click then does nothing until another presenter is set.
        this.presenter = SurveyItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 269 is the id setVariable() routes to this setter, so observers of this binding are told
        // of the change.
        notifyPropertyChanged(269);
        // Unless an earlier full rebind is still pending, the requested pass writes nothing.
        super.requestRebind();
    }

    @Override
    public final void onClick2(int itemIndex,View v) {
        // An itemIndex other than 1, 2 or 3 matches no case and is ignored. Each case copies
        // presenter into a local once, so a concurrent setSurveyItem cannot change it between the
        // null check and the call.
        boolean presenterOnRetryPresenterInt0 = false;
        switch(itemIndex) {
            case 1: {
                // Callback PageNavigationListener.onRetry()
                PageNavigationListener presenter = this.presenter;
                presenterOnRetryPresenterInt0 = (presenter != null);
                if (presenterOnRetryPresenterInt0) {
                    presenter.onRetry();
                }
                break;
            }
            case 2: {
                // Callback PageNavigationListener.onCancelPage()
                PageNavigationListener presenter = this.presenter;
                presenterOnRetryPresenterInt0 = (presenter != null);
                if (presenterOnRetryPresenterInt0) {
                    presenter.onCancelPage();
                }
                break;
            }
            case 3: {
                // Callback PageNavigationListener.onSubmit()
                PageNavigationListener presenter = this.presenter;
                presenterOnRetryPresenterInt0 = (presenter != null);
                if (presenterOnRetryPresenterInt0) {
                    presenter.onSubmit();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 119 goes to setChecked and 269 to setSurveyItem. Any other id returns false and stores
        // nothing, and a value of the wrong type throws ClassCastException at the cast.
        if (119 == variableId) {
            setChecked((Boolean) variable);
        }
        else if (269 == variableId) {
            setSurveyItem((PageNavigationListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes never raise a dirty bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock the setters use, so a 0x2 bit from
            // setSurveyItem is consumed here without effect.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners are final, so they are attached only on the 0x4 full rebind that invalidateAll()
        // requests.
        if ((dirtyFlags & 0x4L) != 0) {
            this.retryButton.setOnClickListener(this.onRetryClickListener);
            this.submitButton.setOnClickListener(this.onPrimaryClickListener);
            this.cancelButton.setOnClickListener(this.onSecondaryClickListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, so this is true after setSurveyItem even though the pending pass
        // changes no view.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops any pending 0x2 bit, which no pass reads anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
