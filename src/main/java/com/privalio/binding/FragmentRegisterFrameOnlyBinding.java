/*
 * Pairs two included-layout bindings, a toolbar and an info row, with one boolean variable for the
 * fragment_register_frame_only layout. A subclass implements setSubmitting and stores the flag.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRegisterFrameOnlyBinding extends ViewDataBinding {
    public final ProgressBarsBinding toolbar;
    public final InfoRowBinding content;
    /**
     * A primitive, so it starts false and can never be null.
     */
    protected boolean isSubmitting;

    protected FragmentRegisterFrameOnlyBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ProgressBarsBinding toolbar, InfoRowBinding content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.content = content;
    }

    public static FragmentRegisterFrameOnlyBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. Both overloads return an instance of this
        // abstract type.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRegisterFrameOnlyBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentRegisterFrameOnlyBinding>inflateInternal(inflater, com.stella.stella.R.layout.fragment_register_frame_only, root, attachToRoot, component);
    }

    public abstract void setSubmitting(boolean isSubmitting);
}
