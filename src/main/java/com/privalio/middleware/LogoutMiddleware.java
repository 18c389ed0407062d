/*
 * Ends a user session when an ActivityEvent passes through the store's middleware chain, then
 * forwards the action unchanged. Factory, Wrapper and Handler form the curried middleware shape:
 * the factory receives dispatch and state access and ignores both, the wrapper receives the next
 * link, and the handler runs once per action. Logout reads the ids_login resource flag to decide
 * whether to start an AuthManager logout flow. On both paths it clears the session, resets
 * Firebase messaging identity on a background thread, and resets stored bike and onboarding
 * preferences.
 */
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

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.rekotlin.Action;
import timber.log.Timber;

public final class LogoutMiddleware {
    /**
     * Holds the single Factory instance, cast to the curried middleware type that getFactory hands
     * out.
     */
    private static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> factory = (Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>>) (Function2) Factory.INSTANCE;

    public static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> getFactory() {
        return factory;
    }

    /**
     * Runs on the calling thread with a non-null activity. The resource flag is read twice: once
     * to pick the logout path and once to decide whether to open the main screen.
     */
    public static final void logout(Activity activity) {
        AuthManager authManager;
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (activity.getResources().getBoolean(R.bool.ids_login)) {
            Timber.d("tokenid: [hidden]");
            Timber.d("tokenid: " + Unit.INSTANCE);
            // With ids_login set, the logout flow is started with the activity, and a separate
            // AuthManager is then created to clear the session.
            new AuthManager().startLogout(activity);
            authManager = new AuthManager();
        } else {
            authManager = new AuthManager();
        }
        // Both branches arrive here with a fresh AuthManager, so the session is cleared whatever
        // the flag says.
        authManager.clearSession();
        clearSessionPreferences(activity);
        // Only the path without ids_login opens the main activity here; the ids_login path opens
        // no screen in this method.
        if (!activity.getResources().getBoolean(R.bool.ids_login)) {
            AppHelper.INSTANCE.openMainActivity(activity);
        }
    }

    public static final void clearSessionPreferences(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The Firebase reset runs on a new thread that is never joined, so this method returns
        // before the reset finishes and gets no result from it.
        new Thread(new Runnable() {
            @Override
            public final void run() {
                LogoutMiddleware.resetFirebaseInstallation();
            }
        }).start();
        LoginHostFragment.Companion.setSavedTag(null);
        LoginHostFragment.Companion.setSavedArgument(null);
        // Sets the selected bike id to 0 and three onboarding and user flags to false. apply()
        // updates the in-memory preferences at once and writes to disk asynchronously.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("selected_bike_id", 0).putBoolean("hasSeenLocationWelcomePages", false).putBoolean("in_in_ble_onboarding", false).putBoolean("user_found", false).apply();
    }

    private static final void resetFirebaseInstallation() {
        try {
            // the calls below declare no IOException; this keeps the handler valid
            if (false) {
                throw (IOException) null;
            }
            // Only an IOException is caught, and it is only printed, so a failure here never
            // reaches the logout caller.
            FirebaseMessaging.getInstance().deleteToken();
            FirebaseInstallations.getInstance().delete();
            FirebaseMessaging.getInstance().deleteToken();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both store functions are ignored, as their anonymous parameter names show. Every call
     * returns the same stateless Wrapper singleton.
     */
    static final class Factory extends Lambda implements Function2 {
        public static final Factory INSTANCE = new Factory();

        Factory() {
            super(2);
        }

        public final Function1<Function1<? super Action, Unit>, Function1<Action, Unit>> invoke(Function1<? super Action, Unit> dispatch, Function0<AppState> getState) {
            Intrinsics.checkNotNullParameter(dispatch, "<anonymous parameter 0>");
            Intrinsics.checkNotNullParameter(getState, "<anonymous parameter 1>");
            return (Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>) (Function1) Wrapper.INSTANCE;
        }

        @Override
        public Object invoke(Object dispatch, Object getState) {
            return invoke((Function1) dispatch, (Function0) getState);
        }

        static final class Wrapper extends Lambda implements Function1 {
            public static final Wrapper INSTANCE = new Wrapper();

            Wrapper() {
                super(1);
            }

            public final Function1<Action, Unit> invoke(Function1<? super Action, Unit> next) {
                Intrinsics.checkNotNullParameter(next, "next");
                return new Handler(next);
            }

            @Override
            public Object invoke(Object next) {
                return invoke((Function1) next);
            }

            static final class Handler extends Lambda implements Function1 {
                final Function1<Action, Unit> next;

                Handler(Function1<? super Action, Unit> next) {
                    super(1);
                    this.next = (Function1<Action, Unit>) next;
                }

                /**
                 * Logout runs synchronously before forwarding, so later middleware and reducers
                 * see the ActivityEvent only after the session and preferences have been cleared.
                 * Every other action passes straight through.
                 */
                public final void handle(Action action) {
                    Intrinsics.checkNotNullParameter(action, "action");
                    if (action instanceof ActivityEvent) {
                        new LogoutEvent();
                        LogoutMiddleware.logout(((ActivityEvent) action).getActivity());
                    }
                    this.next.invoke(action);
                }

                @Override
                public Object invoke(Object action) {
                    handle((Action) action);
                    return Unit.INSTANCE;
                }
            }
        }
    }
}
