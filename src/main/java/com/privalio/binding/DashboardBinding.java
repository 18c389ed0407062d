/*
 * Gives typed access to the fragment_dashboard layout's scroll view, content layout, frames,
 * holders and the included card button binding. It holds no bindable variables, so screens fill
 * the holders and content themselves through these fields. Instances come from inflate.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

public abstract class DashboardBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat contentLayout;
    @NonNull
    public final FrameLayout containerFrame;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * cardButton is the binding of an included layout and is marked non-null, so the layout must
     * always contain it.
     */
    @NonNull
    public final CardButtonBinding2 cardButton;
    /**
     * topHolder and bottomHolder are plain frames; nothing in this class places content in them.
     */
    @NonNull
    public final FrameLayout topHolder;
    @NonNull
    public final FrameLayout bottomHolder;
    @NonNull
    public final NestedScrollView scrollView;
     /**
      * Stores the arguments as given. cardButton arrives as a binding object rather than a view,
      * so the included layout's views are reached through its own fields.
      */
     protected DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayoutCompat contentLayout, FrameLayout containerFrame, ConstraintLayout rootLayout,
        CardButtonBinding2 cardButton, FrameLayout topHolder, FrameLayout bottomHolder,
        NestedScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.containerFrame = containerFrame;
        this.rootLayout = rootLayout;
        this.cardButton = cardButton;
        this.topHolder = topHolder;
        this.bottomHolder = bottomHolder;
        this.scrollView = scrollView;
    }
    /**
     * Uses DataBindingUtil's default binding component.
     */
    public static DashboardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Narrows the binding that inflateInternal returns for fragment_dashboard to this type.
        return (DashboardBinding)inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, component);
    }
}
