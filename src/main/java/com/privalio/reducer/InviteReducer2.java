/*
 * Tracks a single invite value with loading and loaded flags and an error, starting from
 * FilterSection.create() when no state is given. Bike and friend loads clear the invite while
 * loading, and a friend removal keeps it. Accept and detail results store the payload, and a
 * completed removal clears the invite. Each of the three failure actions keeps the invite and
 * records the error, and a friends refresh recreates the initial state.
 */
package com.privalio.reducer;

import com.privalio.actions.BikeAction;
import com.privalio.actions.FailureAction;
import com.privalio.actions.FriendRemoved;
import com.privalio.actions.InviteAcceptAction;
import com.privalio.actions.InviteDetailAction;
import com.privalio.actions.LoadFriend;
import com.privalio.actions.RefreshFriends;
import com.privalio.actions.RemoveFriend;
import com.privalio.actions.RemoveFriendFailed;
import com.privalio.actions.SaveErrorAction;
import com.privalio.state.EventSection;
import com.privalio.state.FilterSection;

import org.rekotlin.Action;

public final class InviteReducer2 {

    public static EventSection reduce(Action action, EventSection state){

        if (state == null) {
            state = FilterSection.create();
        }

        // Either of the two actions takes this branch and clears the held invite.
        if (action instanceof BikeAction || action instanceof LoadFriend) {
            state = state.copy(true, false, null, null);
        } else if (action instanceof RemoveFriend) {
            // The invite stays in place while the removal is in progress.
            state = state.copy(true, false, state.getInvite(), null);
        } else if (action instanceof InviteAcceptAction) {
            state = state.copy(false, true, ((InviteAcceptAction) action).getPayload(), null);
        } else if (action instanceof InviteDetailAction) {
            state = state.copy(false, true, ((InviteDetailAction) action).getPayload(), null);
        } else if (action instanceof FriendRemoved) {
            // A completed removal reports loaded but leaves no invite.
            state = state.copy(false, true, null, null);
        } else if (action instanceof FailureAction) {
            state = state.copy(false, false, state.getInvite(), ((FailureAction) action).getPayload());
        } else if (action instanceof SaveErrorAction) {
            state = state.copy(false, false, state.getInvite(), ((SaveErrorAction) action).getPayload());
        } else if (action instanceof RemoveFriendFailed) {
            state = state.copy(false, false, state.getInvite(), ((RemoveFriendFailed) action).getPayload());
        } else if (action instanceof RefreshFriends) {
            state = FilterSection.create();
        }
        return state;
    }
}
