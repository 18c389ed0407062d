/*
 * Binds a clickable card with two text views to two strings and a RideRefreshCallback. The
 * CardView is the root itself (slot 0), so there is no separate root field. setWarningTitle stores
 * into warningMessage, which is shown in warningText. setWarningMessage stores into warningTitle,
 * which is shown in warningAction. Tapping the card runs onClick2, which calls onRefresh on the
 * callback held at that moment.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.privalio.ride.update.RideRefreshCallback;
import com.privalio.k.listeners.IndexedClickListener;
import com.stella.stella.R;

public class ExpandableItemBinding extends RideWarningBoxBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // There are no includes. The id map covers slots 3 to 5, while the card (slot 0) and both
        // text views (slots 1 and 2) are found by tag and then cleared in the constructor.
        INCLUDED_LAYOUTS = null;
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.defaultCard, 3);
        VIEW_ID_MAP.put(R.id.expandImageView, 4);
        VIEW_ID_MAP.put(R.id.layoutDivider, 5);
    }
    /**
     * Bits: 0x1 is setWarningTitle, 0x2 is setWarningMessage, 0x4 is the callback and 0x8 is a
     * full rebind. All bits are set until invalidateAll leaves 0x8.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener clickListener;

    public ExpandableItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6,
                INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }
    private ExpandableItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (LinearLayout) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (AppCompatTextView) bindings[2]
                , (View) bindings[5]
                , (AppCompatTextView) bindings[1]
        );
        this.warningCard.setTag(null);
        this.warningText.setTag(null);
        this.warningAction.setTag(null);
        setRootTag(root);
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 40 and 41 select the two string setters and 269 selects the callback; any other id
        // returns false.
        if (40 == variableId) {
            setWarningTitle((String) variable);
        }
        else if (41 == variableId) {
            setWarningMessage((String) variable);
        }
        else if (269 == variableId) {
            setWarningType((RideRefreshCallback) variable);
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
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setWarningTitle(@Nullable String WarningTitle) {
        // Stored in warningMessage, which executeBindings writes to warningText under mask 0x9.
        this.warningMessage = WarningTitle;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setWarningMessage(@Nullable String WarningMessage) {
        // Stored in warningTitle, which executeBindings writes to warningAction under mask 0xa.
        this.warningTitle = WarningMessage;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setWarningType(@Nullable RideRefreshCallback WarningType) {
        this.warningType = WarningType;
        synchronized (this) {
            // executeBindings does not test this bit; onClick2 reads warningType at tap time.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String s = this.warningMessage;
        String value = this.warningTitle;

        // The card's listener is set only on a full rebind, and onClick2 does not read its index
        // of 1.
        if ((dirtyFlags & 0x8L) != 0) {
            this.warningCard.setOnClickListener(clickListener);
        }
        // Mask 0x9 matches the title bit 0x1 or a full rebind (0x8). For example, after
        // setWarningTitle alone the flags are 0x1: 0x1 & 0x9 is nonzero, so warningText updates,
        // while 0x1 & 0xa = 0 leaves warningAction unchanged.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.warningText, s);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.warningAction, value);
        }
    }

    @Override
    public final void onClick2(int callbackArg_0, View callbackArg_1) {
        // With a null callback the tap does nothing.
        RideRefreshCallback warningType = this.warningType;
        if (warningType != null) {
            warningType.onRefresh();
        }
    }
}
