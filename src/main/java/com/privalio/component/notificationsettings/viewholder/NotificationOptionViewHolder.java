/*
 * Item view holder for one toggleable notification option. bind shows the option's label and uses
 * the position it is given to pick one of four flags from the settings as the enabled state. The
 * holder registers itself as the binding's click handler, so onClick flips the toggle for non-demo
 * users and reports the position and checked state to the OptionChangeListener. The position
 * stored by bind is the id later passed to onToggle.
 */
package com.privalio.component.notificationsettings.viewholder;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.NotificationSettingsBodyBinding;
import com.privalio.component.notificationsettings.model.NotificationOption;
import com.privalio.component.notificationsettings.view.ClickListener;
import com.privalio.component.notificationsettings.view.OptionChangeListener;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.NotificationSettings;
import com.privalio.ctkit.sdk.data.User;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationOptionViewHolder
        extends RecyclerView.ViewHolder
        implements ClickListener {

    private NotificationSettingsBodyBinding binding;
    /**
     * Set by bind before any flag lookup, so it is updated even when bind returns early because
     * the settings or the flag are null.
     */
    private int position;

    /**
     * A listener that can listen for click events
     */
    private OptionChangeListener listener;

    public final void bind(NotificationOption notificationSettingsModel, int i) {
        Intrinsics.checkNotNullParameter(notificationSettingsModel, "notificationSettingsModel");

        NotificationSettingsBodyBinding binding = this.binding;

        if (binding == null) {
            return;
        }
        // The label is set before the settings checks, so a row with null settings still shows its
        // title.
        binding.setLabel(notificationSettingsModel.getContent());


        this.position = i;
        Boolean notifyBatteryLow;

        // Position picks the flag: 1 is moving, 2 is motion, 3 is speed, and any other value is
        // battery low; for example, position 2 with motionNotify false ends in setEnabled(false).
        switch (i) {

            case 1: {
                NotificationSettings settings = notificationSettingsModel.getNotificationSettings();
                // Null settings or a null flag returns without touching enabled, so a recycled
                // holder keeps whatever enabled state it had before.
                if (settings == null) {
                    return;
                }
                Boolean notifyMoving = settings.getMovingNotify();
                if (notifyMoving == null) {
                    return;
                }
                notifyBatteryLow = notifyMoving;
                break;
            }


            case 2: {
                NotificationSettings settings = notificationSettingsModel.getNotificationSettings();
                if (settings == null) {
                    return;
                }
                Boolean notifyMotion = settings.getMotionNotify();
                if (notifyMotion == null) {
                    return;
                }
                notifyBatteryLow = notifyMotion;
                break;
            }


            case 3: {
                NotificationSettings settings = notificationSettingsModel.getNotificationSettings();
                if (settings == null) {
                    return;
                }
                Boolean notifySpeed = settings.getSpeedNotify();
                if (notifySpeed == null) {
                    return;
                }
                notifyBatteryLow = notifySpeed;
                break;
            }

            default: {
                NotificationSettings settings = notificationSettingsModel.getNotificationSettings();
                if (settings == null) {
                    return;
                }
                Boolean batteryLow = settings.getBatteryLowNotify();
                if (batteryLow == null) {
                    return;
                }
                notifyBatteryLow = batteryLow;
                break;
            }
        }
        binding.setEnabled(notifyBatteryLow);
    }

    /**
     * Until this is called the listener is null, and clicks still flip the toggle but report
     * nothing.
     */
    public final void setListener(OptionChangeListener optionChangeListener) {
        Intrinsics.checkNotNullParameter(optionChangeListener, "listener");
        this.listener = optionChangeListener;
    }

    /**
     * Toggles the option unless the user has a demo account,
     * then reports the option's state to the listener.
     */
    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        // The cast assumes the clicked view is the AppCompatCheckedTextView toggle; any other view
        // type throws ClassCastException.
        CheckedTextView toggle = (AppCompatCheckedTextView) view;
        User user = ((AppState
                ) AppReducer.getStore().getState()).getUserState().getUser();
        boolean demo = false;
        Boolean demoAccount;
        // A missing user or a null demo flag counts as not demo.
        if (user != null && (demoAccount = user.isDemoAccount()) != null) {
            demo = demoAccount;
        }
        if (!demo) {
            toggle.setChecked(!((CheckedTextView) view).isChecked());
        }

        OptionChangeListener listener2 = this.listener;

        // The listener is notified even for demo users, who get the unchanged checked state.
        if (listener2 != null) {
            int id = position;
            // switch togglebutton status
            listener2.onToggle(id, toggle.isChecked());
        }
    }

    public NotificationOptionViewHolder(NotificationSettingsBodyBinding notificationSettingsBodyBinding) {
        super(notificationSettingsBodyBinding.getRoot());
        Intrinsics.checkNotNullParameter(notificationSettingsBodyBinding, "binding");

        this.binding = notificationSettingsBodyBinding;

        if (notificationSettingsBodyBinding != null) {
            // Passes this holder as the binding's handler, which is how clicks reach onClick.
            notificationSettingsBodyBinding.setHandler(this);
        }
    }
}
