/*
 * Binds a card holding a button and a label to string and callback variables, and sends the
 * button's click to those callbacks. Each setter stores its value, raises a bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits under the lock, and it
 * updates only the views whose bits are set. Clicks arrive through mCallback2 in onClick2, which
 * reads buttonState and dialogState at click time rather than at bind time.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.activity.callbacks.ScreenListener;
import com.privalio.bike.contract.Resettable;
import com.privalio.k.listeners.IndexedClickListener;

public class ButtonCardBinding extends CardButtonBinding2 implements IndexedClickListener.ClickCallback {

    /**
     * Both are null: the layout has no included bindings and no views that are found only by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // variables
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Bit 1 is subtitle, 2 is buttonState, 4 is title and 8 is a full rebind, which also attaches
     * the click listener. The constructor's invalidateAll replaces the initial -1 with 8.
     */
    private long mDirtyFlags = -1L;

    public ButtonCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped, and the private constructor reads them from the array by fixed
        // index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ButtonCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root card, 1 the button and 2 the label. No observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[1]
            , (CardView) bindings[0]
            , (AppCompatTextView) bindings[2]
            );
        // Clears the tags that marked these views for mapBindings.
        this.actionButton.setTag(null);
        this.cardView.setTag(null);
        this.labelText.setTag(null);
        // Links the root view back to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new IndexedClickListener(this, 1);
        // This must run after mCallback2 is created, because the first pass (bit 8) attaches that
        // listener to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because every mask in executeBindings already includes
                // 8.
                mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction until the first executeBindings. It is also true
            // after any setter, including buttonState's bit 2, which changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids not listed return false, which tells the caller this binding has no such variable. A
        // value of the wrong type throws ClassCastException, and a null for id 147 throws
        // NullPointerException when it is unboxed to boolean.
        boolean variableSet = true;
        if (49 == variableId) {
            setSubtitle((String) variable);
        }
        else if (246 == variableId) {
            setTitle((String) variable);
        }
        else if (269 == variableId) {
            setButtonState((Resettable) variable);
        }
        else if (61 == variableId) {
            setDialogState((ScreenListener) variable);
        }
        else if (147 == variableId) {
            setLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        // The field is written outside the lock, and only the dirty bit is guarded.
        // executeBindings reads the field after it has taken the bits.
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        // Reports id 49, the same id that setVariable accepts for this value.
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(246);
        super.requestRebind();
    }
    @Override
    public void setButtonState(@Nullable Resettable ButtonState) {
        // Bit 2 is raised, but no mask in executeBindings tests it. The button state therefore
        // only matters when a click is handled.
        this.mButtonState = ButtonState;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    /**
     * Read only when a click arrives, like buttonState, so it raises no view bit.
     */
    @Override
    public void setDialogState(@Nullable ScreenListener DialogState) {
        this.mDialogState = DialogState;
        notifyPropertyChanged(61);
    }
    /**
     * No view of the card follows loading; the value is only kept.
     */
    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        notifyPropertyChanged(147);
    }

    /**
     * Neither sourceId nor the view is read, so every click through this listener does the same
     * thing.
     */
    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // buttonState != null
        boolean buttonStateJavaLangObjectNull = false;
        // buttonState
        Resettable buttonState = mButtonState;

        // When both callbacks are set, reset runs before onRetry. A null callback is skipped.
        buttonStateJavaLangObjectNull = (buttonState) != (null);
        if (buttonStateJavaLangObjectNull) {
            buttonState.reset();
        }
        // A floater screen set as dialogState retries on the click.
        ScreenListener dialogState = mDialogState;
        if (dialogState != null) {
            dialogState.onRetry();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together under the lock means a setter that runs during
            // binding raises its bit again. That setter's change then gets another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String subtitle = mSubtitle;
        boolean subtitleEmpty = false;
        int subtitleEmptyViewGONEViewVISIBLE = 0;
        String title = mTitle;

        // 0x9 is subtitle (1) or full rebind (8).
        if ((dirtyFlags & 0x9L) != 0) {

            // Only null hides the button; an empty string keeps it visible with no text. For
            // example, a null subtitle gives GONE and "Retry" gives VISIBLE.
            subtitleEmpty = (subtitle) == (null);
            if((dirtyFlags & 0x9L) != 0) {
                if(subtitleEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read subtitle == null ? View.GONE : View.VISIBLE
            subtitleEmptyViewGONEViewVISIBLE = (subtitleEmpty) ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is attached only on a full rebind, and later single-variable passes
            // leave it in place.
            this.actionButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The button, not labelText, shows the subtitle and hides along with it.
            TextViewBindingAdapter.setText(this.actionButton, subtitle);
            this.actionButton.setVisibility(subtitleEmptyViewGONEViewVISIBLE);
        }
        // 0xc is title (4) or full rebind (8). For example, setTitle alone leaves flags at 4: 4 &
        // 0x9 is 0, so only the label updates.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.labelText, title);
        }
    }
}
