/*
 * ReKotlin action carrying a list of InviteModel. The list reference is kept as given, without a
 * copy, so later changes made to that list show through getPayload().
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.InviteModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

public final class InvitesListAction implements Action {

    @NotNull
    private final List<InviteModel> payload;

    public InvitesListAction(@NotNull List<InviteModel> payload) {
        this.payload = payload;
    }

    @NotNull
    public final List<InviteModel> getPayload() {
        return this.payload;
    }
}
