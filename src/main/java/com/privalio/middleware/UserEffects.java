/*
 * Runs the user and login side effects against AuthManager: password login, social-token login,
 * fetching the current user and updating the user. Each private worker builds an RxJava chain on
 * the io scheduler and observes on the Android main thread. It dispatches a success or error
 * action and hands its subscription to AppReducer.getMiddleware(). The public methods with raw
 * Function1 parameters only forward to those workers, and UserEffectsHandler calls them.
 */
package com.privalio.middleware;

import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.core.actions.FetchUserErrorAction;
import com.privalio.core.actions.LoginErrorAction;
import com.privalio.core.actions.LoginSuccessAction;
import com.privalio.actions.SetUserAction;
import com.privalio.core.actions.SettingsErrorAction;
import com.privalio.ctkit.sdk.data.User;
import com.privalio.model.enums.OAuthProvider;
import com.privalio.repository.AuthManager;

import io.reactivex.disposables.Disposable;

import org.rekotlin.Action;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function0;

public final class UserEffects {

    /**
     * Singleton middleware factory, retyped through the raw Function2 to the generic signature.
     */
    private static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> middlewareFactory = (Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>>) (Function2) UserEffectsFactory.INSTANCE;

    public static final void updateUser(User user, Function1 dispatch) {
        sendUpdateUser(user, dispatch);
    }

    public static final void loadCurrentUser(Function1 dispatch) {
        fetchCurrentUser(dispatch);
    }

    public static final void requestLogin(String username, String password, Function1 dispatch) {
        login(username, password, dispatch);
    }

    /**
     * Performs a social-token login through updateSettings; token and provider are passed on as
     * received.
     */
    public static final void requestSettingsUpdate(String token, OAuthProvider provider, Function1 dispatch) {
        updateSettings(token, provider, dispatch);
    }

    /**
     * Dispatches SetUserAction with the user emitted by updateUser, not the argument that was
     * sent. Failures reuse FetchUserErrorAction, the same error action as fetchCurrentUser.
     */
    private static final void sendUpdateUser(User user, Function1<? super Action, Unit> dispatch) {
        Disposable subscription = new AuthManager().updateUser(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        updatedUser -> dispatch.invoke(new SetUserAction(updatedUser)),
                        throwable -> dispatch.invoke(new FetchUserErrorAction(throwable))
                );

        AppReducer.getMiddleware().add(subscription);
    }

    private static final void fetchCurrentUser(Function1<? super Action, Unit> dispatch) {
        Disposable subscription = new AuthManager().fetchCurrentUser2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        user -> dispatch.invoke(new SetUserAction(user)),
                        throwable -> dispatch.invoke(new FetchUserErrorAction(throwable))
                );

        AppReducer.getMiddleware().add(subscription);
    }

    public static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> getMiddlewareFactory() {
        return middlewareFactory;
    }

    /**
     * The emitted user is discarded because LoginSuccessAction carries no data. UserEffectsHandler
     * reacts to that action by dispatching FetchCurrentUserAction, which loads the user in a
     * second request.
     */
    private static final void login(String username, String password, Function1<? super Action, Unit> dispatch) {
        Disposable subscription = new AuthManager().loginWithPassword(username, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        user -> dispatch.invoke(new LoginSuccessAction()),
                        e -> dispatch.invoke(new LoginErrorAction(e))
                );

        AppReducer.getMiddleware().add(subscription);
    }

    /**
     * A null provider makes this a no-op: nothing is requested and no action is dispatched,
     * neither success nor error. Success dispatches the same LoginSuccessAction as password login,
     * so the follow-up user fetch happens too. Failure maps to SettingsErrorAction rather than
     * LoginErrorAction.
     */
    private static final void updateSettings(String token, OAuthProvider provider, Function1<? super Action, Unit> dispatch) {
        if (provider != null) {
            Disposable subscription = new AuthManager().loginWithSocialToken(token, provider)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            user -> dispatch.invoke(new LoginSuccessAction()),
                            e -> dispatch.invoke(new SettingsErrorAction(e))
                    );

            AppReducer.getMiddleware().add(subscription);
        }
    }
}
