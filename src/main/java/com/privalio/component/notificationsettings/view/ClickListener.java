package com.privalio.component.notificationsettings.view;

import android.view.View;

/**
 * Receives clicks on the toggle of a notification option row.
 */
public interface ClickListener {

    /**
     * Gets the clicked view; NotificationOptionViewHolder requires it to be a checked text view.
     */
    void onClick(View ev);
}
