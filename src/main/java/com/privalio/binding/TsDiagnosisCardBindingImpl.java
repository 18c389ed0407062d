/*
 * Binds the diagnosis card of the troubleshooting screen. Five setters each store a variable, set
 * one dirty bit and request a rebind. executeBindings then writes the texts and the primary
 * button's visibility for the bits it finds. Button clicks come back through IndexedClickListener
 * to onClick2, which picks the view model method by index. The dirty-bit word is shared by the
 * setters, invalidateAll and the binding pass, and is read and cleared under the lock.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.k.listeners.IndexedClickListener;
import com.privalio.troubleshooting.view.DealerListView;
import com.stella.stella.R;

/**
 * Binds the diagnosis card: label and value texts, plus two buttons whose texts come from title
 * and subtitle. Clicks go to the DealerListView view model.
 */
public class TsDiagnosisCardBindingImpl extends TsDiagnosisCardBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // The card view, divider and button container are found by id only and take slots 5 to 7.
        // Slot 0 is the root.
        VIEWS_WITH_IDS.put(R.id.diagnosisCardView, 5);
        VIEWS_WITH_IDS.put(R.id.locationOnBoardingDivider, 6);
        VIEWS_WITH_IDS.put(R.id.buttons, 7);
    }

    private final View.OnClickListener clickListener1;
    private final View.OnClickListener clickListener2;
    private long dirtyFlags;

    public TsDiagnosisCardBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 to 4 are found by the mapping itself and cast below, and 5
        // to 7 come from VIEWS_WITH_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    private TsDiagnosisCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] viewGroups) {
        // Slots are passed in the parent's parameter order, not by index: 3 and 4 are buttons, 7
        // and 0 constraint layouts, 2 and 1 texts, 5 the card and 6 the divider. The root in slot
        // 0 is cast to ConstraintLayout, so the layout's root must be one.
        super(bindingComponent, root, 0
                , (AppCompatButton) viewGroups[3]
                , (ConstraintLayout) viewGroups[7]
                , (AppCompatButton) viewGroups[4]
                , (AppCompatTextView) viewGroups[2]
                , (CardView) viewGroups[5]
                , (View) viewGroups[6]
                , (ConstraintLayout) viewGroups[0]
                , (AppCompatTextView) viewGroups[1]
        );
        // invalidateAll at the end replaces this with 0x20, so the first pass is a full refresh.
        this.dirtyFlags = -1L;
        // The tags cleared here are on the five views the binding writes to; setRootTag then
        // stores the binding itself on root.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.titleText.setTag(null);
        this.detailLayout.setTag(null);
        this.labelText.setTag(null);
        this.setRootTag(root);
        // Index 1 goes to the primary button (openDealerList) and index 2 to the secondary button
        // (onRetry), as paired in executeBindings.
        this.clickListener1 = new IndexedClickListener(this, 2);
        this.clickListener2 = new IndexedClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void setTitle(@Nullable String title) {
        mTitle = title;
        synchronized (this) {
            // Bits: label 0x01, title 0x02, subtitle 0x04, view model 0x08, value 0x10, full
            // refresh 0x20.
            dirtyFlags |= 2;
        }
        // The id sent with each change is the one setVariable maps back to this setter, so
        // property observers and setVariable agree.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        mSubtitle = subtitle;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setValue(@Nullable String value) {
        mValue = value;
        synchronized (this) {
            // 0x10 selects only the value: mask 0x30 in executeBindings is this bit plus the
            // full-refresh bit, and the value is written to titleText.
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String label) {
        mLabel = label;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(252);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DealerListView viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            // No mask in executeBindings includes 0x08. Clicks read mViewModel when they happen,
            // so a new view model takes effect without rebinding.
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A variable of the wrong type under a known id fails the cast with ClassCastException;
        // unknown ids return false instead.
        if (2 == variableId) {
            setTitle((String) variable);
        }
        else if (61 == variableId) {
            setSubtitle((String) variable);
        }
        else if (74 == variableId) {
            setValue((String) variable);
        }
        else if (252 == variableId) {
            setLabel((String) variable);
        }
        else if (269 == variableId) {
            setViewModel((DealerListView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed to the parent is 0), so there is
        // never a field change to react to.
        return false;
    }

    /**
     * While the view model is null, both clicks do nothing.
     */
    @Override
    public final void onClick2(int id, View view) {
        // Any id other than 1 or 2 falls through the switch and does nothing.
        switch (id) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                DealerListView viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // mViewModel is read once into a local, so a setViewModel between the null
                    // check and the call cannot make this call hit null.
                    viewModel.openDealerList();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                DealerListView viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onRetry();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags in one lock lets setters that run during this pass
        // schedule another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String label = mLabel;
        String title = mTitle;
        String subtitle = mSubtitle;
        String value = mValue;
        boolean titleEmpty = false;
        int titleEmptyInV = 0;

        // 0x22 is the title bit plus the full-refresh bit. After setTitle(null) alone the flags
        // are 0x02, titleEmpty is true and the primary button becomes GONE, while the label, value
        // and secondary texts are left as they were.
        if ((dirtyFlags & 0x22L) != 0) {

            // Only null hides the primary button. An empty title leaves it VISIBLE with blank
            // text.
            titleEmpty = (title) == null;

            if ((dirtyFlags & 0x22L) != 0) {
                if (titleEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            titleEmptyInV = titleEmpty ? View.GONE : View.VISIBLE;
        }
        // Listeners carry no data and are attached only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {

            this.primaryButton.setOnClickListener(this.clickListener2);
            this.secondaryButton.setOnClickListener(this.clickListener1);
        }
        // The title drives both the text and the visibility of the primary button, so both sit
        // under one mask.
        if ((dirtyFlags & 0x22L) != 0) {


            TextViewBindingAdapter.setText(this.primaryButton, title);

            this.primaryButton.setVisibility(titleEmptyInV);
        }
        // After setSubtitle alone only 0x04 is set, so 0x24 matches here and 0x22, 0x30 and 0x21
        // do not.
        if ((dirtyFlags & 0x24L) != 0) {


            // The secondary button's visibility is never bound, so it shows even when the subtitle
            // is null.
            TextViewBindingAdapter.setText(this.secondaryButton, subtitle);
        }
        // The value string goes to titleText here, and the label string goes to labelText below.
        if ((dirtyFlags & 0x30L) != 0) {


            TextViewBindingAdapter.setText(this.titleText, value);
        }
        if ((dirtyFlags & 0x21L) != 0) {


            TextViewBindingAdapter.setText(this.labelText, label);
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
            // 0x20 is in every mask in executeBindings, so one full refresh rewrites all texts,
            // the primary button's visibility and both click listeners.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
