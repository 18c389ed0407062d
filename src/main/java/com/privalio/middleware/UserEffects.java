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

import f.c.c0.c_2;

import k.b.a;

import kotlin.c0.b.l_2;
import kotlin.c0.b.p;
import kotlin.v;

public final class UserEffects {

    /**
     * Built once from the shared factory instance, so getMiddlewareFactory returns the same object
     * on every call. The raw cast only fits it to the declared generic type and is unchecked.
     */
    private static final p<l_2<? super a, v>, kotlin.c0.b.a<AppState>, l_2<l_2<? super a, v>, l_2<a, v>>> middlewareFactory = (p<l_2<? super a, v>, kotlin.c0.b.a<AppState>, l_2<l_2<? super a, v>, l_2<a, v>>>) (p) UserEffectsFactory.INSTANCE;

    public static final void updateUser(User user, l_2 dispatch) {
        sendUpdateUser(user, dispatch);
    }

    public static final void loadCurrentUser(l_2 dispatch) {
        fetchCurrentUser(dispatch);
    }

    public static final void requestLogin(String username, String password, l_2 dispatch) {
        login(username, password, dispatch);
    }

    public static final void requestSettingsUpdate(String token, OAuthProvider provider, l_2 dispatch) {
        updateSettings(token, provider, dispatch);
    }

    /**
     * A successful update and a fetch of the current user both end in SetUserAction. Both failures
     * share FetchUserErrorAction, so the error action does not say which request failed.
     */
    private static final void sendUpdateUser(User user, l_2<? super a, v> dispatch) {
        c_2 subscription = new AuthManager().updateUser(user)
                .subscribeOn(f.c.i0.a.c())
                .observeOn(f.c.b0.b.a.a())
                .subscribe(
                        updatedUser -> dispatch.invoke(new SetUserAction(updatedUser)),
                        throwable -> dispatch.invoke(new FetchUserErrorAction(throwable))
                );

        // The subscription is handed over here, and this class keeps no reference to it.
        AppReducer.getMiddleware().b(subscription);
    }

    private static final void fetchCurrentUser(l_2<? super a, v> dispatch) {
        c_2 subscription = new AuthManager().fetchCurrentUser2()
                .subscribeOn(f.c.i0.a.c())
                .observeOn(f.c.b0.b.a.a())
                .subscribe(
                        user -> dispatch.invoke(new SetUserAction(user)),
                        throwable -> dispatch.invoke(new FetchUserErrorAction(throwable))
                );

        AppReducer.getMiddleware().b(subscription);
    }

    public static final p<l_2<? super a, v>, kotlin.c0.b.a<AppState>, l_2<l_2<? super a, v>, l_2<a, v>>> getMiddlewareFactory() {
        return middlewareFactory;
    }

    /**
     * The user returned by the login is ignored. Success only dispatches LoginSuccessAction, and
     * the handler then fetches the current user as a separate request.
     */
    private static final void login(String username, String password, l_2<? super a, v> dispatch) {
        c_2 subscription = new AuthManager().loginWithPassword(username, password)
                .subscribeOn(f.c.i0.a.c())
                .observeOn(f.c.b0.b.a.a())
                .subscribe(
                        user -> dispatch.invoke(new LoginSuccessAction()),
                        e -> dispatch.invoke(new LoginErrorAction(e))
                );

        AppReducer.getMiddleware().b(subscription);
    }

    private static final void updateSettings(String token, OAuthProvider provider, l_2<? super a, v> dispatch) {
        // With a null provider no request is made and no action is dispatched.
        if (provider != null) {
            // This is a social-token login. Success dispatches the same LoginSuccessAction as a
            // password login, but failure becomes SettingsErrorAction rather than
            // LoginErrorAction.
            c_2 subscription = new AuthManager().loginWithSocialToken(token, provider)
                    .subscribeOn(f.c.i0.a.c())
                    .observeOn(f.c.b0.b.a.a())
                    .subscribe(
                            user -> dispatch.invoke(new LoginSuccessAction()),
                            e -> dispatch.invoke(new SettingsErrorAction(e))
                    );

            AppReducer.getMiddleware().b(subscription);
        }
    }
}
