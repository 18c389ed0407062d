/*
 * Declares the binding base for the geofences card. It exposes the card, a nested generic item
 * binding, the geofence RecyclerView, a shimmer placeholder layout and an empty-state text. It
 * stores a GeofenceListCallback along with loading and empty flags, which a concrete subclass
 * receives through abstract setters. Instances come from R.layout.fragment_geofences_card via the
 * static inflate overloads.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.d.presenter.callback.GeofenceListCallback;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.stella.stella.R;

public abstract class FragmentGeofencesCardBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;
    /**
     * A nested binding for an included layout, not a view.
     */
    @NonNull
    public final GenericItemBinding genericItem;
    @NonNull
    public final RecyclerView geofenceList;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final AppCompatTextView emptyText;

    /**
     * The setter names differ from these field names: setFragment carries the callback,
     * setIsLoading carries loading and setIsEmpty carries empty. Both flags start false and the
     * callback starts null.
     */
    protected GeofenceListCallback geofenceListCallback;
    protected boolean loading;
    protected boolean empty;

    /**
     * Parameter order differs from field order. genericItem comes first here.
     */
    protected FragmentGeofencesCardBinding(Object _bindingComponent, View _root, int _localFieldCount, GenericItemBinding genericItem,
                                           CardView cardView, RecyclerView geofenceList, ShimmerFrameLayout shimmerLayout,
                                           AppCompatTextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.genericItem = genericItem;
        this.cardView = cardView;
        this.geofenceList = geofenceList;
        this.shimmerLayout = shimmerLayout;
        this.emptyText = emptyText;
    }

    /**
     * Accepts null by contract.
     */
    public abstract void setFragment(@Nullable GeofenceListCallback item);

    public abstract void setIsLoading(boolean loading);

    public abstract void setIsEmpty(boolean empty);

    @NonNull
    public static FragmentGeofencesCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGeofencesCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_geofences_card and casts the result to this binding type.
        return ViewDataBinding.<FragmentGeofencesCardBinding>inflateInternal(inflater, R.layout.fragment_geofences_card,
                root, attachToRoot, component);
    }
}
