package com.privalio.actions;

import com.privalio.ctkit.sdk.data.BikeType;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Carries one bike type, stored by reference and never replaced after construction. It is read
 * through getPayload.
 */
public final class BikeTypeAction implements Action {
    // Property declaration
    /**
     * The payload of the action.
     *
     * This property stores the [BikeType] object associated with the action.
     */
    @NotNull
    private final BikeType payload;

    // Getter method for the payload
    @NotNull
    public final BikeType getPayload() {
        return payload;
    }

    // Constructor to initialize the payload
    public BikeTypeAction(@NotNull BikeType payload) {
        this.payload = payload;
    }
}
