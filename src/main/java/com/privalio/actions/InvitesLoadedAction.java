/*
 * ReKotlin action carrying a list of InviteModel, declared non-null. The list is kept by reference
 * rather than copied.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.InviteModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

public final class InvitesLoadedAction implements Action {
    // Property
    @NotNull
    private final List<InviteModel> payload;

    // Getter
    @NotNull
    public final List<InviteModel> getPayload() {
        return payload;
    }

    // Constructor
    public InvitesLoadedAction(@NotNull List<InviteModel> payload) {
        // An empty list is accepted, and nothing here checks the list's elements for null or
        // duplicates.
        this.payload = payload;
    }
}
