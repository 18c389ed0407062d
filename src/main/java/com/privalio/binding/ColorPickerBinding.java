/*
 * Gives typed access to the card, label and color preview views of layout_color_picker. It
 * declares no bindable variables, so callers change these views directly through the fields.
 * Creation goes through inflate, which falls back to the default binding component.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.stella.stella.R;

public abstract class ColorPickerBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatImageView colorPreview;
     /**
      * Each view is stored once in a final field and never replaced.
      */
     protected ColorPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialCardView card, AppCompatTextView labelText, AppCompatImageView colorPreview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.labelText = labelText;
        this.colorPreview = colorPreview;
    }
    public static ColorPickerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ColorPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates layout_color_picker and returns its binding, and this cast
        // narrows it to the typed class.
        return (ColorPickerBinding)inflateInternal(inflater, R.layout.layout_color_picker, root, attachToRoot,
            component);
    }
}
