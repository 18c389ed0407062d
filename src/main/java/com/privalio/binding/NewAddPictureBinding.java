/*
 * Gives typed access to the title and subtitle texts and the optional included header of
 * fragment_new_add_picture. It holds no bindable variables, and creation goes through inflate.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

public abstract class NewAddPictureBinding extends ViewDataBinding {

    /**
     * This field may be null, so check it before reaching the header's views.
     */
    @Nullable
    public final DualButtonBinding header;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
     /**
      * Stores each argument as given, including a null header.
      */
     protected NewAddPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
        DualButtonBinding header, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    public static NewAddPictureBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NewAddPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Narrows the binding that inflateInternal returns for fragment_new_add_picture to this
        // type.
        return (NewAddPictureBinding)inflateInternal(inflater, R.layout.fragment_new_add_picture, root, attachToRoot,
            component);
    }
}
