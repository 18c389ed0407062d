/*
 * Builds the starting ActivityCenterState. Page 0 means no page has loaded yet. The empty list is
 * created fresh on every call.
 */
package com.privalio.state;

import java.util.ArrayList;

/**
 * Initial state: no page loaded and no activities.
 */
public final class ActivityCenterStateDefaults {

    public static ActivityCenterState create() {
        return new ActivityCenterState(false, false, 0, new ArrayList<>(), null, null);
    }
}
