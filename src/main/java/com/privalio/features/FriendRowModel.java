/*
 * Pairs an invite with a visibility flag. The invite must be non-null and is never changed after
 * construction here, while the flag can be flipped through its setter.
 */
package com.privalio.features;

import com.privalio.ctkit.sdk.data.InviteModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FriendRowModel {
    private InviteModel friend;
    private boolean rowVisible;

    public FriendRowModel(InviteModel friend, boolean rowVisible) {
        Intrinsics.checkNotNullParameter(friend, "friend");
        this.friend = friend;
        this.rowVisible = rowVisible;
    }

    // Default-arguments constructor: bit 2 of mask makes the row hidden.
    public FriendRowModel(InviteModel friend, boolean rowVisible, int mask, DefaultConstructorMarker marker) {
        // Only bit 2 is read. When it is clear the passed flag is kept, so mask 0 matches the
        // two-argument form.
        this(friend, (mask & 2) != 0 ? false : rowVisible);
    }

    public final InviteModel getFriend() {
        return this.friend;
    }

    public final boolean getRowVisible() {
        return this.rowVisible;
    }

    /**
     * Both equals and hashCode include rowVisible, so changing it changes the instance's hash. An
     * instance stored in a hash-based collection must not be toggled while it is stored there, or
     * lookups under the new hash will miss it.
     */
    public final void setRowVisible(boolean rowVisible) {
        this.rowVisible = rowVisible;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FriendRowModel)) {
            return false;
        }
        FriendRowModel friendRowModel = (FriendRowModel) obj;
        if (!Intrinsics.areEqual(this.friend, friendRowModel.friend) || this.rowVisible != friendRowModel.rowVisible) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hashCode = this.friend.hashCode() * 31;
        return hashCode + (this.rowVisible ? 1 : 0);
    }

    public String toString() {
        return "FriendRowModel(friend=" + this.friend + ", isRowVisible=" + this.rowVisible + ")";
    }
}
