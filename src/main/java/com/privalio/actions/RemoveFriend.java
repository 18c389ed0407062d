/*
 * Immutable request action carrying one friend id as a String, the same shape as LoadFriend, set
 * once in the constructor.
 */
package com.privalio.actions;

import org.jetbrains.annotations.NotNull;
import org.rekotlin.Action;

/**
 * Asks for a friend to be removed as emergency contact of the bike.
 */
public final class RemoveFriend implements Action {

    @NotNull
    private final String friendId;

    public RemoveFriend(@NotNull String friendId) {
        this.friendId = friendId;
    }

    @NotNull
    public final String getFriendId() {
        return this.friendId;
    }
}
