/*
 * Binds a settings row card with a title (id 44), a subtitle (id 45) and a show-divider boolean
 * (id 64), and a card click that calls start() on the Startable view model. Each text setter sets
 * its own bit (0x4 or 0x8) and requests a rebind. executeBindings writes only the texts whose bits
 * are set. A full rebind (0x2) attaches the click listener. setVariable has no branch for the view
 * model, and onClick2 does nothing while mViewModel is null.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.contract.features.Startable;
import com.privalio.k.listeners.IndexedClickListener;
import com.stella.stella.R;

public class SettingsRowBinding extends CardTitleBinding implements IndexedClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1–3 hold views found by id. Slot 0 is the card, found by tag.
        sViewsWithIds.put(R.id.rightArrowImageView, 1);
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.subTitleTextView, 3);
    }
    // listeners
    private final View.OnClickListener mCallback;
    // 0x2: full rebind, 0x4: title, 0x8: subtitle
    private long mDirtyFlags = -1L;

    public SettingsRowBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the size of the bindings array, covering slots 0–3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SettingsRowBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The base constructor's last view argument gets null, because no slot of this layout
        // fills it.
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , null
            );
        // The card's tag was needed only for mapBindings to locate it.
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new IndexedClickListener(this, 1);
        // mCallback is assigned above, so the full rebind requested here can attach it.
        invalidateAll();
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind bit on its own. executeBindings then attaches the click
                // listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // callback impls
    @Override
    public final void onClick2(int sourceId, View view) {
        // viewModel
        Startable viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before a view model exists is ignored.
        if (viewModelJavaLangObjectNull) {

            viewModel.start();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 44 is the title, 45 the subtitle and 64 the divider flag. Any other id returns false.
        if (44 == variableId) {
            setTitle((String) variable);
        }
        else if (45 == variableId) {
            setSubtitle((String) variable);
        }
        else if (64 == variableId) {
            // Casting a null variable to boolean unboxes it and throws NullPointerException.
            setShowDivider((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized(this) {
            // Bit 0x4 makes the next executeBindings write mTitle into titleText.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            // Bit 0x8 makes the next executeBindings write mSubtitle into subtitleText.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    /**
     * This row has no divider, so the value is only kept.
     */
    @Override
    public void setShowDivider(boolean showDivider) {
        this.mShowDivider = showDivider;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are swapped out under the lock, so a concurrent setter's bit lands in the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.cardView.setOnClickListener(mCallback);
        }
        // Only a set title (0x4) or subtitle (0x8) replaces the text, so a full rebind keeps the
        // layout's own texts.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, mTitle);
        }
        // A null subtitle is still written through when 0x8 is set.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, mSubtitle);
        }
    }
}
