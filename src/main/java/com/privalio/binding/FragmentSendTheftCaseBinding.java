/*
 * Declares the binding base for the theft case submission screen. It exposes a terms checkbox and
 * text, navigation icons, a main button, a Lottie loading animation, status icons and message
 * texts inside a content layout. The bound state is a PageNavigationListener and a boxed Boolean
 * checked state, set through abstract setters that a concrete subclass implements. Instances come
 * from R.layout.fragment_send_theft_case via the static inflate pair.
 */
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

public abstract class FragmentSendTheftCaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView termsText;
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final AppCompatTextView subtitleText;
    /**
     * A LottieAnimationView, so showing or hiding it is separate from starting or stopping its
     * animation.
     */
    @NonNull
    public final LottieAnimationView loadingView;
    @NonNull
    public final AppCompatTextView messageText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatImageView checkIcon;
    @NonNull
    public final AppCompatImageView checkView;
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
     * Navigation listener variable. It is null until set.
     */
    protected PageNavigationListener surveyItem;
    /**
     * A boxed Boolean that can be null, which is distinct from FALSE. Unboxing it while null
     * throws NullPointerException.
     */
    protected Boolean checked;

    /**
     * The constructor takes checkBox first and messageText last, which differs from the field
     * declaration order. Arguments must follow this sequence exactly, or views of the same type,
     * such as the several AppCompatImageView parameters, would be silently swapped.
     */
    protected FragmentSendTheftCaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox checkBox, AppCompatTextView termsText,
                                           AppCompatImageView leftIcon, AppCompatImageView rightIcon,
                                           AppCompatButton button,
                                           ConstraintLayout contentLayout,
                                           LinearLayoutCompat buttonRow,
                                           AppCompatImageView checkIcon, AppCompatTextView subtitleText,
                                           LottieAnimationView loadingView, AppCompatImageView checkView,
                                           AppCompatImageView errorIcon, AppCompatTextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.termsText = termsText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.button = button;
        this.contentLayout = contentLayout;
        this.buttonRow = buttonRow;
        this.checkIcon = checkIcon;
        this.subtitleText = subtitleText;
        this.loadingView = loadingView;
        this.checkView = checkView;
        this.errorIcon = errorIcon;
        this.messageText = messageText;
    }

    public abstract void setChecked(@Nullable Boolean isChecked);

    /**
     * The listener parameter carries no nullability annotation.
     */
    public abstract void setSurveyItem(PageNavigationListener item);

    @NonNull
    public static FragmentSendTheftCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSendTheftCaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_send_theft_case and returns it as this binding.
        return ViewDataBinding.<FragmentSendTheftCaseBinding>inflateInternal(inflater, R.layout.fragment_send_theft_case,
                root, attachToRoot, component);
    }
}
