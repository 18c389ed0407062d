/*
 * Binds one string variable to a text view inside a card. setInfoText stores the value, sets a
 * dirty bit and requests a rebind, and executeBindings later copies the value into subtitleView.
 * The setters and executeBindings share the dirty bits in mDirtyFlags, and every read or write of
 * them holds a lock on this binding. The constructor calls invalidateAll last, so the first bind
 * pass writes the text even if it was never set.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CardTextBinding extends InformationTextBinding  {

    private static final IncludedLayouts INCLUDES = null;

    private static final SparseIntArray SPARSE_VIEWS = null;

    // views
    private final AppCompatTextView subtitleView;

    public CardTextBinding(DataBindingComponent bindingComponent, View root) {
        // The bindings array has two slots: index 0 is the root card and index 1 the subtitle
        // view. No included layouts or id-mapped views are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, SPARSE_VIEWS));
    }
    private CardTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        this.infoCard.setTag(null);
        this.subtitleView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with only the invalidate bit 0x2, which
                // executeBindings tests together with the infoText bit.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false. A value that is not a String throws ClassCastException at
        // the cast.
        if (127 == variableId) {
            setInfoText((String) variable);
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
    public void setInfoText(String InfoText) {
        this.infoText = InfoText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits under the lock means a setter running during this pass sets its
            // bit again, and the next pass picks up that change.
            mDirtyFlags = 0;
        }
        java.lang.String infoText = this.infoText;

        // Mask 0x3 covers the text bit and the invalidate bit. The snapshot is 0x1 after
        // setInfoText alone and 0x2 after invalidateAll, and either passes, so a null infoText is
        // written as well.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, infoText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): infoText
        flag 1 (0x2L): null
    flag mapping end*/
}
