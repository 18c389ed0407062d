/*
 * Gives typed access to a toggle row's label, switch and container. It also holds a listener, a
 * checked value, a connection state and a title for the row's binding expressions. The switch is
 * reachable under two field names, and a status text is routed into the title.
 */
package com.privalio.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.contract.features.FeaturesUpdateListener;
import com.privalio.status.BikeConnectionState;

public abstract class ToggleItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView label;
    @NonNull
    public final SwitchCompat toggle;

    /**
     * The switch under the name the screens use.
     */
    @NonNull
    public final SwitchCompat toggleSwitch;
    @NonNull
    public final FrameLayout container;
    @Bindable
    protected FeaturesUpdateListener mState;
    /**
     * This is a boxed Boolean, so null is allowed; unboxing it without a check would throw
     * NullPointerException.
     */
    @Bindable
    protected Boolean mChecked;
    @Bindable
    protected BikeConnectionState mSettingsItem;
    @Bindable
    protected String mTitle;
     protected ToggleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView label, SwitchCompat toggle, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
        this.toggle = toggle;
        // Both names hold one switch, so anything set through either acts on the same view.
        this.toggleSwitch = toggle;
        this.container = container;
    }
    public abstract void setSettingsItem(@Nullable BikeConnectionState settingsItem);
    public abstract void setChecked(@Nullable Boolean checked);
    public abstract void setTitle(@Nullable String title);
    /**
     * The status text is shown as the title.
     */
    public void setStatusText(@Nullable String statusText) {
        // Title and status text share one stored value. For example, setTitle("A") then
        // setStatusText("B") leaves the title as "B".
        setTitle(statusText);
    }
}
