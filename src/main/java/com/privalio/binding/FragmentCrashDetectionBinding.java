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

/**
 * Binding base for the crash detection fragment. It combines its own views with four included card
 * bindings, and subclasses implement the setters.
 */
public abstract class FragmentCrashDetectionBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;
    @NonNull
    public final ToggleCardBinding toggleCard;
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
    public final InfoCardBinding infoCard;
    @NonNull
    public final ActionCardBinding actionCard;
    @NonNull
    public final ConstraintFrameItemBinding itemCard;
    @NonNull
    public final View divider;

    /**
     * Crash texts. Each stays null until a value is stored.
     */
    protected String crashTitle;

    protected String crashMessage;

    protected String crashDate;

    protected String crashType;

    protected String crashStatus;

    /**
     * Visibility flags default to false until set.
     */
    protected boolean statusVisible;

    protected boolean titleVisible;

    protected boolean messageVisible;

    protected InviteView inviteView;

    /**
     * The twelve views are passed in a different order from the field declarations. Callers must
     * keep this exact sequence, since several parameters share a type and a swap would still
     * compile.
     */
    protected FragmentCrashDetectionBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView,
                                            AppCompatTextView titleView, NestedScrollView scrollView, AppCompatTextView subtitleView,
                                            ToggleCardBinding toggleCard, ActionCardBinding actionCard, ConstraintLayout contentLayout,
                                            FrameLayout frameContainer, View divider, ContentLoadingProgressBar progressBar,
                                            InfoCardBinding infoCard, ConstraintFrameItemBinding itemCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.toggleCard = toggleCard;
        this.subtitleView = subtitleView;
        this.cardView = cardView;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.infoCard = infoCard;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.frameContainer = frameContainer;
        this.actionCard = actionCard;
        this.itemCard = itemCard;
    }

    public abstract void setCrashType(@Nullable String crashType);

    public abstract void setCrashStatus(@Nullable String crashStatus);

    public abstract void setCrashMessage(@Nullable String crashMessage);

    public abstract void setCrashTitle(@Nullable String crashTitle);

    public abstract void setCrashDate(@Nullable String crashDate);

    public abstract void setStatusVisible(boolean visible);

    public abstract void setTitleVisible(boolean visible);

    public abstract void setMessageVisible(boolean visible);

    public abstract void setInviteView(InviteView value);

    /**
     * Returns the stored field as it is, or null when no crash type has been stored.
     */
    public String getCrashType() {
        return this.crashType;
    }

    @NonNull
    public static FragmentCrashDetectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCrashDetectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_crash_detection. root only supplies layout params unless
        // attachToRoot is true.
        return ViewDataBinding.<FragmentCrashDetectionBinding>inflateInternal(inflater, R.layout.fragment_crash_detection,
                root, attachToRoot, component);
    }
}
