/*
 * Holds typed references to five layout views and inflates the fragment_about_your_bike layout
 * into this type. It declares no variables, so callers only read the public view fields.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentAboutYourBikeBinding extends ViewDataBinding {
    public final FrameLayout contentFrame;
    public final LinearLayout listFrame;
    public final FrameLayout topFrame;
    public final FrameLayout middleFrame;
    public final FrameLayout bottomFrame;

    protected FragmentAboutYourBikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout contentFrame, LinearLayout listFrame, FrameLayout topFrame,
        FrameLayout middleFrame, FrameLayout bottomFrame) {
        // The local field count goes to the base binding unchanged. The view arguments are stored
        // as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.listFrame = listFrame;
        this.topFrame = topFrame;
        this.middleFrame = middleFrame;
        this.bottomFrame = bottomFrame;
    }

    public static FragmentAboutYourBikeBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component and delegates, so both overloads inflate
        // the same layout resource.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAboutYourBikeBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // Passes the caller's root and attachToRoot through with the meaning they have for
        // LayoutInflater. The type argument fixes the result to this class.
        return ViewDataBinding.<FragmentAboutYourBikeBinding>inflateInternal(inflater, com.stella.stella.R.layout.fragment_about_your_bike, root, attachToRoot, component);
    }
}
