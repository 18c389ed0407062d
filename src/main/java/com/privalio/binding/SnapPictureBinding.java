/*
 * Gives typed access to the cancel and confirm buttons and the two included bindings of
 * fragment_snap_picture. It also holds a bike detail view state and an enabled flag for the
 * layout's binding expressions. A concrete subclass must supply setState and setEnabled, and
 * getState reads the state back.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.view.BikeDetailView;
import com.stella.stella.R;

public abstract class SnapPictureBinding extends ViewDataBinding {

    /**
     * Marked non-null, so the layout always includes the header; its views are reached through
     * this binding's fields.
     */
    @NonNull
    public final ProgressBarsBinding header;
    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final InfoRowBinding buttons;
    @Bindable
    protected BikeDetailView mState;
    @Bindable
    protected boolean mEnabled;
     protected SnapPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBarsBinding header, AppCompatButton cancelButton, AppCompatButton confirmButton,
        InfoRowBinding buttons) {
        // Stores each argument as given in a final field.
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.buttons = buttons;
    }
    public abstract void setState(@Nullable BikeDetailView state);
    @Nullable
    public BikeDetailView getState() {
        // Returns the last stored state, or null until one is set; the object is shared, not
        // copied.
        return mState;
    }
    public abstract void setEnabled(boolean enabled);
    public static SnapPictureBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SnapPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Narrows the binding that inflateInternal returns for fragment_snap_picture to this type.
        return (SnapPictureBinding)inflateInternal(inflater, R.layout.fragment_snap_picture, root, attachToRoot,
            component);
    }
}
