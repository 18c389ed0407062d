/*
 * Immutable action wrapping one Activity reference, set once in the constructor and read back
 * through getActivity.
 */
package com.privalio.actions;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries the activity that asked to log out. The store resets every slice on it, and the
 * logout middleware signs the user out from this activity.
 */
public final class ActivityEvent implements Action {

    @NotNull
    private final Activity activity;

    public ActivityEvent(@NotNull Activity activity) {
        this.activity = activity;
    }

    @NotNull
    public final Activity getActivity() {
        return this.activity;
    }
}
