/*
 * Binds two buttons inside a constraint layout to two label strings and an ErrorView action model.
 * Each setter stores its value, sets one bit in mDirtyFlags, announces the property id and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the button texts whose bits are set. Click handlers are attached only on a full
 * invalidation. They read mActionModel when fired, so the first button's action calls
 * showNetworkError and the second button's click calls showServerError on whatever model is
 * current at that moment.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.k.listeners.IndexedAction;
import com.privalio.k.listeners.IndexedClickListener;
import com.privalio.helpers.ViewUtils;
import com.privalio.bike.register.view.ErrorView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ActionButtonsBinding extends DualButtonBinding
        implements IndexedClickListener.ClickCallback, IndexedAction.IndexedActionCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final ConstraintLayout mRoot;
    // variables
    private final Function0 mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Bits: 0x1 second label, 0x2 first label, 0x4 action model, 0x8 full invalidation. The
     * constructor's invalidateAll replaces the initial -1 with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActionButtonsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots: 0 is the root layout, 1 is the first button and 2 is the
        // second button. No included layouts or id-only views are declared.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActionButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[1]
                , (AppCompatButton) bindings[2]
        );
        this.mRoot = (ConstraintLayout) bindings[0];
        // Tags are reset to null once the views have been mapped.
        this.mRoot.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        setRootTag(root);

        // Both callbacks get this object as receiver, the click listener with index 2 and the
        // action with index 1, which is why run and onClick2 are implemented here.
        this.mCallback2 = new IndexedClickListener(this, 2);
        this.mCallback1 = new IndexedAction(this, 1);
        invalidateAll();
    }

    @Override
    public void setFirstLabel(String firstLabel) {
        this.mFirstLabel = firstLabel;
        synchronized (this) {
            // Only this bit changes, so the next pass refreshes just the first button's text (mask
            // 0xa).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }

    @Override
    public void setSecondLabel(String secondLabel) {
        this.mSecondLabel = secondLabel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(212);
        super.requestRebind();
    }

    @Override
    public void setActionModel(ErrorView actionModel) {
        this.mActionModel = actionModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    @Override
    public final Unit run(int sourceId) {

        // actionModel
        ErrorView actionModel = mActionModel;
        // actionModel != null
        boolean actionModelJavaLangObjectNull = false;


        // The model is read when the action fires, not when binding runs, so a newly set model
        // takes effect without a rebind. With no model the action does nothing.
        actionModelJavaLangObjectNull = (actionModel) != (null);
        if (actionModelJavaLangObjectNull) {


            actionModel.showNetworkError();
        }
        // The Function0 result is Unit, and null is returned for it.
        return null;
    }

    @Override
    public final void onClick2(int sourceId, View view) {

        // actionModel
        ErrorView actionModel = mActionModel;
        // actionModel != null
        boolean actionModelJavaLangObjectNull = false;


        // With no model the click is ignored.
        actionModelJavaLangObjectNull = (actionModel) != (null);
        if (actionModelJavaLangObjectNull) {


            actionModel.showServerError();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing inside one lock means a setter running at the same time either
            // lands before the copy or leaves its bit for the next pass, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String secondLabel = mSecondLabel;
        java.lang.String firstLabel = mFirstLabel;
        // Listeners are installed only on a full invalidation. The action model bit 0x4 matches no
        // mask in this method, since the handlers look up the model themselves.
        if ((dirtyFlags & 0x8L) != 0) {

            ViewUtils.setOnClickAction(this.firstButton, mCallback1);
            this.secondButton.setOnClickListener(mCallback2);
        }
        // 0xa is the first label (0x2) or a full invalidation (0x8). For example, setFirstLabel
        // alone leaves 0x2, and 0x2 & 0xa is non-zero, so only this text is written.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.firstButton, firstLabel);
        }
        // 0x9 is the second label (0x1) or a full invalidation (0x8).
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.secondButton, secondLabel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a setter or invalidateAll ran since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An unknown id returns false so the caller learns the variable was not taken. A value of
        // the wrong type fails at the cast.
        if (199 == variableId) {
            setFirstLabel((String) variable);
        }
        else if (212 == variableId) {
            setSecondLabel((String) variable);
        }
        else if (269 == variableId) {
            setActionModel((ErrorView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops other pending bits, but 0x8 already matches both
            // text masks and the listener mask, so nothing is skipped.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }


}
