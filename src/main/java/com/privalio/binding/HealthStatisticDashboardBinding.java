/*
 * Gives typed access to the container and recycler view of fragment_health_statistic_dashboard. It
 * also holds the statistics callback that the layout's binding expressions read. A concrete
 * subclass must supply setStatistics, and instances come from inflate.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.dashboard.callbacks.StatisticsCallback;
import com.stella.stella.R;

public abstract class HealthStatisticDashboardBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    /**
     * Nothing in this class sets the recycler view's adapter or layout manager.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected StatisticsCallback mStatistics;
     /**
      * Stores both views as given in final fields.
      */
     protected HealthStatisticDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
    }
    public abstract void setStatistics(@Nullable StatisticsCallback statistics);
    /**
     * Uses DataBindingUtil's default binding component.
     */
    public static HealthStatisticDashboardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HealthStatisticDashboardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Narrows the binding that inflateInternal returns for this layout to this type.
        return (HealthStatisticDashboardBinding)inflateInternal(inflater, R.layout.fragment_health_statistic_dashboard, root, attachToRoot, component);
    }
}
