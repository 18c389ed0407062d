/*
 * Declares the binding base for the bike switch screen. It exposes a container layout, a
 * RecyclerView and a title text view from the inflated layout. It keeps a BikeListView variable
 * that a concrete subclass receives through setBikeSwitch. Instances come from
 * R.layout.fragment_bike_switch through the two static inflate overloads, where the shorter one
 * delegates to the longer.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.bikes.contract.BikeListView;
import com.stella.stella.R;

public abstract class FragmentBikeSwitchBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat containerLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView titleTextView;

    /**
     * Bound variable. It is null until a value is stored.
     */
    protected BikeListView bikeSwitch;

    /**
     * The parameters arrive as recyclerView, titleTextView, containerLayout, which is not the
     * field declaration order. Callers must pass the views in this order, not the order the fields
     * are listed.
     */
    protected FragmentBikeSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView,
                                        AppCompatTextView titleTextView, LinearLayoutCompat containerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleTextView = titleTextView;
        this.containerLayout = containerLayout;
    }

    public abstract void setBikeSwitch(BikeListView view);

    @NonNull
    public static FragmentBikeSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBikeSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_bike_switch and returns it typed as this binding.
        return ViewDataBinding.<FragmentBikeSwitchBinding>inflateInternal(inflater, R.layout.fragment_bike_switch,
                root, attachToRoot, component);
    }
}
