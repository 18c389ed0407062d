/*
 * ReKotlin action wrapping a single InviteModel declared non-null; the reference is stored as
 * passed and returned unchanged by getPayload().
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.InviteModel;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

public final class InviteAction implements Action {
    @NotNull
    private final InviteModel payload;

    @NotNull
    public final InviteModel getPayload() {
        return this.payload;
    }

    public InviteAction(@NotNull InviteModel payload) {
        this.payload = payload;
    }
}
