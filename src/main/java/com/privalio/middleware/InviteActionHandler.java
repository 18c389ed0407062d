/*
 * Per-action stage of the invite middleware. It reads the current state and, when that state holds
 * a bike, maps BikeAction, LoadFriend and RemoveFriend to the matching InviteMiddleware request,
 * which dispatches through the store's dispatch. Every action, whether it matched or not, is then
 * forwarded to next.
 */
package com.privalio.middleware;

import com.privalio.core.AppState;
import com.privalio.actions.BikeAction;
import com.privalio.actions.LoadFriend;
import com.privalio.actions.RemoveFriend;
import com.privalio.ctkit.sdk.data.Bike;

import org.rekotlin.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class InviteActionHandler extends Lambda implements Function1 {
    final Function0<AppState> $getState;
    final Function1<Action, Unit> $next;
    final Function1<Action, Unit> $dispatch;

    InviteActionHandler(Function0<AppState> getState, Function1<? super Action, Unit> next, Function1<? super Action, Unit> dispatch) {
        super(1);
        this.$getState = getState;
        this.$next = (Function1<Action, Unit>) next;
        this.$dispatch = (Function1<Action, Unit>) dispatch;
    }

    // Invite actions are only handled while the state holds a bike; the action is always passed on.
    public final void handleAction(Action action) {
        Intrinsics.checkNotNullParameter(action, "action");
        // State is read again for each action rather than captured when the handler is built, so
        // the bike check sees the latest state.
        AppState state = this.$getState.invoke();
        if (state != null) {
            Function1<Action, Unit> dispatch = this.$dispatch;
            Bike bike = state.getBikeState().getBike();
            if (bike != null) {
                if (action instanceof BikeAction) {
                    // Invites are loaded for the Bike carried in the action payload, not the bike
                    // in state; the bike in state only decides whether the call is made.
                    InviteMiddleware.loadInvites(((BikeAction) action).getPayload(), dispatch);
                } else if (action instanceof LoadFriend) {
                    InviteMiddleware.loadFriend(bike, ((LoadFriend) action).getFriendId(), dispatch);
                } else if (action instanceof RemoveFriend) {
                    // Only the bike's id is passed here, while loadFriend receives the whole Bike.
                    InviteMiddleware.removeFriend(bike.getId(), ((RemoveFriend) action).getFriendId(), dispatch);
                }
            }
        }

        this.$next.invoke(action);
    }

    @Override
    public Object invoke(Object action) {
        this.handleAction((Action) action);
        return Unit.INSTANCE;
    }
}
