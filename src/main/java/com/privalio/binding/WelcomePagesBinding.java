/*
 * Base data binding for fragment_welcome_pages: a ViewPager2 pager with a DotsIndicator, an image,
 * a card and a nextButton, carrying a LoginStepListener page model and a first-page flag. The
 * constructor stores the five views, setPageModel is abstract, and the static inflate methods
 * create instances from the layout.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.privalio.login.callback.LoginStepListener;
import com.stella.stella.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class WelcomePagesBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final DotsIndicator dotsIndicator;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView cardView;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton nextButton;
    @androidx.annotation.NonNull
    public final ViewPager2 pager;

    /**
     * Null until assigned; setPageModel accepts null.
     */
    protected LoginStepListener mPageModel;

    /**
     * Java default false until assigned.
     */
    protected boolean mFirstPage;

    protected WelcomePagesBinding(Object _bindingComponent, View _root, int _localFieldCount, DotsIndicator dotsIndicator, androidx.appcompat.widget.AppCompatImageView imageView, androidx.cardview.widget.CardView cardView, androidx.appcompat.widget.AppCompatButton nextButton, ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dotsIndicator = dotsIndicator;
        this.imageView = imageView;
        this.cardView = cardView;
        this.nextButton = nextButton;
        this.pager = pager;
    }
    public abstract void setPageModel(@androidx.annotation.Nullable LoginStepListener pageModel);

    /**
     * Delegates with DataBindingUtil's default component; when attachToRoot is true the inflated
     * view is added to root.
     */
    @androidx.annotation.NonNull
    public static WelcomePagesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates fragment_welcome_pages via inflateInternal and returns it typed as
     * WelcomePagesBinding; the component argument may be null.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static WelcomePagesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.NonNull ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<WelcomePagesBinding>inflateInternal(inflater, R.layout.fragment_welcome_pages, root, attachToRoot, component);
    }
}
