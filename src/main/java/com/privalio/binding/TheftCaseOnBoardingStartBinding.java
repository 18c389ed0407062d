/*
 * Base data binding for the layout fragment_theft_case_on_boarding_start: background and
 * illustration images, title, subtitle, description and footer texts, a start button and a
 * RecyclerView, all inside a ConstraintLayout. It holds no variables. It keeps the nine view
 * references the constructor receives and creates instances through two static inflate methods,
 * the first of which delegates to the second.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

public abstract class TheftCaseOnBoardingStartBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView backgroundImage;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton startButton;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView descriptionText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView illustrationImage;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * Only the view is exposed here; no adapter or layout manager is set at this level.
     */
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView itemsRecycler;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView footerText;

    /**
     * Each argument is stored as it is in its same-named field; no tags are cleared and no
     * listeners are attached at this level.
     */
    protected TheftCaseOnBoardingStartBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView backgroundImage, androidx.appcompat.widget.AppCompatTextView titleText, androidx.appcompat.widget.AppCompatButton startButton, androidx.appcompat.widget.AppCompatTextView subtitleText, androidx.appcompat.widget.AppCompatTextView descriptionText, androidx.appcompat.widget.AppCompatImageView illustrationImage, androidx.constraintlayout.widget.ConstraintLayout contentLayout, androidx.recyclerview.widget.RecyclerView itemsRecycler, androidx.appcompat.widget.AppCompatTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.titleText = titleText;
        this.startButton = startButton;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.illustrationImage = illustrationImage;
        this.contentLayout = contentLayout;
        this.itemsRecycler = itemsRecycler;
        this.footerText = footerText;
    }

    /**
     * Passes DataBindingUtil's default component, so callers need not supply one; attachToRoot
     * decides whether the inflated view is added to root.
     */
    @androidx.annotation.NonNull
    public static TheftCaseOnBoardingStartBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Does the actual inflation; the type argument makes inflateInternal return this binding type,
     * and the component may be null.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static TheftCaseOnBoardingStartBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.NonNull ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<TheftCaseOnBoardingStartBinding>inflateInternal(inflater, R.layout.fragment_theft_case_on_boarding_start, root, attachToRoot, component);
    }
}
