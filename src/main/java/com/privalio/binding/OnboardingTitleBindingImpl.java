/*
 * Binds a header layout: a ConstraintLayout root that includes layout_information_text_with_title
 * as headerBar, a title text view, and an onboarding_title view found by id. There are three
 * string variables, with ids 127, 128 and 184. Each setter stores its value in a field, sets one
 * dirty bit, notifies the same id and requests a rebind. executeBindings then copies only the
 * changed values into headerBar's title and subtitle and into title. Bit 0x10 is full invalidation
 * and is part of every mask, so all three targets refresh after invalidateAll. Invalidation and
 * pending state are forwarded to headerBar.
 */
package com.privalio.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.stella.stella.R;

public class OnboardingTitleBindingImpl extends HeaderInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The root at slot 0 contains the include, which is bound at slot 2.
        sIncludes.setIncludes(0,
                new String[]{"layout_information_text_with_title"},
                new int[]{2},
                new int[]{R.layout.layout_information_text_with_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.onboarding_title, 3);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public OnboardingTitleBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Four slots: root 0, title 1 (found by tag, since it has no id entry), headerBar 2,
        // onboarding_title 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OnboardingTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // Views are passed in the superclass's parameter order: headerBar (2), title (1),
        // onboarding_title (3).
        super(bindingComponent, root, 1
                , (CardTextBinding2) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the include's container, so headerBar's rebind requests go through
        // here.
        setContainedBinding(this.headerBar);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit layout: 0x2 is headerTitle, 0x4 is headerNote, 0x8 is headerSubtitle and 0x10 is
            // a full invalidation.
            mDirtyFlags = 0x10L;
        }
        headerBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setHeaderTitle(@androidx.annotation.Nullable java.lang.String HeaderTitle) {
        // The value passed here ends up as headerBar's title, through bit 0x8 and mask
        // 0x18.
        this.headerSubtitle = HeaderTitle;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // The notified id is the same one setVariable uses to route to this setter.
        notifyPropertyChanged(127);
        // Only schedules executeBindings; the view is not updated inside the setter.
        super.requestRebind();
    }

    @Override
    public void setHeaderSubtitle(@androidx.annotation.Nullable java.lang.String HeaderSubtitle) {
        // The value passed here ends up as headerBar's subtitle, through bit 0x4.
        this.headerNote = HeaderSubtitle;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    public void setHeaderNote(@androidx.annotation.Nullable java.lang.String HeaderNote) {
        // The value passed here ends up in title, through bit 0x2.
        this.headerTitle = HeaderNote;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids are checked in turn. A value of the wrong type fails the String cast, and an unknown
        // id returns false.
        if (127 == variableId) {
            setHeaderTitle((java.lang.String) variable);
        }
        else if (128 == variableId) {
            setHeaderSubtitle((java.lang.String) variable);
        }
        else if (184 == variableId) {
            setHeaderNote((java.lang.String) variable);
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
        // Takes a snapshot of the flags and resets them under the lock. A setter that runs during
        // this pass sets a fresh bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headerTitle = this.headerTitle;
        java.lang.String headerNote = this.headerNote;
        java.lang.String headerSubtitle = this.headerSubtitle;
        // Worked example: after only setHeaderTitle the flags are 0x8. 0x8 & 0x18 is nonzero, so
        // setTitle runs. 0x8 & 0x14 and 0x8 & 0x12 are 0, so the subtitle and title are skipped.
        if ((dirtyFlags & 0x18L) != 0) {
            this.headerBar.setTitle(headerSubtitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.headerBar.setSubtitle(headerNote);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, headerTitle);
        }
        // Runs headerBar's own bindings after its title and subtitle were set above.
        executeBindingsOn(headerBar);
    }
}
