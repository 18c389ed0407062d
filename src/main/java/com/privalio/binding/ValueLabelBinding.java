/*
 * Concrete binding for a label row with a title text and an optional description text. Each setter
 * stores a string, sets that variable's dirty bit and requests a rebind. executeBindings then
 * copies only the changed strings into their text views, and hides the description view whenever
 * the description is null. The first pass after construction sets both texts, because
 * invalidateAll marks a flag that both checks include.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ValueLabelBinding extends LayoutTroubleshootItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map is needed: all three views are found through their binding tags, which fill slots
     * 0 to 2.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayoutCompat rootLayout;
    private final AppCompatTextView descriptionView;

    public ValueLabelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ValueLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            );
        // Slot 0 is the root layout and slot 2 the description view. Slot 1 goes to the superclass
        // as textView, which shows the title.
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionView = (AppCompatTextView) bindings[2];
        this.descriptionView.setTag(null);
        this.textView.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Flag 0x4 is part of both masks in executeBindings (0x5 and 0x6), so one
            // invalidateAll refreshes the title and the description.
            mDirtyFlags = 0x4L;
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
    public void setTitle(String Title) {
        // The title is stored in this.title, which is the field executeBindings reads.
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 160 is the id that setVariable maps back to setTitle. 161 does the same for
        // setDescription below.
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    public void setDescription(String Description) {
        this.description = Description;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false. A non-String value under 160 or 161 throws ClassCastException
        // at the cast, while null passes through.
        if (160 == variableId) {
            setTitle((String) variable);
        }
        else if (161 == variableId) {
            setDescription((String) variable);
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and reset under the lock, so a setter that runs during this pass marks
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both strings are read once into locals, so the null check and the setText calls below
        // see one consistent value each.
        String Description = this.description;
        String Title = this.title;
        boolean descriptionJavaLangObjectNull = false;
        int descriptionVisibility = 0;

        // Mask 0x5 is the description bit or the invalidate bit. Example: after
        // setDescription(null) the flags are 0x1, so this branch runs and descriptionVisibility
        // becomes 8 (View.GONE). After setDescription("x") it becomes 0 (View.VISIBLE).
        if ((dirtyFlags & 0x5L) != 0) {
                // Description != null
                descriptionJavaLangObjectNull = (Description) != (null);
            if ((dirtyFlags & 0x5L) != 0) {
                if (descriptionJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // Description != null ? View.VISIBLE : View.GONE
                descriptionVisibility = ((descriptionJavaLangObjectNull) ? (0) : (8));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, Description);
            // Visibility is set together with the text, so a description cleared to null is hidden
            // instead of left as an empty view.
            this.descriptionView.setVisibility(descriptionVisibility);
        }
        // Mask 0x6 is the title bit or the invalidate bit. After only a setDescription call, the
        // title view is not touched.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.textView, Title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): description
        flag 1 (0x2L): title
        flag 2 (0x4L): null
        flag 3 (0x8L): description != null ? View.VISIBLE : View.GONE
        flag 4 (0x10L): description != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
