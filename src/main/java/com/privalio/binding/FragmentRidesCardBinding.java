/*
 * Declares the views of the fragment_rides_card layout and four variables: loading, empty and
 * error flags plus a ride-list callback. The public fields give the caller direct access to the
 * list, the shimmer placeholder and the empty-state views. A subclass implements the abstract
 * setters and stores each value into the matching protected field. Instances come from inflate,
 * with either the default or a given binding component.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.d.presenter.callback.RideListCallback;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * emptyRideCard is the binding of an included layout. The other five fields are views.
 */
public abstract class FragmentRidesCardBinding extends ViewDataBinding {
    public final EmptyRidesCardBinding emptyRideCard;
    public final AppCompatImageView avatarImage;
    public final CardView card;
    public final RecyclerView ridesList;
    public final ShimmerFrameLayout shimmerLayout;
    public final AppCompatTextView emptyText;
    protected RideListCallback filterState;
    /**
     * The three flags are independent primitives, each starting false. Nothing here stops loading,
     * empty and error from all being true at once.
     */
    protected boolean isLoading;
    protected boolean isEmpty;
    protected boolean isError;

    protected FragmentRidesCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EmptyRidesCardBinding emptyRideCard, AppCompatImageView avatarImage, CardView card,
        RecyclerView ridesList, ShimmerFrameLayout shimmerLayout, AppCompatTextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyRideCard = emptyRideCard;
        this.avatarImage = avatarImage;
        this.card = card;
        this.ridesList = ridesList;
        this.shimmerLayout = shimmerLayout;
        this.emptyText = emptyText;
    }

    public static FragmentRidesCardBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRidesCardBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentRidesCardBinding>inflateInternal(inflater, com.stella.stella.R.layout.fragment_rides_card, root, attachToRoot, component);
    }

    public abstract void setLoading(boolean isLoading);

    public abstract void setEmpty(boolean isEmpty);

    public abstract void setError(boolean isError);

    public abstract void setFilterState(RideListCallback filterState);
}
