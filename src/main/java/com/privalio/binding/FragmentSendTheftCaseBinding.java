package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.privalio.theft.listener.PageNavigationListener;
import com.stella.stella.R;

/**
 * Binding base for the send-theft-case page: a checkbox, send button, icons and an animation view.
 */
public abstract class FragmentSendTheftCaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatButton sendButton;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final AppCompatTextView messageText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final AppCompatImageView successIcon;
    @NonNull
    public final AppCompatImageView errorIcon;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final LinearLayoutCompat buttonRow;

    /**
     * checked is boxed, so null is distinct from false until setChecked stores a value.
     */
    protected PageNavigationListener surveyItem;
    protected Boolean checked;

    /**
     * Thirteen views in an order unlike the fields. The five AppCompatImageView parameters (left,
     * right, close, success, error) share a type, so a swapped argument compiles and binds the
     * wrong icon.
     */
    protected FragmentSendTheftCaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox checkBox, AppCompatTextView titleText,
                                           AppCompatImageView leftIcon, AppCompatImageView rightIcon,
                                           AppCompatButton sendButton,
                                           ConstraintLayout contentLayout,
                                           LinearLayoutCompat buttonRow,
                                           AppCompatImageView closeIcon, AppCompatTextView subtitleText,
                                           LottieAnimationView animationView, AppCompatImageView successIcon,
                                           AppCompatImageView errorIcon, AppCompatTextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.titleText = titleText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.sendButton = sendButton;
        this.contentLayout = contentLayout;
        this.buttonRow = buttonRow;
        this.closeIcon = closeIcon;
        this.subtitleText = subtitleText;
        this.animationView = animationView;
        this.successIcon = successIcon;
        this.errorIcon = errorIcon;
        this.messageText = messageText;
    }

    /**
     * Accepts null, which leaves checked in its unset state rather than false.
     */
    public abstract void setChecked(@Nullable Boolean isChecked);

    public abstract void setSurveyItem(PageNavigationListener item);

    @NonNull
    public static FragmentSendTheftCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSendTheftCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_send_theft_case through the data binding inflater.
        return ViewDataBinding.<FragmentSendTheftCaseBinding>inflateInternal(inflater, R.layout.fragment_send_theft_case,
                root, attachToRoot, component);
    }
}
