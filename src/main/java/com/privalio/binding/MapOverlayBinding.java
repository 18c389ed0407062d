/*
 * Declares a binding around a map view with title and subtitle texts. A marker id and three map
 * display flags reach a concrete subclass through abstract setters.
 */
package com.privalio.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.mapbox.mapboxsdk.maps.MapView;

public abstract class MapOverlayBinding extends ViewDataBinding {

    /**
     * Boxed, so it can be null, and it is null until setMarkerId runs; the three boolean flags
     * start false.
     */
    protected Integer markerId;
    protected boolean followUser;
    protected boolean showCompass;
    protected boolean showLabels;

    public final MapView mapView;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    /**
     * titleText and subtitleText share a type, so argument order decides which field each one
     * fills.
     */
    protected MapOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                MapView mapView, AppCompatTextView titleText,
                                AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapView = mapView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setFollowUser(boolean follow);

    public abstract void setShowCompass(boolean show);

    public abstract void setMarkerId(Integer resId);

    public abstract void setShowLabels(boolean show);
}
