/*
 * Binds a confirmation screen to four strings (title, subtitle, message and action text), two
 * Boolean switches and a ConfirmationListener. Each string fills its text view and also sets that
 * view's visibility, so a null string hides the view. The isVisible switch shows or hides the
 * warning icon and warning text, and isEnabled does the same for the accepted hint and the untyped
 * view in slot 6. Each setter stores its value, sets a dirty bit under the lock and requests a
 * rebind, and executeBindings recomputes only the views whose bits are set. Three click listeners,
 * attached on a full rebind, lead through onClick2 to onCancel, onDismiss or onNext on the
 * listener current at click time.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SubscriptionBinding extends FragmentRemoveAccountBinding implements com.privalio.k.listeners.IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Of the 26 slots, views 0–11 are found by tag and 12–25 by id.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.facebook.core.R.id.title, 12);
        sViewsWithIds.put(com.stella.stella.R.id.subtitle, 13);
        sViewsWithIds.put(com.stella.stella.R.id.subtitle2, 14);
        sViewsWithIds.put(com.stella.stella.R.id.warningCard, 15);
        sViewsWithIds.put(com.stella.stella.R.id.subButton, 16);
        sViewsWithIds.put(com.stella.stella.R.id.acceptedCheckBox, 17);
        sViewsWithIds.put(com.stella.stella.R.id.acceptedCheckBoxText, 18);
        sViewsWithIds.put(com.stella.stella.R.id.warningIcon, 19);
        sViewsWithIds.put(com.stella.stella.R.id.dismissButton, 20);
        sViewsWithIds.put(com.stella.stella.R.id.bullet1, 21);
        sViewsWithIds.put(com.stella.stella.R.id.bullet2, 22);
        sViewsWithIds.put(com.stella.stella.R.id.bullet3, 23);
        sViewsWithIds.put(com.stella.stella.R.id.bullet4, 24);
        sViewsWithIds.put(com.stella.stella.R.id.bullet5, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The base class has no field for slot 6, so this binding keeps its own reference for the
     * isEnabled visibility update.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    /**
     * Each callback wraps this binding with an index that onClick2 switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    public SubscriptionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all 26 slots before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private SubscriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields: all state arrives through plain setters, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            );
        // Clears the markers mapBindings used to find these views.
        this.acceptedHint.setTag(null);
        this.actionTextView.setTag(null);
        this.iconImageView.setTag(null);
        this.messageLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.button.setTag(null);
        this.subtitleLabel.setTag(null);
        this.titleLabel.setTag(null);
        this.warningIcon.setTag(null);
        this.warningText.setTag(null);
        this.dismissButton.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback17 = new com.privalio.k.listeners.IndexedClickListener(this, 2);
        mCallback15 = new com.privalio.k.listeners.IndexedClickListener(this, 3);
        mCallback16 = new com.privalio.k.listeners.IndexedClickListener(this, 1);
        // Starts with the full-rebind bit so the first pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask tested in executeBindings. A full rebind therefore
                // recomputes all six values and reattaches all three listeners.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included layouts, so only this binding's own flags count.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // 0x8 marks the title. 44 is the id that setVariable routes here.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
            super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        // 0x4 marks the subtitle, with id 45.
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
            super.requestRebind();
    }
    @Override
    public void setActionText(@Nullable java.lang.String ActionText) {
        // 0x10 marks the action text, with id 46.
        this.mActionText = ActionText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(46);
            super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable java.lang.String Message) {
        // 0x1 marks the message, with id 47.
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
            super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
    }
    @Override
    public void setIsEnabled(@Nullable java.lang.Boolean IsEnabled) {
        // A null is stored as is. executeBindings later unboxes it to false, which hides the views
        // that isEnabled controls.
        this.mIsEnabled = IsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(107);
            super.requestRebind();
    }
    @Override
    public void setIsVisible(@Nullable java.lang.Boolean IsVisible) {
        // 0x2 with id 110. As with isEnabled, a null value later counts as false.
        this.mIsVisible = IsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(110);
            super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.privalio.account.callback.ConfirmationListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No view in executeBindings depends on the listener. The click handlers read
            // mListener at click time, so a new one takes effect on the next click.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(269);
            super.requestRebind();
    }

    // Listener Stub Implementations
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.privalio.account.callback.ConfirmationListener presenter = mListener;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // An unknown source id matches no case and does nothing. A null listener also turns each
        // click into a no-op.
        switch(sourceId) {
            // Index 2 is the dismissButton listener.
            case 2: {
                // presenter
                presenter = mListener;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onDismiss();
                }
                break;
            }
            // Index 3 is the button listener.
            case 3: {
                // presenter
                presenter = mListener;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onNext();
                }
                break;
            }
            // Index 1 is the iconImageView listener.
            case 1: {
                // presenter
                presenter = mListener;
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onCancel();
                }
                break;
            }
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each known id calls exactly one setter, and any other id returns false. Id 154 unboxes
        // to a primitive boolean and fails on null, while 107 and 110 accept a nullable Boolean.
        if (44 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (45 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (46 == variableId) {
            setActionText((java.lang.String) variable);
        }
        else if (47 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else if (154 == variableId) {
            setSelected((boolean) variable);
        }
        else if (107 == variableId) {
            setIsEnabled((java.lang.Boolean) variable);
        }
        else if (110 == variableId) {
            setIsVisible((java.lang.Boolean) variable);
        }
        else if (269 == variableId) {
            setListener((com.privalio.account.callback.ConfirmationListener) variable);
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
        // Flags are taken and cleared in one locked step. Bits that a setter raises while this
        // pass runs are kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // message
        java.lang.String message = mMessage;
        // isVisible
        java.lang.Boolean isVisible = mIsVisible;
        // subtitle
        java.lang.String subtitle = mSubtitle;
        // title
        java.lang.String title = mTitle;
        // actionText
        java.lang.String actionText = mActionText;
        // isEnabled
        java.lang.Boolean isEnabled = mIsEnabled;

        // message == null
        boolean messageJavaLangObjectNull = false;
        // message == null ? View.GONE : View.VISIBLE
        int messageGoneViewVisible = 0;
        // isVisible ? View.VISIBLE : View.GONE
        int isVisibleViewVisibleViewGone = 0;
        // isVisible != null ? isVisible : false
        boolean isVisibleBooleanFalse = false;
        // subtitle == null
        boolean subtitleJavaLangObjectNull = false;
        // subtitle == null ? View.GONE : View.VISIBLE
        int subtitleGoneViewVisible = 0;
        // title == null
        boolean titleJavaLangObjectNull = false;
        // title == null ? View.GONE : View.VISIBLE
        int titleGoneViewVisible = 0;
        // actionText == null
        boolean actionTextJavaLangObjectNull = false;
        // actionText == null ? View.GONE : View.VISIBLE
        int actionTextGoneViewVisible = 0;
        // isEnabled ? View.VISIBLE : View.GONE
        int isEnabledViewVisibleViewGone = 0;
        // isEnabled != null ? isEnabled : false
        boolean isEnabledBooleanFalse = false;

        // Mask 0x101 pairs the message bit 0x1 with the full-rebind bit 0x100; every value below
        // follows the same pattern. Example: setMessage(null) alone gives 0x1, so
        // messageGoneViewVisible is GONE, messageLabel is hidden and its text is set to null. A
        // non-null message makes the label VISIBLE.
        if ((dirtyFlags & 0x101L) != 0) {
            // message == null
            messageJavaLangObjectNull = (message) == (null);
            if ((dirtyFlags & 0x101L) != 0) {
                if (messageJavaLangObjectNull) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


            // message == null ? View.GONE : View.VISIBLE
            messageGoneViewVisible = ((messageJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // A null isVisible becomes false, so setIsVisible(null) hides the warning icon and warning
        // text just as false does.
        if ((dirtyFlags & 0x102L) != 0) {
            // isVisible != null ? isVisible : false
            isVisibleBooleanFalse = ViewDataBinding.safeUnbox(isVisible);
            if ((dirtyFlags & 0x102L) != 0) {
                if (isVisibleBooleanFalse) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


            // isVisible ? View.VISIBLE : View.GONE
            isVisibleViewVisibleViewGone = ((isVisibleBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only null hides subtitleLabel; any other string shows it.
        if ((dirtyFlags & 0x104L) != 0) {
            // subtitle == null
            subtitleJavaLangObjectNull = (subtitle) == (null);
            if ((dirtyFlags & 0x104L) != 0) {
                if (subtitleJavaLangObjectNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


            // subtitle == null ? View.GONE : View.VISIBLE
            subtitleGoneViewVisible = ((subtitleJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The same null test applies to the title. Example: with only 0x8 set, only titleLabel is
        // updated, and the other labels keep their current state.
        if ((dirtyFlags & 0x108L) != 0) {
            // title == null
            titleJavaLangObjectNull = (title) == (null);
            if ((dirtyFlags & 0x108L) != 0) {
                if (titleJavaLangObjectNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


            // title == null ? View.GONE : View.VISIBLE
            titleGoneViewVisible = ((titleJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x110 pairs the action text bit 0x10 with 0x100. A null action text hides
        // actionTextView.
        if ((dirtyFlags & 0x110L) != 0) {
            // actionText == null
            actionTextJavaLangObjectNull = (actionText) == (null);
            if ((dirtyFlags & 0x110L) != 0) {
                if (actionTextJavaLangObjectNull) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


            // actionText == null ? View.GONE : View.VISIBLE
            actionTextGoneViewVisible = ((actionTextJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x140 pairs the isEnabled bit 0x40 with 0x100. A null isEnabled unboxes to false
        // and hides both dependent views.
        if ((dirtyFlags & 0x140L) != 0) {
            // isEnabled != null ? isEnabled : false
            isEnabledBooleanFalse = ViewDataBinding.safeUnbox(isEnabled);
            if ((dirtyFlags & 0x140L) != 0) {
                if (isEnabledBooleanFalse) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


            // isEnabled ? View.VISIBLE : View.GONE
            isEnabledViewVisibleViewGone = ((isEnabledBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Visibility and text are set together, so a null message both hides messageLabel and sets
        // its text to null.
        if ((dirtyFlags & 0x101L) != 0) {

            this.messageLabel.setVisibility(messageGoneViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageLabel, message);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            this.actionTextView.setVisibility(actionTextGoneViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionTextView, actionText);
        }
        // The accepted hint and the slot-6 view share one visibility value derived from isEnabled.
        if ((dirtyFlags & 0x140L) != 0) {

            this.acceptedHint.setVisibility(isEnabledViewVisibleViewGone);
            this.mboundView6.setVisibility(isEnabledViewVisibleViewGone);
        }
        // Listeners are attached only on a full rebind; setListener alone does not reattach them.
        if ((dirtyFlags & 0x100L) != 0) {

            this.iconImageView.setOnClickListener(mCallback16);
            this.button.setOnClickListener(mCallback15);
            this.dismissButton.setOnClickListener(mCallback17);
        }
        // Title visibility and text are updated together, from the same null test.
        if ((dirtyFlags & 0x108L) != 0) {

            this.titleLabel.setVisibility(titleGoneViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, title);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            this.subtitleLabel.setVisibility(subtitleGoneViewVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleLabel, subtitle);
        }
        // The warning icon and warning text share one visibility value derived from isVisible.
        if ((dirtyFlags & 0x102L) != 0) {

            this.warningIcon.setVisibility(isVisibleViewVisibleViewGone);
            this.warningText.setVisibility(isVisibleViewVisibleViewGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: message
        0x2L: isVisible
        0x4L: subtitle
        0x8L: title
        0x10L: actionText
        0x40L: isEnabled
        0x80L: listener
        0x100L: null
        0x200L, 0x400L: isEnabled ? View.VISIBLE : View.GONE
        0x800L, 0x1000L: subtitle == null ? View.GONE : View.VISIBLE
        0x2000L, 0x4000L: title == null ? View.GONE : View.VISIBLE
        0x8000L, 0x10000L: isVisible ? View.VISIBLE : View.GONE
        0x20000L, 0x40000L: message == null ? View.GONE : View.VISIBLE
        0x80000L, 0x100000L: actionText == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
