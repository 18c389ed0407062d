package com.privalio.middleware;

import android.app.Activity;

import androidx.preference.PreferenceManager;

import com.privalio.component.login.LoginHostFragment;
import com.privalio.repository.AuthManager;
import com.privalio.helpers.AppHelper;
import com.privalio.core.AppState;
import com.privalio.actions.ActivityEvent;
import com.privalio.redux.actions.LogoutEvent;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;
import com.stella.stella.R;

import java.io.IOException;

import kotlin.c0.b.l_2;
import kotlin.c0.b.p;
import kotlin.c0.c.m_2;
import kotlin.c0.c.n;
import kotlin.v;

/**
 * Middleware that logs the user out when an ActivityEvent passes through the store. Every other
 * action is forwarded untouched.
 */
public final class LogoutMiddleware {
    private static final p<l_2<? super k.b.a, v>, kotlin.c0.b.a<AppState>, l_2<l_2<? super k.b.a, v>, l_2<k.b.a, v>>> factory = (p<l_2<? super k.b.a, v>, kotlin.c0.b.a<AppState>, l_2<l_2<? super k.b.a, v>, l_2<k.b.a, v>>>) (p) Factory.INSTANCE;

    public static final p<l_2<? super k.b.a, v>, kotlin.c0.b.a<AppState>, l_2<l_2<? super k.b.a, v>, l_2<k.b.a, v>>> getFactory() {
        return factory;
    }

    /**
     * Runs synchronously on the caller's thread. When R.bool.ids_login is true, an AuthManager
     * logout flow is started on the activity and this method never opens the main activity itself.
     * When it is false, the main activity is opened last, after the session and preferences are
     * cleared.
     */
    public static final void logout(Activity activity) {
        AuthManager authManager;
        m_2.h(activity, "activity");
        if (activity.getResources().getBoolean(R.bool.ids_login)) {
            m.a.a.a("tokenid: [hidden]");
            m.a.a.a("tokenid: " + v.a);
            new AuthManager().startLogout(activity);
            authManager = new AuthManager();
        } else {
            authManager = new AuthManager();
        }
        // Runs in both branches, each time on a new AuthManager.
        authManager.clearSession();
        clearSessionPreferences(activity);
        if (!activity.getResources().getBoolean(R.bool.ids_login)) {
            AppHelper.Companion.openMainActivity(activity);
        }
    }

    /**
     * The Firebase reset runs on its own thread, which nothing waits for. This method returns at
     * once, and the preference writes below may finish before the reset does.
     */
    public static final void clearSessionPreferences(Activity activity) {
        m_2.h(activity, "activity");
        new Thread(new Runnable() {
            @Override
            public final void run() {
                LogoutMiddleware.resetFirebaseInstallation();
            }
        }).start();
        LoginHostFragment.Companion.setSavedTag(null);
        LoginHostFragment.Companion.setSavedArgument(null);
        // apply() updates the in-memory preferences at once and writes them to disk later. The
        // bike id is set to 0 rather than removed, so readers get 0 and not their own default.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("selected_bike_id", 0).putBoolean("hasSeenLocationWelcomePages", false).putBoolean("in_in_ble_onboarding", false).putBoolean("user_found", false).apply();
    }

    private static final void resetFirebaseInstallation() {
        // Only IOException is caught here. Any other exception ends the background thread
        // uncaught.
        try {
            // the calls below declare no IOException; this keeps the handler valid
            if (false) {
                throw (IOException) null;
            }
            FirebaseMessaging.g().d();
            FirebaseInstallations.m().e();
            FirebaseMessaging.g().d();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * One shared Factory and one shared Wrapper serve every store, since this middleware keeps
     * neither dispatch nor getState.
     */
    static final class Factory extends n implements p {
        public static final Factory INSTANCE = new Factory();

        Factory() {
            super(2);
        }

        public final l_2<l_2<? super k.b.a, v>, l_2<k.b.a, v>> invoke(l_2<? super k.b.a, v> dispatch, kotlin.c0.b.a<AppState> getState) {
            m_2.h(dispatch, "<anonymous parameter 0>");
            m_2.h(getState, "<anonymous parameter 1>");
            return (l_2<l_2<? super k.b.a, v>, l_2<k.b.a, v>>) (l_2) Wrapper.INSTANCE;
        }

        @Override
        public Object invoke(Object dispatch, Object getState) {
            return invoke((l_2) dispatch, (kotlin.c0.b.a) getState);
        }

        static final class Wrapper extends n implements l_2 {
            public static final Wrapper INSTANCE = new Wrapper();

            Wrapper() {
                super(1);
            }

            public final l_2<k.b.a, v> invoke(l_2<? super k.b.a, v> next) {
                m_2.h(next, "next");
                return new Handler(next);
            }

            @Override
            public Object invoke(Object next) {
                return invoke((l_2) next);
            }

            static final class Handler extends n implements l_2 {
                final l_2<k.b.a, v> next;

                Handler(l_2<? super k.b.a, v> next) {
                    super(1);
                    this.next = (l_2<k.b.a, v>) next;
                }

                /**
                 * Logout finishes before the action is forwarded. Later middleware and reducers
                 * therefore receive the ActivityEvent with the session already cleared.
                 */
                public final void handle(k.b.a action) {
                    m_2.h(action, "action");
                    if (action instanceof ActivityEvent) {
                        new LogoutEvent();
                        LogoutMiddleware.logout(((ActivityEvent) action).getActivity());
                    }
                    this.next.invoke(action);
                }

                @Override
                public Object invoke(Object action) {
                    handle((k.b.a) action);
                    return v.a;
                }
            }
        }
    }
}
