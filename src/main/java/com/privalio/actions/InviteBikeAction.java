/*
 * ReKotlin action pairing a Bike with an invite identifier string, both declared non-null. The
 * constructor's parameter named payload is stored in the bike field and read back through
 * getBike().
 */
package com.privalio.actions;

import com.privalio.ctkit.sdk.data.Bike;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

public final class InviteBikeAction  implements Action {
    @NotNull
    private final Bike bike;
    @NotNull
    private final String inviteId;

    @NotNull
    public final String getInviteId() {
        return this.inviteId;
    }

    @NotNull
    public final Bike getBike() {
        return this.bike;
    }

    public InviteBikeAction(@NotNull Bike payload, @NotNull String inviteId) {
        this.bike = payload;
        this.inviteId = inviteId;
    }
}
