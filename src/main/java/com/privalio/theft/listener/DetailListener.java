/*
 * Callbacks for open, close and refresh events, and one that receives a chosen FormField.
 */
package com.privalio.theft.listener;

import com.privalio.theft.model.FormField;

public interface DetailListener {

    void onDetailOpen();
    void onDetailClose();
    void onDetailRefresh();
    void onDetailItemSelected(FormField formField);
}
