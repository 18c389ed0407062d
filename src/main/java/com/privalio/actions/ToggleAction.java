/*
 * ReKotlin action exposing a boolean flag and an int count through read-only getters.
 */
package com.privalio.actions;

import org.rekotlin.Action;

public final class ToggleAction  implements Action {
    private boolean enabled;
    private int count;

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final int getCount() {
        return this.count;
    }
}
