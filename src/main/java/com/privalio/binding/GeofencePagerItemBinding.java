/*
 * Holds the view references and bound values for one page of a geofence pager built from
 * layout_geofence_pager_item. The static inflate methods inflate that layout and cast the result
 * to this type. The fourteen view fields are fixed at construction. The seven protected values,
 * such as the geofence, its stats, radius, strokeWidth, selected and totalPages, change only
 * through abstract setters, so the subclass decides how each one reaches the views.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.ctkit.sdk.data.GeofenceStats;
import com.privalio.geofence.view.GeofenceFormView;
import com.stella.stella.R;

/**
 * Binding for the layout_geofence_pager_item layout.
 */
public abstract class GeofencePagerItemBinding extends ViewDataBinding {

    /**
     * Until their setters run, the object fields read null and the primitives read 0, 0.0 or
     * false.
     */
    protected Geofence geofence;

    protected GeofenceStats geofenceStats;

    /**
     * A double with no range check here; because the setter is abstract, any limit on the radius
     * belongs to the subclass.
     */
    protected double radius;

    protected GeofenceFormView geofenceModel;

    protected int strokeWidth;

    protected int totalPages;

    protected boolean selected;

    public final AppCompatTextView nameText;

    public final AppCompatTextView radiusText;

    public final View colorDot;

    public final AppCompatTextView areaText;

    public final AppCompatButton editButton;

    public final AppCompatTextView typeText;

    public final Guideline centerGuide;

    public final AppCompatTextView countText;

    public final AppCompatImageView leftIcon;

    public final AppCompatImageView rightIcon;

    public final AppCompatTextView statusText;

    public final AppCompatTextView timeText;

    public final View divider;

    public final AppCompatTextView footerText;

    /**
     * Seven of the view arguments are AppCompatTextView, so argument order alone decides which
     * text field each one names; a swap compiles without error.
     */
    protected GeofencePagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       AppCompatTextView nameText, AppCompatTextView radiusText,
                                       View colorDot, AppCompatTextView areaText,
                                       AppCompatButton editButton, AppCompatTextView typeText,
                                       Guideline centerGuide, AppCompatTextView countText,
                                       AppCompatImageView leftIcon, AppCompatImageView rightIcon,
                                       AppCompatTextView statusText, AppCompatTextView timeText,
                                       View divider, AppCompatTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.radiusText = radiusText;
        this.colorDot = colorDot;
        this.areaText = areaText;
        this.editButton = editButton;
        this.typeText = typeText;
        this.centerGuide = centerGuide;
        this.countText = countText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.statusText = statusText;
        this.timeText = timeText;
        this.divider = divider;
        this.footerText = footerText;
    }

    public static GeofencePagerItemBinding inflate(LayoutInflater inflater,
                                                   ViewGroup root, boolean attachToRoot) {
        // Delegates with the library's default binding component, which is null unless one was
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GeofencePagerItemBinding inflate(LayoutInflater inflater,
                                                   ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only while layout_geofence_pager_item generates a binding of this class.
        return (GeofencePagerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_geofence_pager_item, root,
                attachToRoot, component);
    }

    /**
     * Every setter is abstract, so this class applies no null or range rule to values such as
     * strokeWidth or totalPages.
     */
    public abstract void setGeofenceModel(GeofenceFormView model);

    public abstract void setStrokeWidth(int width);

    public abstract void setRadius(double radius);

    public abstract void setGeofence(Geofence geofence);

    public abstract void setGeofenceStats(GeofenceStats stats);

    public abstract void setSelected(boolean selected);

    public abstract void setTotalPages(int totalPages);
}
