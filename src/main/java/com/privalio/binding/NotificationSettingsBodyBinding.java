/*
 * Binds the layout_notification_settings_body layout to one notification setting row with a
 * checkable text view. The static inflate methods inflate that layout and cast the result to this
 * type. The constructor fixes the two views. The label, enabled flag, option model and click
 * handler arrive through abstract setters implemented by a subclass.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.component.notificationsettings.model.NotificationOption;
import com.privalio.component.notificationsettings.view.ClickListener;
import com.stella.stella.R;

/**
 * Binding for the layout_notification_settings_body layout.
 */
public abstract class NotificationSettingsBodyBinding extends ViewDataBinding {

    /**
     * Starts null, as settingsModel does, until its setter runs; enabled starts false.
     */
    protected String label;

    protected boolean enabled;

    protected NotificationOption settingsModel;

    /**
     * Receives clicks on the checkbox; null until setHandler runs.
     */
    protected ClickListener handler;

    public final AppCompatCheckedTextView checkBox;

    public final LinearLayoutCompat rootLayout;

    /**
     * The two views have different types, so a swapped argument fails to compile rather than
     * wiring the wrong view.
     */
    protected NotificationSettingsBodyBinding(Object _bindingComponent, View _root,
                                              int _localFieldCount, AppCompatCheckedTextView checkBox,
                                              LinearLayoutCompat rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
    }

    public static NotificationSettingsBodyBinding inflate(LayoutInflater inflater,
                                                          ViewGroup root, boolean attachToRoot) {
        // Delegates with the library's default binding component, which is null unless one was
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotificationSettingsBodyBinding inflate(LayoutInflater inflater,
                                                          ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only while layout_notification_settings_body generates a binding of this
        // class.
        return (NotificationSettingsBodyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_notification_settings_body, root,
                attachToRoot, component);
    }

    public abstract void setEnabled(boolean enabled);

    public abstract void setLabel(String label);

    public abstract void setSettingsModel(NotificationOption settingsModel);

    public abstract void setHandler(ClickListener handler);
}
