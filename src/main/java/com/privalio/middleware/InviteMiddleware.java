/*
 * Starts invite service requests that load invites, add a friend or remove a friend, and turns
 * each outcome into a store action. Each request runs on the RxJava io scheduler, its result is
 * observed on the Android main thread, and the resulting Disposable is handed to
 * AppReducer.getMiddleware(). Results go through the dispatch passed in by InviteActionHandler, so
 * they re-enter the whole middleware chain as new actions.
 */
package com.privalio.middleware;

import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.actions.FailureAction;
import com.privalio.actions.FriendRemoved;
import com.privalio.actions.InviteAcceptAction;
import com.privalio.actions.InviteDetailAction;
import com.privalio.actions.RefreshFriends;
import com.privalio.actions.RemoveFriendFailed;
import com.privalio.actions.SaveErrorAction;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.InviteModel;
import com.privalio.repository.InviteService2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.rekotlin.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

// Middleware for invite actions: calls the invite service and dispatches the results.
public final class InviteMiddleware {
    /**
     * Curried middleware entry used by the store; it is built by InviteMiddlewareFactory, which
     * wires InviteChainLink and InviteActionHandler.
     */
    private final static Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> middleware = InviteMiddlewareFactory.INSTANCE;

    public static final void loadInvites(final Bike bike, final Function1<? super Action, Unit> dispatch) {
        Intrinsics.checkNotNullParameter(bike, "bike");
        Intrinsics.checkNotNullParameter(dispatch, "dispatch");

        // A new InviteService2 is created for each call. subscribeOn moves the request off the
        // caller's thread, and observeOn makes the dispatch happen on the main thread.
        final Disposable subscription = new InviteService2()
                .fetchEmergencyContact2(bike)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> dispatchInvitesLoaded(dispatch, model), e -> dispatchInvitesFailed(dispatch, e));

        // The Disposable is passed to AppReducer.getMiddleware() rather than kept here; this class
        // holds no per-request state.
        AppReducer.getMiddleware().add(subscription);
    }

    private static void dispatchInvitesLoaded(Function1 dispatch, InviteModel it) {
        Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
        dispatch.invoke(new InviteAcceptAction(it));
    }

    /**
     * Load failures become SaveErrorAction, add-friend failures FailureAction and remove failures
     * RemoveFriendFailed, so reducers can tell the three apart by action type.
     */
    private static void dispatchInvitesFailed(Function1 dispatch, Throwable e) {
        Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
        dispatch.invoke(new SaveErrorAction(e));
    }

    public static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> getMiddleware() {
        return middleware;
    }

    /**
     * Calls addEmergencyContact for the bike and friend id; on success the returned InviteModel is
     * dispatched as InviteDetailAction.
     */
    public static void loadFriend(final Bike bike, final String friendId, final Function1<? super Action, Unit> dispatch) {
        Intrinsics.checkNotNullParameter(bike, "bike");
        Intrinsics.checkNotNullParameter(friendId, "friendId");
        Intrinsics.checkNotNullParameter(dispatch, "dispatch");

        final Disposable subscription = new InviteService2()
                .addEmergencyContact(bike, friendId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> dispatchFriendLoaded(dispatch, model), e -> dispatchFriendFailed(dispatch, e));

        AppReducer.getMiddleware().add(subscription);
    }

    private static void dispatchFriendLoaded(Function1 dispatch, InviteModel friend) {
        Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
        Intrinsics.checkNotNullExpressionValue(friend, "friend");
        dispatch.invoke(new InviteDetailAction(friend));
    }

    private static void dispatchFriendFailed(Function1 dispatch, Throwable e) {
        Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
        dispatch.invoke(new FailureAction(e));
    }

    /**
     * Takes the bike id directly; InviteActionHandler reads it from the bike in state.
     */
    public static void removeFriend(int bikeId, String friendId, final Function1<? super Action, Unit> dispatch) {
        Intrinsics.checkNotNullParameter(friendId, "friendId");
        Intrinsics.checkNotNullParameter(dispatch, "dispatch");

        final Disposable subscription = new InviteService2()
                .removeEmergencyContact(bikeId, friendId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> dispatchFriendRemoved(dispatch, model), e -> dispatchRemoveFailed(dispatch, e));

        AppReducer.getMiddleware().add(subscription);
    }

    private static void dispatchFriendRemoved(Function1 dispatch, InviteModel it) {
        Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
        // The emitted model is ignored. FriendRemoved is dispatched before RefreshFriends, so
        // reducers see the removal before the refresh request enters the chain.
        dispatch.invoke(new FriendRemoved());
        dispatch.invoke(new RefreshFriends());
    }

    private static void dispatchRemoveFailed(Function1 dispatch, Throwable e) {
        Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
        dispatch.invoke(new RemoveFriendFailed(e));
    }
}
