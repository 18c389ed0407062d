/*
 * Callbacks for a boolean toggle, plus separate edit and remove events.
 */
package com.privalio.theft.listener;

public interface ToggleListener {
    void onToggled(boolean z);
    void onEdit();
    void onRemove();
}
