/*
 * Binds one contact row to four values: an identifier, an editable flag, a selected flag and a
 * ToggleListener model. Each setter stores its value, sets its own dirty bit and requests a
 * rebind. executeBindings later applies only the view updates whose masks cover set bits.
 * Selection picks the card colour and which of the two inputs shows, editability shows or hides
 * the icon, and the identifier fills the label. Three indexed listeners are built once in the
 * constructor and attached only on a full rebind. They route clicks and text edits through
 * onClick2 and onIndexedTextChanged to whatever model is current when they fire.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.k.listeners.IndexedClickListener;
import com.privalio.k.listeners.IndexedTextWatcher;
import com.privalio.theft.listener.ToggleListener;
import com.google.android.material.card.MaterialCardView;
import com.stella.stella.R;

/**
 * Implements both indexed callback interfaces, so every listener this binding creates reports back
 * to this one object with the index it was built with.
 */
public class ContactRowBinding extends RowIdentifierBinding implements IndexedClickListener.ClickCallback, IndexedTextWatcher.TextChangeCallback {

    /**
     * Passed as null to mapBindings, which then has no included layouts and no id lookup for this
     * row.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sContactIncludes = null;
    @Nullable
    private static final SparseIntArray sContactViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mRootLayout;

    @Nullable
    private final View.OnClickListener mTitleWatcherCallback;
    @Nullable
    private final View.OnClickListener mClickCallbackOne;
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged mTextWatcherCallback;
    /**
     * Bits used: 1 selected, 2 editable, 4 model, 8 identifier, 16 full rebind. The constructor's
     * invalidateAll replaces the initial -1 with 16 before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ContactRowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped. Slot 0 is the root ConstraintLayout. Slots 1, 2, 5, 3 and 4 go to
        // the superclass as card, label, icon, first input and second input.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sContactIncludes, sContactViewsWithIds));
    }

    private ContactRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatImageView) bindings[5]
                , (AppCompatEditText) bindings[3]
                , (AppCompatEditText) bindings[4]
        );
        this.card.setTag(null);
        this.label.setTag(null);
        this.icon.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
            // Tags the root view with this binding, so the binding can be fetched back from the
            // view.
            this.setRootTag(root);
            // listeners
            this.mTitleWatcherCallback = new IndexedClickListener(this, 2);
            this.mClickCallbackOne = new IndexedClickListener(this, 3);
            this.mTextWatcherCallback = new IndexedTextWatcher(this, 1);
            // Must run after the listeners exist, because the full rebind it schedules attaches
            // them to the views.
            invalidateAll();
    }

    @Override
    public void setIdentifier(@Nullable String identifier) {
        this.identifier = identifier;
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            this.notifyPropertyChanged(77);
            super.requestRebind();
    }
    @Override
    public void setEditable(boolean editable) {
        this.editable = editable;
        synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            this.notifyPropertyChanged(140);
            super.requestRebind();
    }
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(154);
            super.requestRebind();
    }
    @Override
    public void setModel(@Nullable ToggleListener model) {
        this.model = model;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(269);
        super.requestRebind();
    }

    @Override
    public final void onIndexedTextChanged(int flag, CharSequence text, int start, int before, int count) {
        // localize variables for thread safety
        ToggleListener modelNotNull = this.model;
        boolean modelJavaLangObjectNull = false;


        modelJavaLangObjectNull = (modelNotNull) != (null);


        if (modelJavaLangObjectNull) {



            modelNotNull.onEdit();
        }
    }

    @Override
    public final void onClick2(int flag, android.view.View callbackArg_0) {
        // localize variables for thread safety
        ToggleListener modelNotNull = null;
        // model != null
        boolean modelJavaLangObjectNull = false;

        switch(flag) {
            case 3: {

                modelNotNull = this.model;


                modelJavaLangObjectNull = (modelNotNull) != (null);
                if (modelJavaLangObjectNull) {
                    // model.onRemove()


                    modelNotNull.onRemove();
                }
                break;
            }
            case 2: {

                modelNotNull = this.model;


                modelJavaLangObjectNull = (modelNotNull) != (null);
                if (modelJavaLangObjectNull) {
                    // model.onToggled(true)


                    modelNotNull.onToggled(true);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        boolean selected = this.selected;
        boolean editable = this.editable;
        String identifier = this.identifier;

        int bindingCardBackgroundColor = 0;
        int firstInputVisibility = 0;
        int secondInputVisibility = 0;
        int iconEditVisibility = 0;

        if ((dirtyFlags & 17L) != 0L) {
            if ((dirtyFlags & 17L) != 0L) {
                if (selected) {
                    dirtyFlags |= 64L;
                    dirtyFlags |= 1024L;
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= 32L;
                    dirtyFlags |= 512L;
                    dirtyFlags |= 2048L;
                }
            }

            // Example: selected true gives a white card, first input VISIBLE (0) and second input
            // GONE (8). False gives the grey background with the two inputs swapped.
            bindingCardBackgroundColor = ViewDataBinding.getColorFromResource(this.card, selected ? R.color.white : R.color.greyBackGround);
            firstInputVisibility = selected ? 0 : 8;
            secondInputVisibility = selected ? 8 : 0;
        }

        if ((dirtyFlags & 18L) != 0L) {
            if ((dirtyFlags & 18L) != 0L) {
                if (editable) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }

                iconEditVisibility = editable ? 0 : 8;
        }

        // Uses the same mask 17 as the block that computed these three values, so they are never
        // applied while still at their zero defaults.
        if ((dirtyFlags & 17L) != 0) {
            this.card.setCardBackgroundColor(bindingCardBackgroundColor);
            this.firstInput.setVisibility(firstInputVisibility);
            this.secondInput.setVisibility(secondInputVisibility);
        }

        // Mask 24 is identifier (8) plus full rebind (16). A null identifier is passed on to
        // setText as is.
        if ((dirtyFlags & 24L) != 0) {
            TextViewBindingAdapter.setText(this.label, identifier);
        }

        // Only a full rebind attaches the listeners. The icon gets the remove click, the first
        // input the text watcher, and the second input the toggle click.
        if ((dirtyFlags & 16L) != 0) {
            this.icon.setOnClickListener(this.mClickCallbackOne);
            TextViewBindingAdapter.setTextWatcher(this.firstInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged)this.mTextWatcherCallback, (TextViewBindingAdapter.AfterTextChanged) null, (InverseBindingListener) null);
            this.secondInput.setOnClickListener(this.mTitleWatcherCallback);
        }

        if ((dirtyFlags & 18L) != 0) {
            this.icon.setVisibility(iconEditVisibility);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (77 == variableId) {
            setIdentifier((String) variable);
        }
        else if (140 == variableId) {
            setEditable((boolean) variable);
        }
        else if (154 == variableId) {
            setSelected((boolean) variable);
        }
        else if (269 == variableId) {
            setModel((ToggleListener) variable);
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
    public void invalidateAll() {
            synchronized(this) {
                this.mDirtyFlags = 16L;
            }

            requestRebind();
    }

}
