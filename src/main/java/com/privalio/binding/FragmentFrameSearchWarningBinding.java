/*
 * Declares the views and variables of the fragment_frame_search_warning layout. It mixes plain
 * views with three included-layout bindings (toolbar, warningIcon and searchFooter), which are
 * binding objects rather than views. A subclass implements the three abstract setters and stores
 * the values into the protected fields. inflate resolves the layout and returns an instance of
 * this type.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.register.view.DialogView;

public abstract class FragmentFrameSearchWarningBinding extends ViewDataBinding {
    public final FrameLayout frameContainer;
    /**
     * Typed as a binding, so the views inside it are reached through this object. warningIcon and
     * searchFooter work the same way.
     */
    public final ProgressBarsBinding toolbar;
    public final AppCompatButton okButton;
    public final FrameBinding warningIcon;
    public final LinearLayoutCompat buttonRow;
    public final TwoLineTextBinding2 searchFooter;
    public final AppCompatTextView messageText;
    public final AppCompatTextView detailText;
    public final AppCompatButton cancelButton;
    /**
     * A primitive boolean, so it starts as false and cannot be null, unlike the String and
     * DialogView fields.
     */
    protected boolean isWarningShown;
    protected String title;
    protected DialogView searchState;

    protected FragmentFrameSearchWarningBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FrameLayout frameContainer, ProgressBarsBinding toolbar,
        AppCompatButton okButton, FrameBinding warningIcon, LinearLayoutCompat buttonRow,
        TwoLineTextBinding2 searchFooter, AppCompatTextView messageText,
        AppCompatTextView detailText, AppCompatButton cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.toolbar = toolbar;
        this.okButton = okButton;
        this.warningIcon = warningIcon;
        this.buttonRow = buttonRow;
        this.searchFooter = searchFooter;
        this.messageText = messageText;
        this.detailText = detailText;
        this.cancelButton = cancelButton;
    }

    public static FragmentFrameSearchWarningBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component to the deprecated four-argument overload,
        // which does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFrameSearchWarningBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentFrameSearchWarningBinding>inflateInternal(inflater, com.stella.stella.R.layout.fragment_frame_search_warning, root, attachToRoot, component);
    }

    /**
     * The parameter is named title, matching the protected field, even though the method is named
     * setHeader.
     */
    public abstract void setHeader(String title);

    public abstract void setWarningShown(boolean isWarningShown);

    public abstract void setSearchState(DialogView searchState);
}
