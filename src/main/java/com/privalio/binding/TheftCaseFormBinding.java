/*
 * Binds a multi-field form to seven boolean flags and one DetailListener. Each setter stores its
 * flag, sets one dirty bit and requests a rebind. executeBindings then gives the matching input
 * the normal or the error background and hides or shows its hint view. The full-rebind bit 0x100
 * additionally fills every hint text and attaches every click listener and text watcher. Each
 * listener carries a fixed source id, and the two callbacks switch on that id to call the stored
 * DetailListener, doing nothing while it is null.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.privalio.k.listeners.IndexedClickListener;
import com.privalio.k.listeners.IndexedTextWatcher;
import com.privalio.theft.listener.DetailListener;
import com.privalio.theft.model.FormField;

/**
 * Binds the theft case form. Each of seven boolean setters switches one input's background and its
 * hint's visibility, and click and text listeners report to fragment by source id.
 */
public class TheftCaseFormBinding extends FragmentTheftcaseUserFormBinding implements IndexedClickListener.ClickCallback, IndexedTextWatcher.TextChangeCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings only collects views.
        sIncludes = null;
        // Views that have ids but no bindings still get slots 19 through 32, so the superclass can
        // receive them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.stella.stella.R.id.userTitle, 19);
        sViewsWithIds.put(com.stella.stella.R.id.userDescription, 20);
        sViewsWithIds.put(com.stella.stella.R.id.nameTitle, 21);
        sViewsWithIds.put(com.stella.stella.R.id.phoneTitle, 22);
        sViewsWithIds.put(com.stella.stella.R.id.mailTitle, 23);
        sViewsWithIds.put(com.stella.stella.R.id.addressTitle, 24);
        sViewsWithIds.put(com.stella.stella.R.id.addressDescription, 25);
        sViewsWithIds.put(com.stella.stella.R.id.countryTitle, 26);
        sViewsWithIds.put(com.stella.stella.R.id.countryEdit, 27);
        sViewsWithIds.put(com.stella.stella.R.id.PostalCodeTitle, 28);
        sViewsWithIds.put(com.stella.stella.R.id.houseNumberTitle, 29);
        sViewsWithIds.put(com.stella.stella.R.id.streetTitle, 30);
        sViewsWithIds.put(com.stella.stella.R.id.cityTitle, 31);
        sViewsWithIds.put(com.stella.stella.R.id.backButton, 32);
    }
    // views
    @NonNull
    private final ConstraintLayout formRoot;
    @NonNull
    private final AppCompatButton backButton;
    @NonNull
    private final AppCompatImageView closeButton;
    @NonNull
    private final AppCompatTextView saveButton;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener saveClickListener;
    @Nullable
    private final android.view.View.OnClickListener nameClickListener;
    @Nullable
    private final android.view.View.OnClickListener phoneClickListener;
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged streetTextListener;
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged phoneTextListener;
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged cityTextListener;
    @Nullable
    private final android.view.View.OnClickListener countryClickListener;
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged postalCodeTextListener;
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged emailTextListener;
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged houseNumberTextListener;
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged nameTextListener;

    public TheftCaseFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 33 slots: 0 to 18 hold bound views, and 19 to 32 hold the views from the id
        // table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private TheftCaseFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of observed local fields, which is why onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.TextView) bindings[31]
            , (com.hbb20.CountryPickerView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (android.widget.TextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the tag that mapBindings used to locate each bound view. Slots 1, 16, 17 and 18
        // are not among the superclass arguments, so this class keeps them in its own fields.
        this.cityField.setTag(null);
        this.cityError.setTag(null);
        this.emailError.setTag(null);
        this.houseNumberError.setTag(null);
        this.houseNumberField.setTag(null);
        this.emailField.setTag(null);
        this.secondStepLayout.setTag(null);
        this.formRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.formRoot.setTag(null);
        this.backButton = (androidx.appcompat.widget.AppCompatButton) bindings[16];
        this.backButton.setTag(null);
        this.closeButton = (androidx.appcompat.widget.AppCompatImageView) bindings[17];
        this.closeButton.setTag(null);
        this.saveButton = (androidx.appcompat.widget.AppCompatTextView) bindings[18];
        this.saveButton.setTag(null);
        this.nameField.setTag(null);
        this.nameError.setTag(null);
        this.phoneField.setTag(null);
        this.phoneError.setTag(null);
        this.postalCodeError.setTag(null);
        this.postalCodeField.setTag(null);
        this.streetField.setTag(null);
        this.streetError.setTag(null);
        setRootTag(root);
        // listeners; the number is the source id passed back to the callbacks below
        this.saveClickListener = new IndexedClickListener(this, 11);
        this.nameClickListener = new IndexedClickListener(this, 9);
        this.phoneClickListener = new IndexedClickListener(this, 10);
        this.streetTextListener = new IndexedTextWatcher(this, 7);
        this.phoneTextListener = new IndexedTextWatcher(this, 3);
        this.cityTextListener = new IndexedTextWatcher(this, 8);
        this.countryClickListener = new IndexedClickListener(this, 1);
        this.postalCodeTextListener = new IndexedTextWatcher(this, 5);
        this.emailTextListener = new IndexedTextWatcher(this, 4);
        this.houseNumberTextListener = new IndexedTextWatcher(this, 6);
        this.nameTextListener = new IndexedTextWatcher(this, 2);

        // The initial full rebind is the only pass that wires listeners and hint texts; until it
        // runs, no field reports changes and no button reacts.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so pending variable bits are dropped; that is
                // harmless because every view mask in executeBindings (0x101, 0x104, 0x108, 0x110,
                // 0x120, 0x140, 0x180) includes 0x100.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits count, since there is no child binding to consult.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFirstStep(boolean _firstStep) {
        // setFirstStep stores into isPhoneValid (bit 0x20), which drives cityField's background
        // and cityError.
        this.isPhoneValid = _firstStep;
        // The bit is set under the same lock that executeBindings uses to read and clear
        // mDirtyFlags, so the change is picked up by the current pass or the next one, never lost.
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Reports the id that setVariable maps to this setter, before the rebind is requested.
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setSubmitting(boolean _submitting) {
        // setSubmitting stores into isNameValid (bit 0x80), which drives emailField and emailError.
        this.isNameValid = _submitting;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setValid(boolean _valid) {
        // setValid stores into isSubmitting (bit 0x4), which drives houseNumberField and
        // houseNumberError.
        this.isSubmitting = _valid;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    @Override
    public void setPhoneValid(boolean _phoneValid) {
        // setPhoneValid stores into isFirstStep (bit 0x40), which drives nameField and nameError.
        this.isFirstStep = _phoneValid;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }
    @Override
    public void setEmailValid(boolean _emailValid) {
        // isEmailValid (bit 0x8) drives phoneField and phoneError.
        this.isEmailValid = _emailValid;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }
    @Override
    public void setNameValid(boolean _nameValid) {
        // setNameValid stores into isAddressValid (bit 0x1), which drives postalCodeField and
        // postalCodeError.
        this.isAddressValid = _nameValid;
        // Example: setNameValid(false) sets bit 0x1. The next pass finds 0x1 & 0x101 non-zero,
        // shows postalCodeError and gives postalCodeField the error drawable, and it skips the
        // 0x100 block, so no listener is reattached.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }
    @Override
    public void setAddressValid(boolean _addressValid) {
        // setAddressValid stores into isValid (bit 0x10), which drives streetField and streetError.
        this.isValid = _addressValid;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable DetailListener Fragment) {
        this.fragment = Fragment;
        // No mask in executeBindings includes 0x2, so this rebind changes no view. The callbacks
        // read this.fragment when an event fires, so a new model takes effect at once.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    /**
     * Each IndexedTextWatcher calls this with its source id. The text and range arguments are
     * ignored, and only the identity of the changed field is forwarded to the listener.
     */
    @Override
    public final void onIndexedTextChanged(int sourceId , CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        DetailListener viewModel = this.fragment;


        // The listener was read once above, so the null check and the call below use the same
        // object even if setFragment replaces it in between.
        switch(sourceId) {
            // Ids 2 to 8 map to name, phone, email, postal code, house number, street and city.
            // Any other id matches no case, and nothing is called.
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // While no listener has been set, or after it is set to null, every text change is
                // a no-op.
                if (viewModelJavaLangObjectNull) {




                    // The watcher fires on every change to the field's text, including text set
                    // from code, and it forwards the same call either way.
                    viewModel.onDetailItemSelected(FormField.Name);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDetailItemSelected(FormField.Phone);
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDetailItemSelected(FormField.Email);
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDetailItemSelected(FormField.PostalCode);
                }
                break;
            }
            case 6: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDetailItemSelected(FormField.HouseNumber);
                }
                break;
            }
            case 7: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDetailItemSelected(FormField.Street);
                }
                break;
            }
            case 8: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDetailItemSelected(FormField.City);
                }
                break;
            }
        }
    }
    /**
     * This is the click counterpart of the text callback. Ids 1, 9, 10 and 11 come from the
     * listeners that executeBindings attaches to formRoot and to the back, close and save buttons.
     */
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        DetailListener viewModel = this.fragment;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // This branch is reached from formRoot's click listener (id 1).
                    viewModel.onDetailOpen();
                }
                break;
            }
            case 9: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 9 is the listener attached to backButton.
                    viewModel.onDetailRefresh();
                }
                break;
            }
            case 10: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 10 is the listener attached to closeButton.
                    viewModel.onDetailClose();
                }
                break;
            }
            case 11: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Save (id 11) calls the same method as back (id 9), so the listener receives
                    // identical calls from the two buttons.
                    viewModel.onDetailRefresh();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for unknown ids. For the seven boolean ids, a null or non-Boolean value
        // throws at the cast; id 269 accepts null, which clears the listener.
        boolean variableSet = true;
        if (59 == variableId) {
            setFirstStep((boolean) variable);
        }
        else if (83 == variableId) {
            setSubmitting((boolean) variable);
        }
        else if (120 == variableId) {
            setValid((boolean) variable);
        }
        else if (176 == variableId) {
            setPhoneValid((boolean) variable);
        }
        else if (191 == variableId) {
            setEmailValid((boolean) variable);
        }
        else if (197 == variableId) {
            setNameValid((boolean) variable);
        }
        else if (241 == variableId) {
            setAddressValid((boolean) variable);
        }
        else if (269 == variableId) {
            setFragment((DetailListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so setters that run during this pass set fresh bits
        // instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each flag is paired with a visibility int and a drawable. Both keep their defaults
        // unless the flag's mask matches, and they are written to views only under that same mask.
        boolean isAddressValid = this.isAddressValid;
        int isAddressValidViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable isAddressValidCApkAakGetDrawableViewheaderEditTextCapkAakGetDrawableViewheaderEditTextWrong = null;
        boolean isSubmitting = this.isSubmitting;
        int isSubmittingViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable isSubmittingCApkAakGetDrawableViewheaderEditTextCapkAakGetDrawableViewheaderEditTextWrong = null;
        boolean isEmailValid = this.isEmailValid;
        int isEmailValidViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable isEmailValidCApkAakGetDrawableViewheaderEditTextCapkAakGetDrawableViewheaderEditTextWrong = null;
        boolean isValid = this.isValid;
        int isValidViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable isValidCApkAakGetDrawableViewheaderEditTextCapkAakGetDrawableViewheaderEditTextWrong = null;
        boolean isPhoneValid = this.isPhoneValid;
        int isPhoneValidViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable isPhoneValidCApkAakGetDrawableViewheaderEditTextCapkAakGetDrawableViewheaderEditTextWrong = null;
        boolean isFirstStep = this.isFirstStep;
        int isFirstStepViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable isFirstStepCApkAakGetDrawableViewheaderEditTextCapkAakGetDrawableViewheaderEditTextWrong = null;
        boolean isNameValid = this.isNameValid;
        int isNameValidViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable isNameValidCApkAakGetDrawableViewheaderEditTextCapkAakGetDrawableViewheaderEditTextWrong = null;

        // each flag hides its hint and picks the normal background when true,
        // and shows the hint with the error background when false
        if ((dirtyFlags & 0x101L) != 0) {
            if ((dirtyFlags & 0x101L) != 0) {
                if (isAddressValid) {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x800000L;
                }
            }

            // True gives GONE, the reverse of a plain visibility flag, because the hint view holds
            // the empty_param message set in the 0x100 block.
            isAddressValidViewGONEViewVISIBLE = ((isAddressValid) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // The drawable is loaded through AppCompatResources with the field's own context, so
            // the resource resolves against that view's theme. The lookup runs on every pass that
            // matches the mask.
            isAddressValidCApkAakGetDrawableViewheaderEditTextCapkAakGetDrawableViewheaderEditTextWrong = ((isAddressValid) ? (AppCompatResources.getDrawable(this.postalCodeField.getContext(), com.stella.stella.R.drawable.edittext_theftcase_forms)) : (AppCompatResources.getDrawable(this.postalCodeField.getContext(), com.stella.stella.R.drawable.edittext_theftcase_forms_error)));
        }
        if ((dirtyFlags & 0x104L) != 0) {
            if ((dirtyFlags & 0x104L) != 0) {
                if (isSubmitting) {
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x40000000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x20000000L;
                }
            }

            isSubmittingViewGONEViewVISIBLE = ((isSubmitting) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            isSubmittingCApkAakGetDrawableViewheaderEditTextCapkAakGetDrawableViewheaderEditTextWrong = ((isSubmitting) ? (AppCompatResources.getDrawable(this.houseNumberField.getContext(), com.stella.stella.R.drawable.edittext_theftcase_forms)) : (AppCompatResources.getDrawable(this.houseNumberField.getContext(), com.stella.stella.R.drawable.edittext_theftcase_forms_error)));
        }
        if ((dirtyFlags & 0x108L) != 0) {
            if ((dirtyFlags & 0x108L) != 0) {
                if (isEmailValid) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                }
            }

            isEmailValidCApkAakGetDrawableViewheaderEditTextCapkAakGetDrawableViewheaderEditTextWrong = ((isEmailValid) ? (AppCompatResources.getDrawable(this.phoneField.getContext(), com.stella.stella.R.drawable.edittext_theftcase_forms)) : (AppCompatResources.getDrawable(this.phoneField.getContext(), com.stella.stella.R.drawable.edittext_theftcase_forms_error)));
            isEmailValidViewGONEViewVISIBLE = ((isEmailValid) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x110L) != 0) {
            if ((dirtyFlags & 0x110L) != 0) {
                if (isValid) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x20000L;
                }
            }

            isValidCApkAakGetDrawableViewheaderEditTextCapkAakGetDrawableViewheaderEditTextWrong = ((isValid) ? (AppCompatResources.getDrawable(this.streetField.getContext(), com.stella.stella.R.drawable.edittext_theftcase_forms)) : (AppCompatResources.getDrawable(this.streetField.getContext(), com.stella.stella.R.drawable.edittext_theftcase_forms_error)));
            isValidViewGONEViewVISIBLE = ((isValid) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x120L) != 0) {
            if ((dirtyFlags & 0x120L) != 0) {
                if (isPhoneValid) {
                    dirtyFlags |= 0x100000000L;
                    dirtyFlags |= 0x1000000000L;
                }
                else {
                    dirtyFlags |= 0x80000000L;
                    dirtyFlags |= 0x800000000L;
                }
            }

            isPhoneValidViewGONEViewVISIBLE = ((isPhoneValid) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            isPhoneValidCApkAakGetDrawableViewheaderEditTextCapkAakGetDrawableViewheaderEditTextWrong = ((isPhoneValid) ? (AppCompatResources.getDrawable(this.cityField.getContext(), com.stella.stella.R.drawable.edittext_theftcase_forms)) : (AppCompatResources.getDrawable(this.cityField.getContext(), com.stella.stella.R.drawable.edittext_theftcase_forms_error)));
        }
        if ((dirtyFlags & 0x140L) != 0) {
            if ((dirtyFlags & 0x140L) != 0) {
                if (isFirstStep) {
                    dirtyFlags |= 0x4000000L;
                    dirtyFlags |= 0x10000000L;
                }
                else {
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x8000000L;
                }
            }

            // Gives the same result as the other branches, written as one getDrawable call with
            // the resource id chosen first.
            isFirstStepCApkAakGetDrawableViewheaderEditTextCapkAakGetDrawableViewheaderEditTextWrong = AppCompatResources.getDrawable(this.nameField.getContext(), ((isFirstStep) ? (com.stella.stella.R.drawable.edittext_theftcase_forms) : (com.stella.stella.R.drawable.edittext_theftcase_forms_error)));
            isFirstStepViewGONEViewVISIBLE = ((isFirstStep) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x180L) != 0) {
            if ((dirtyFlags & 0x180L) != 0) {
                if (isNameValid) {
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x400000000L;
                }
                else {
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x200000000L;
                }
            }

            isNameValidViewGONEViewVISIBLE = ((isNameValid) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            isNameValidCApkAakGetDrawableViewheaderEditTextCapkAakGetDrawableViewheaderEditTextWrong = ((isNameValid) ? (AppCompatResources.getDrawable(this.emailField.getContext(), com.stella.stella.R.drawable.edittext_theftcase_forms)) : (AppCompatResources.getDrawable(this.emailField.getContext(), com.stella.stella.R.drawable.edittext_theftcase_forms_error)));
        }

        // Writing only under the computing mask matters: the default int 0 is View.VISIBLE and the
        // default drawable is null, so writing outside the mask would show hints and remove
        // backgrounds.
        if ((dirtyFlags & 0x120L) != 0) {
            ViewBindingAdapter.setBackground(this.cityField, isPhoneValidCApkAakGetDrawableViewheaderEditTextCapkAakGetDrawableViewheaderEditTextWrong);
            this.cityError.setVisibility(isPhoneValidViewGONEViewVISIBLE);
        }
        // Runs only on a full rebind. It sets hint texts and attaches seven text watchers and four
        // click listeners. countryEdit receives neither.
        if ((dirtyFlags & 0x100L) != 0) {
            // Only the on-change argument is given, so the attached watcher forwards
            // onTextChanged, and the before, after and attribute-change slots stay null.
            TextViewBindingAdapter.setTextWatcher(this.cityField, null, this.cityTextListener, null, null);
            // Example: the city hint is the empty_param string with case_form_city_hint
            // substituted as its single format argument.
            TextViewBindingAdapter.setText(this.cityError, this.cityError.getResources().getString(com.stella.stella.R.string.empty_param, new Object[]{this.cityError.getResources().getString(com.stella.stella.R.string.case_form_city_hint)}));
            TextViewBindingAdapter.setText(this.houseNumberError, this.houseNumberError.getResources().getString(com.stella.stella.R.string.empty_param, new Object[]{this.houseNumberError.getResources().getString(com.stella.stella.R.string.house_number)}));
            TextViewBindingAdapter.setTextWatcher(this.houseNumberField, null, this.houseNumberTextListener, null, null);
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, this.emailTextListener, null, null);
            this.formRoot.setOnClickListener(this.countryClickListener);
            // Buttons carry ids 9 (back), 10 (close) and 11 (save), which onClick2 switches on.
            this.backButton.setOnClickListener(this.nameClickListener);
            this.closeButton.setOnClickListener(this.phoneClickListener);
            this.saveButton.setOnClickListener(this.saveClickListener);
            TextViewBindingAdapter.setTextWatcher(this.nameField, null, this.nameTextListener, null, null);
            TextViewBindingAdapter.setText(this.nameError, this.nameError.getResources().getString(com.stella.stella.R.string.empty_param, new Object[]{this.nameError.getResources().getString(com.stella.stella.R.string.case_form_name_hint)}));
            TextViewBindingAdapter.setTextWatcher(this.phoneField, null, this.phoneTextListener, null, null);
            TextViewBindingAdapter.setText(this.phoneError, this.phoneError.getResources().getString(com.stella.stella.R.string.empty_param, new Object[]{this.phoneError.getResources().getString(com.stella.stella.R.string.dealer_phone_number)}));
            TextViewBindingAdapter.setText(this.postalCodeError, this.postalCodeError.getResources().getString(com.stella.stella.R.string.empty_param, new Object[]{this.postalCodeError.getResources().getString(com.stella.stella.R.string.post_code)}));
            TextViewBindingAdapter.setTextWatcher(this.postalCodeField, null, this.postalCodeTextListener, null, null);
            TextViewBindingAdapter.setTextWatcher(this.streetField, null, this.streetTextListener, null, null);
            TextViewBindingAdapter.setText(this.streetError, this.streetError.getResources().getString(com.stella.stella.R.string.empty_param, new Object[]{this.streetError.getResources().getString(com.stella.stella.R.string.case_form_street_hint)}));
        }
        // Each block updates a field's hint visibility and its background from the same flag, so
        // the two always agree.
        if ((dirtyFlags & 0x180L) != 0) {
            this.emailError.setVisibility(isNameValidViewGONEViewVISIBLE);
            ViewBindingAdapter.setBackground(this.emailField, isNameValidCApkAakGetDrawableViewheaderEditTextCapkAakGetDrawableViewheaderEditTextWrong);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            this.houseNumberError.setVisibility(isSubmittingViewGONEViewVISIBLE);
            ViewBindingAdapter.setBackground(this.houseNumberField, isSubmittingCApkAakGetDrawableViewheaderEditTextCapkAakGetDrawableViewheaderEditTextWrong);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            ViewBindingAdapter.setBackground(this.nameField, isFirstStepCApkAakGetDrawableViewheaderEditTextCapkAakGetDrawableViewheaderEditTextWrong);
            this.nameError.setVisibility(isFirstStepViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            ViewBindingAdapter.setBackground(this.phoneField, isEmailValidCApkAakGetDrawableViewheaderEditTextCapkAakGetDrawableViewheaderEditTextWrong);
            this.phoneError.setVisibility(isEmailValidViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            this.postalCodeError.setVisibility(isAddressValidViewGONEViewVISIBLE);
            ViewBindingAdapter.setBackground(this.postalCodeField, isAddressValidCApkAakGetDrawableViewheaderEditTextCapkAakGetDrawableViewheaderEditTextWrong);
        }
        // Street is driven by bit 0x10, which setAddressValid sets, so it also updates on a full
        // rebind through 0x100.
        if ((dirtyFlags & 0x110L) != 0) {
            ViewBindingAdapter.setBackground(this.streetField, isValidCApkAakGetDrawableViewheaderEditTextCapkAakGetDrawableViewheaderEditTextWrong);
            this.streetError.setVisibility(isValidViewGONEViewVISIBLE);
        }
    }
    // dirty flag: bits 0x1 to 0x80 mark changed variables, 0x100 forces a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
