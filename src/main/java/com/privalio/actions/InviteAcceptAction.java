/*
 * ReKotlin action carrying an InviteModel that may be null; it is set once in the constructor, and
 * getPayload() can therefore return null.
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.InviteModel;

import org.jetbrains.annotations.Nullable;
import org.rekotlin.Action;

public final class InviteAcceptAction  implements Action {
    @Nullable
    private final InviteModel payload;

    @Nullable
    public final InviteModel getPayload() {
        return this.payload;
    }

    public InviteAcceptAction(@Nullable InviteModel payload) {
        this.payload = payload;
    }
}
