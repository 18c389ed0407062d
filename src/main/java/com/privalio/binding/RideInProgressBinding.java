/*
 * Binds fragment_ride_in_progress to a view of one ride. The constructor fixes fifteen view
 * references and two nested bindings for included layouts. Eleven protected values describe the
 * ride and the screen state, and each changes only through an abstract setter. Getters read back
 * ten of them; rideId is the one with no getter here. The static inflate methods inflate the
 * layout and return the result cast to this type.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.ride.update.RideDetailsCallbacks;
import com.lb.auto_fit_textview.AutoResizeTextView;
import com.stella.stella.R;

/**
 * Binding for the fragment_ride_in_progress layout.
 */
public abstract class RideInProgressBinding extends ViewDataBinding {

    /**
     * Until their setters run, the String fields read null and active, expanded and visible read
     * false, so the getters below return those defaults.
     */
    protected String rideDate;

    protected String rideTitle;

    protected RideDetailsCallbacks rideModel;

    protected boolean active;

    protected boolean expanded;

    protected boolean visible;

    /**
     * Held for the subclass; this class declares no getter for it.
     */
    protected String rideId;

    protected String rideStatus;

    protected String rideLocation;

    protected String rideDistance;

    /**
     * Title of the warning shown in the header card.
     */
    protected String warningTitle;

    public final CardView rideCard;

    public final AppCompatTextView titleText;

    public final TextView subtitleText;

    public final AutoResizeTextView nameText;

    /**
     * A binding for an included layout, not a view; the included views are reached through it.
     */
    public final ActionCardBinding headerInclude;

    public final InformationTextBinding statsInclude;

    public final TextView valueText;

    public final AutoResizeTextView distanceText;

    public final AutoResizeTextView timeText;

    public final AppCompatImageView iconImage;

    public final View divider;

    public final ConstraintLayout contentLayout;

    public final CardView actionCard;

    public final ConstraintLayout bottomLayout;

    public final AutoResizeTextView durationText;

    public final AppCompatTextView actionText;

    public final ConstraintLayout footerLayout;

    /**
     * Fields are filled in parameter order. Four arguments are AutoResizeTextView and three are
     * ConstraintLayout, so swapping two of the same type compiles but wires the wrong view.
     */
    protected RideInProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    CardView rideCard, AppCompatTextView titleText,
                                    TextView subtitleText, AutoResizeTextView nameText,
                                    ActionCardBinding headerInclude, InformationTextBinding statsInclude,
                                    TextView valueText, AutoResizeTextView distanceText, AutoResizeTextView timeText,
                                    AppCompatImageView iconImage, View divider,
                                    ConstraintLayout contentLayout, CardView actionCard,
                                    ConstraintLayout bottomLayout, AutoResizeTextView durationText,
                                    AppCompatTextView actionText, ConstraintLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rideCard = rideCard;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.nameText = nameText;
        this.headerInclude = headerInclude;
        this.statsInclude = statsInclude;
        this.valueText = valueText;
        this.distanceText = distanceText;
        this.timeText = timeText;
        this.iconImage = iconImage;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.actionCard = actionCard;
        this.bottomLayout = bottomLayout;
        this.durationText = durationText;
        this.actionText = actionText;
        this.footerLayout = footerLayout;
    }

    public static RideInProgressBinding inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot) {
        // Delegates with the library's default binding component, which is null unless one was
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RideInProgressBinding inflate(LayoutInflater inflater,
                                                ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only while fragment_ride_in_progress generates a binding of this class.
        return (RideInProgressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ride_in_progress, root,
                attachToRoot, component);
    }

    /**
     * Each getter returns its field directly, with no default substitution; for example, isVisible
     * is false and getRideTitle is null on a new binding until the setters run.
     */
    public boolean isVisible() {
        return visible;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public String getRideDistance() {
        return rideDistance;
    }

    public String getRideLocation() {
        return rideLocation;
    }

    public String getRideDate() {
        return rideDate;
    }

    public String getRideTitle() {
        return rideTitle;
    }

    public String getRideStatus() {
        return rideStatus;
    }

    /**
     * Returns the same RideDetailsCallbacks reference last stored by the subclass, not a copy.
     */
    public RideDetailsCallbacks getRideModel() {
        return rideModel;
    }

    public String getWarningTitle() {
        return warningTitle;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Every setter is abstract, so this class applies no null or format rule to the ride strings.
     */
    public abstract void setActive(boolean active);

    public abstract void setRideDate(String date);

    public abstract void setRideDistance(String distance);

    public abstract void setRideId(String rideId);

    public abstract void setExpanded(boolean expanded);

    public abstract void setRideLocation(String location);

    public abstract void setRideStatus(String status);

    public abstract void setVisible(boolean visible);

    public abstract void setRideTitle(String title);

    public abstract void setRideModel(RideDetailsCallbacks model);

    public abstract void setWarningTitle(String warningTitle);
}
