/*
 * Declares the binding base for the crash detection screen. It exposes the screen's plain views
 * together with four nested bindings for included card layouts: status toggle, contacts info,
 * action dialog and self-contact item. It keeps dialog texts, contact names, three boolean flags
 * and an InviteView model as bindable variables, each written through an abstract setter that a
 * concrete subclass implements. Only the secondary dialog text has a getter here. Instances come
 * from R.layout.fragment_crash_detection through the static inflate overloads.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.invite.view.InviteView;
import com.stella.stella.R;

public abstract class FragmentCrashDetectionBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;
    /**
     * statusItem, contactsItem, dialogLayout and selfContactItem are nested bindings, not views.
     * Reach their views through the nested binding's own fields, or through getRoot().
     */
    @NonNull
    public final ToggleCardBinding statusItem;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final InfoCardBinding contactsItem;
    @NonNull
    public final ActionCardBinding dialogLayout;
    @NonNull
    public final ConstraintFrameItemBinding selfContactItem;
    @NonNull
    public final View divider;

    /**
     * Dialog texts and the emergency contact names. Each stays null until a value is stored.
     */
    protected String dialogTitle;

    protected String dialogMessage;

    protected String contactNames;

    protected String dialogSecondaryText;

    protected String dialogPrimaryText;

    /**
     * Flags default to false until set.
     */
    protected boolean dialogVisible;

    protected boolean loading;

    protected boolean statusOff;

    /**
     * Model variable typed as InviteView. It is null until set.
     */
    protected InviteView crashModel;

    /**
     * The parameter order differs from the field order. For example, titleView comes second here,
     * while cardView is first in both. A caller must match this exact sequence of 12 views and
     * nested bindings.
     */
    protected FragmentCrashDetectionBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView,
                                            AppCompatTextView titleView, NestedScrollView scrollView, AppCompatTextView subtitleView,
                                            ToggleCardBinding statusItem, ActionCardBinding dialogLayout, ConstraintLayout contentLayout,
                                            FrameLayout frameContainer, View divider, ContentLoadingProgressBar progressBar,
                                            InfoCardBinding contactsItem, ConstraintFrameItemBinding selfContactItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.statusItem = statusItem;
        this.subtitleView = subtitleView;
        this.cardView = cardView;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.contactsItem = contactsItem;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.frameContainer = frameContainer;
        this.dialogLayout = dialogLayout;
        this.selfContactItem = selfContactItem;
    }

    public abstract void setDialogSecondaryText(@Nullable String dialogSecondaryText);

    public abstract void setDialogPrimaryText(@Nullable String dialogPrimaryText);

    public abstract void setDialogMessage(@Nullable String dialogMessage);

    public abstract void setDialogTitle(@Nullable String dialogTitle);

    public abstract void setContactNames(@Nullable String contactNames);

    /**
     * The boolean setters take primitives, so these flags can never be null, unlike the texts.
     */
    public abstract void setDialogVisible(boolean dialogVisible);

    public abstract void setLoading(boolean loading);

    public abstract void setStatusOff(boolean statusOff);

    /**
     * The setter carries no nullability annotation, so its null handling is left to the
     * implementation.
     */
    public abstract void setCrashModel(InviteView crashModel);

    /**
     * Returns the stored field as it is, or null when no secondary text has been stored.
     */
    public String getDialogSecondaryText() {
        return this.dialogSecondaryText;
    }

    @NonNull
    public static FragmentCrashDetectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCrashDetectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_crash_detection. A null root means no parent to attach to.
        return ViewDataBinding.<FragmentCrashDetectionBinding>inflateInternal(inflater, R.layout.fragment_crash_detection,
                root, attachToRoot, component);
    }
}
