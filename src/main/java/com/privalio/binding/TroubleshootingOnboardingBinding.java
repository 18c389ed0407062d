/*
 * Binds fragment_troubleshooting_onboarding to a paged onboarding card that holds a ViewPager, an
 * IndicatorView and a next button. The static inflate methods inflate that layout and cast the
 * result to this type. The constructor fixes the five views. The ErrorView page model arrives
 * through the abstract setPageModel.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.privalio.customviews.IndicatorView;
import com.privalio.troubleshooting.view.ErrorView;
import com.stella.stella.R;

/**
 * Binding for the fragment_troubleshooting_onboarding layout.
 */
public abstract class TroubleshootingOnboardingBinding extends ViewDataBinding {

    /**
     * Null until setPageModel runs; this class declares no getter for it.
     */
    protected ErrorView pageModel;

    public final CardView cardContainer;

    public final ConstraintLayout rootLayout;

    public final IndicatorView pageIndicator;

    public final ViewPager pager;

    public final AppCompatButton nextButton;

    /**
     * The five views have different types, so a swapped argument fails to compile rather than
     * wiring the wrong view.
     */
    protected TroubleshootingOnboardingBinding(Object _bindingComponent, View _root,
                                               int _localFieldCount, CardView cardContainer,
                                               ConstraintLayout rootLayout, IndicatorView pageIndicator,
                                               ViewPager pager, AppCompatButton nextButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardContainer = cardContainer;
        this.rootLayout = rootLayout;
        this.pageIndicator = pageIndicator;
        this.pager = pager;
        this.nextButton = nextButton;
    }

    public static TroubleshootingOnboardingBinding inflate(LayoutInflater inflater,
                                                           ViewGroup root, boolean attachToRoot) {
        // Delegates with the library's default binding component, which is null unless one was
        // registered through DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TroubleshootingOnboardingBinding inflate(LayoutInflater inflater,
                                                           ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only while fragment_troubleshooting_onboarding generates a binding of
        // this class.
        return (TroubleshootingOnboardingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_troubleshooting_onboarding, root,
                attachToRoot, component);
    }

    /**
     * Abstract, so how the page model reaches the pager, indicator and button is up to the
     * subclass.
     */
    public abstract void setPageModel(ErrorView pageModel);
}
