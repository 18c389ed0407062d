/*
 * Declares the binding base for the theft case survey screen. It exposes five MaterialCardView
 * options, an optional header card, an optional submit button, title and subtitle texts, two icons
 * and a content layout. The bound state is a ReportListener and the currently chosen CancelReason.
 * Each is written through an abstract setter, and the reason can also be read back through
 * getSurveyCase. Instances come from R.layout.fragment_theftcase_survey via the static inflate
 * methods.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.theft.listener.ReportListener;
import com.privalio.theft.model.CancelReason;
import com.google.android.material.card.MaterialCardView;
import com.stella.stella.R;

public abstract class FragmentTheftcaseSurveyBinding extends ViewDataBinding {

    /**
     * The option cards are declared from 5 down to 1, but the constructor takes them from 1 up to
     * 5 and assigns each by name. The field order does not affect which card is which.
     */
    @NonNull
    public final MaterialCardView option5Card;
    @NonNull
    public final MaterialCardView option4Card;
    @NonNull
    public final MaterialCardView option3Card;
    @NonNull
    public final MaterialCardView option2Card;
    @NonNull
    public final MaterialCardView option1Card;
    @Nullable
    public final CardView headerCard;
    @Nullable
    public final AppCompatButton submitButton;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * The listener and the selected reason both start null.
     */
    protected ReportListener surveyOption;
    protected CancelReason surveyCase;

    /**
     * The constructor assigns the arguments as given, including null for the two nullable views.
     * The five option cards must be passed in order 1 to 5.
     */
    protected FragmentTheftcaseSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             MaterialCardView option1Card, MaterialCardView option2Card, MaterialCardView option3Card,
                                             MaterialCardView option4Card, MaterialCardView option5Card, AppCompatButton submitButton,
                                             ConstraintLayout contentLayout,
                                             AppCompatImageView leftIcon,
                                             AppCompatImageView rightIcon,
                                             CardView headerCard,
                                             AppCompatTextView titleText,
                                             AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.option1Card = option1Card;
        this.option2Card = option2Card;
        this.option3Card = option3Card;
        this.option4Card = option4Card;
        this.option5Card = option5Card;
        this.headerCard = headerCard;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.contentLayout = contentLayout;
    }

    public abstract void setSurveyOption(ReportListener listener);

    @Nullable
    public CancelReason getSurveyCase() {
        // Returns the stored reason unchanged, or null before setSurveyCase has stored one.
        return this.surveyCase;
    }

    /**
     * Accepts null, which leaves no reason selected.
     */
    public abstract void setSurveyCase(@Nullable CancelReason item);

    @NonNull
    public static FragmentTheftcaseSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTheftcaseSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                         boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_theftcase_survey and casts the result to this binding type.
        return ViewDataBinding.<FragmentTheftcaseSurveyBinding>inflateInternal(inflater, R.layout.fragment_theftcase_survey,
                root, attachToRoot, component);
    }
}
