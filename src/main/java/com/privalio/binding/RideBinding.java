/*
 * Gives typed access to the views of fragment_ride, among them the map, status icons, ride
 * figures, a bottom sheet and several included bindings. It also holds the bindable ride state
 * that the layout's expressions read: flags, strings, a connection state and a ride callbacks
 * object. Setters for some of these are abstract and must come from a concrete subclass, and the
 * getters read the stored fields back. Instances come from inflate.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.ride.update.RideStatusCallbacks;
import com.privalio.status.BikeConnectionState;
import com.mapbox.mapboxsdk.maps.MapView;
import com.stella.stella.R;

public abstract class RideBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * topBar, bottomBar and loaderHolder are bindings of included layouts.
     */
    @NonNull
    public final TwoTextRowBinding topBar;
    @NonNull
    public final ActionBarBinding bottomBar;
    @NonNull
    public final ConstraintLayout infoLayout;
    @NonNull
    public final View separator;
    @NonNull
    public final ConstraintLayout statusLayout;
    @NonNull
    public final AppCompatImageView bikeImage;
    @NonNull
    public final AppCompatTextView batteryText;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final CardView summaryCard;
    /**
     * Mapbox's MapView needs its lifecycle calls forwarded by the screen that holds it; this class
     * only keeps the reference.
     */
    @NonNull
    public final MapView mapView;
    @NonNull
    public final CardButtonBinding2 loaderHolder;
    /**
     * The name the ride screen uses for loaderHolder when it reaches for the card's button.
     */
    @NonNull
    public final CardButtonBinding2 buttonHolder;
    @NonNull
    public final AppCompatImageView lockIcon;
    @NonNull
    public final AppCompatImageView alarmIcon;
    @NonNull
    public final LinearLayout actionsLayout;
    @NonNull
    public final AppCompatImageView moreIcon;
    @NonNull
    public final AppCompatTextView distanceText;
    @NonNull
    public final AppCompatTextView speedText;
    @NonNull
    public final AppCompatTextView timeText;
    /**
     * Like topBar and bottomBar, infoCard is a binding, not a view, so the included layout's views
     * are reached through its own fields.
     */
    @NonNull
    public final InfoCardBinding2 infoCard;
    @NonNull
    public final LinearLayoutCompat bottomSheet;
    @NonNull
    public final View handle;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final AppCompatImageView refreshIcon;
    @NonNull
    public final AppCompatTextView statusText;
    @Bindable
    protected boolean mLocked;
    @Bindable
    protected BikeConnectionState mRideSettings;
    @Bindable
    protected boolean mConnected;
    @Bindable
    protected boolean mCharging;
    @Bindable
    protected boolean mMoving;
    @Bindable
    protected String mBikeName;
    @Bindable
    protected RideStatusCallbacks mRideData;
    @Bindable
    protected String mBikeImageUrl;
    @Bindable
    protected String mLastUpdate;
    @Bindable
    protected boolean mLoading;
    @Bindable
    protected String mBikeId;
     /**
      * The argument order must match what the subclass passes. Because several arguments share a
      * type, such as the ConstraintLayouts or the AppCompatImageViews, swapping two of them still
      * compiles but binds the wrong views.
      */
     protected RideBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, TwoTextRowBinding topBar, ActionBarBinding bottomBar,
        ConstraintLayout infoLayout, View separator, ConstraintLayout statusLayout,
        AppCompatImageView bikeImage, AppCompatTextView batteryText,
        ConstraintLayout headerLayout, CardView summaryCard, MapView mapView,
        CardButtonBinding2 loaderHolder, AppCompatImageView lockIcon, AppCompatImageView alarmIcon,
        LinearLayout actionsLayout, AppCompatImageView moreIcon, AppCompatTextView distanceText,
        AppCompatTextView speedText, AppCompatTextView timeText, InfoCardBinding2 infoCard,
        LinearLayoutCompat bottomSheet, View handle, ConstraintLayout footerLayout,
        AppCompatImageView refreshIcon, AppCompatTextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.infoLayout = infoLayout;
        this.separator = separator;
        this.statusLayout = statusLayout;
        this.bikeImage = bikeImage;
        this.batteryText = batteryText;
        this.headerLayout = headerLayout;
        this.summaryCard = summaryCard;
        this.mapView = mapView;
        this.loaderHolder = loaderHolder;
        // Both fields now reference one binding object, so a change made through either name is
        // seen through the other.
        this.buttonHolder = loaderHolder;
        this.lockIcon = lockIcon;
        this.alarmIcon = alarmIcon;
        this.actionsLayout = actionsLayout;
        this.moreIcon = moreIcon;
        this.distanceText = distanceText;
        this.speedText = speedText;
        this.timeText = timeText;
        this.infoCard = infoCard;
        this.bottomSheet = bottomSheet;
        this.handle = handle;
        this.footerLayout = footerLayout;
        this.refreshIcon = refreshIcon;
        this.statusText = statusText;
    }
    public abstract void setLocked(boolean locked);
    public abstract void setRideSettings(@Nullable BikeConnectionState rideSettings);
    public abstract void setConnected(boolean connected);
    public abstract void setCharging(boolean charging);
    public abstract void setMoving(boolean moving);
    public abstract void setBikeName(@Nullable String bikeName);
    public abstract void setRideData(@Nullable RideStatusCallbacks rideData);
    /**
     * Returns the stored flag, which is false until a value is set, since a boolean field starts
     * false.
     */
    public boolean isLocked() {
        return mLocked;
    }
    @Nullable
    public BikeConnectionState getRideSettings() {
        // Null until a value is stored. The stored object itself is returned, so callers share it.
        return mRideSettings;
    }
    public boolean isConnected() {
        // False until setConnected stores a value.
        return mConnected;
    }
    public boolean isCharging() {
        // False until setCharging stores a value.
        return mCharging;
    }
    public boolean isMoving() {
        // False until setMoving stores a value.
        return mMoving;
    }
    @Nullable
    public String getBikeName() {
        // Null until setBikeName stores a value.
        return mBikeName;
    }
    @Nullable
    public RideStatusCallbacks getRideData() {
        // Returns the same object last stored, or null if none has been.
        return mRideData;
    }
    public static RideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Narrows the binding that inflateInternal returns for fragment_ride to this type.
        return (RideBinding)inflateInternal(inflater, R.layout.fragment_ride, root, attachToRoot, component);
    }
}
