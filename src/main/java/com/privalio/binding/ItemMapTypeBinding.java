/*
 * Binds one row of a map-type list: an icon, a label, a check icon and their container, fed by a
 * MapTypeModel item, a MapRowCallbacks option and a selected flag. Instances come from the static
 * inflate methods, which inflate layout_item_map_type through ViewDataBinding and return the
 * binding typed as this class. The three abstract setters are how the row's values reach it.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.privalio.map.model.MapTypeModel;
import com.privalio.filter.view.MapRowCallbacks;
import com.stella.stella.R;

public abstract class ItemMapTypeBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat container;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView label;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView checkIcon;

    protected MapRowCallbacks mMapTypeOption;

    protected MapTypeModel mMapTypeItem;

    /**
     * Java default false until setSelected supplies a value.
     */
    protected boolean mSelected;

    protected ItemMapTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView icon, androidx.appcompat.widget.LinearLayoutCompat container, androidx.appcompat.widget.AppCompatTextView label, androidx.appcompat.widget.AppCompatImageView checkIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.label = label;
        this.checkIcon = checkIcon;
    }
    public abstract void setSelected(boolean selected);

    public abstract void setMapTypeItem(@androidx.annotation.Nullable MapTypeModel mapTypeItem);

    public abstract void setMapTypeOption(@androidx.annotation.Nullable MapRowCallbacks mapTypeOption);

    /**
     * Uses the default component registered with DataBindingUtil; attachToRoot has the usual
     * LayoutInflater meaning of adding the inflated view to root.
     */
    @androidx.annotation.NonNull
    public static ItemMapTypeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * For callers that pass their own binding component; the annotation allows null, and the value
     * goes straight to inflateInternal.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static ItemMapTypeBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.NonNull ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.<ItemMapTypeBinding>inflateInternal(inflater, R.layout.layout_item_map_type, root, attachToRoot, component);
    }
}
