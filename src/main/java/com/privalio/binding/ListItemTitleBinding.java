/*
 * Binds an account-removal error screen whose title text and retry button forward clicks to a
 * DeleteErrorListener. There is one variable, the error model with id 269. No view shows model
 * data. executeBindings only attaches the two listeners on the full pass, and onClick2 reads the
 * model when a click arrives: the title opens support and retry calls onClose. Until a model is
 * set, both clicks do nothing.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.account.callback.DeleteErrorListener;
import com.privalio.k.listeners.IndexedClickListener;
import com.facebook.core.R;

/**
 * Acts as its own click callback: the listeners carry source ids 1 and 2, and onClick2 switches on
 * them.
 */
public class ListItemTitleBinding extends FragmentRemoveAccountErrorBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // There are no included layouts. Slots 3 and 4 hold views found only by their ids.
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.title, 3);
        VIEW_IDS.put(com.stella.stella.R.id.subtitle, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // OnClickListeners for the titleText and retryButton
    private final View.OnClickListener onItemClick;
    private final View.OnClickListener onActionClick;

    // Bit 0x2 marks a full rebind, bit 0x1 a changed errorModel
    private long mDirtyFlags = -1L;

    public ListItemTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 and 2 are tagged views, and 3 and 4 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }
    private ListItemTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            );
        this.retryButton.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        onItemClick = new IndexedClickListener(this,1);
        // Ids 1 and 2 must match the cases in onClick2. Id 1 goes on the title text and id 2 on
        // the retry button.
        onActionClick = new IndexedClickListener(this,2);
        invalidateAll();
    }

    /**
     * Only bit 0x2 is needed for a full pass. There are no included bindings to invalidate.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 0x1 and schedules a rebind, but executeBindings reacts only to 0x2, so no view
     * changes. The new model is used on the next click, because onClick2 reads the field then.
     */
    @Override
    public void setErrorModel(@Nullable DeleteErrorListener ErrorModel) {
        this.mErrorModel = ErrorModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    /**
     * Copies the field to a local before the null check, so the check and the call see the same
     * model.
     */
    @Override
    public final void onClick2(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // errorModel != null
                boolean errorModelJavaLangObjectNull = false;
                // errorModel
                DeleteErrorListener errorModel = mErrorModel;


                errorModelJavaLangObjectNull = (errorModel) != (null);
                if (errorModelJavaLangObjectNull) {


                    errorModel.openSupport();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // errorModel != null
                boolean errorModelJavaLangObjectNull1 = false;
                // errorModel
                DeleteErrorListener errorModel1 = mErrorModel;


                errorModelJavaLangObjectNull1 = (errorModel1) != (null);
                if (errorModelJavaLangObjectNull1) {


                    errorModel1.onClose();
                }
                break;
            }
        }
    }

    /**
     * Only id 269 belongs to this layout. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (269 == variableId) {
            setErrorModel((DeleteErrorListener) variable);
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

    /**
     * For example, after a lone setErrorModel the snapshot is 0x1, and 0x1 & 0x2 = 0, so the pass
     * only clears the flags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.retryButton.setOnClickListener(onActionClick);
            this.titleText.setOnClickListener(onItemClick);
        }
    }

}
