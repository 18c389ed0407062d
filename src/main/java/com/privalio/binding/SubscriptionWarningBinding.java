/*
 * Applies two Boolean flags held by the base class to the subscription warning layout. hideWarning
 * sets warningIcon and warningAction to GONE or VISIBLE together, and subtitleVisible does the
 * same for subtitleText and titleText. setVariable() accepts no variable, and in this file only
 * invalidateAll() raises a dirty bit, so executeBindings() writes all four views on the full
 * rebind and reads the flags as they are at that moment.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

public class SubscriptionWarningBinding extends SubscriptionWarningBaseBinding {


    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 9 are placed by resource id and must match the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 5);
        sViewsWithIds.put(com.facebook.core.R.id.title, 6);
        sViewsWithIds.put(R.id.subtitle, 7);
        sViewsWithIds.put(R.id.warningCard, 8);
        sViewsWithIds.put(R.id.subButton, 9);
    }

    /**
     * The field starts with all bits set, and the constructor's invalidateAll() replaces it with 0x4, the
     * full-rebind bit present in both masks of executeBindings().
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final AppCompatTextView titleText;
    public SubscriptionWarningBinding(androidx.databinding.DataBindingComponent component, View view) {
        // 10 is the size of the views array that mapBindings fills.
        this(component, view, mapBindings(component, view, 10, sIncludes, sViewsWithIds));
    }
    private SubscriptionWarningBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
        super(component, view, 0
            , (AppCompatImageView) views[5]
            , (AppCompatTextView) views[2]
            , (AppCompatTextView) views[4]
            , (AppCompatTextView) views[3]
            , (AppCompatButton) views[9]
            , (AppCompatTextView) views[7]
            , (AppCompatTextView) views[6]
            , (CardView) views[8]
            );
        this.subtitleText.setTag(null);
        this.warningIcon.setTag(null);
        this.warningAction.setTag(null);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        // titleText, slot 1, is kept here rather than passed to the base class; executeBindings()
        // gives it the same visibility as subtitleText.
        this.titleText = (AppCompatTextView) views[1];
        this.titleText.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id returns false, so no binding variable reaches hideWarning or subtitleVisible
        // through this class.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes never raise a dirty bit.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen in one locked step, so a bit raised during this pass
            // waits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Null flags unbox to false: a null hideWarning leaves both warning views VISIBLE, and a
        // null subtitleVisible makes subtitleText and titleText GONE.
        Boolean hideWarning = this.hideWarning;
        Boolean subtitleVisible = this.subtitleVisible;

        int hideWarningBoolean0WarningIconAndroidViewViewGONEWarningIconAndr = 0;
        int subtitleVisibleBoolean0SubtitleTextAndroidViewViewGONESubtitleTexta = 0;

        // 0x5 is the full-rebind bit 0x4 plus 0x1. When hideWarning is true, warningIcon and
        // warningAction are GONE; when it is false, both are VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean hideWarningBoolean0 = ViewDataBinding.safeUnbox(hideWarning);
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= hideWarningBoolean0
                                    ? 0x40L
                                    : 0x20L;
            }
            hideWarningBoolean0WarningIconAndroidViewViewGONEWarningIconAndr = hideWarningBoolean0 ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Show subtitle
            boolean subtitleVisibleBoolean0 = ViewDataBinding.safeUnbox(subtitleVisible);
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= subtitleVisibleBoolean0
                                    ? 0x10L
                                    : 0x8L;
            }
            subtitleVisibleBoolean0SubtitleTextAndroidViewViewGONESubtitleTexta = subtitleVisibleBoolean0 ? View.VISIBLE : View.GONE;
        }
        // Each write tests the same mask as the block that computed its value, so the zero
        // defaults above never reach a view.
        if ((dirtyFlags & 0x6L) != 0) {
            this.subtitleText.setVisibility(subtitleVisibleBoolean0SubtitleTextAndroidViewViewGONESubtitleTexta);
            this.titleText.setVisibility(subtitleVisibleBoolean0SubtitleTextAndroidViewViewGONESubtitleTexta);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.warningIcon.setVisibility(hideWarningBoolean0WarningIconAndroidViewViewGONEWarningIconAndr);
            this.warningAction.setVisibility(hideWarningBoolean0WarningIconAndroidViewViewGONEWarningIconAndr);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending; there is no included binding to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing is enough here because 0x4 is in both masks of executeBindings().
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The pass is scheduled here, not run.
        requestRebind();
    }

}
