/*
 * Loads and saves notification settings through NotificationSettingsRepository in response to
 * store actions, and reports each outcome as an action. LoadSettingsRequest and
 * SaveSettingsRequest go through public methods to private request methods. Those subscribe on the
 * io scheduler, observe on the Android main thread and keep the Disposable in the collection from
 * AppReducer.getMiddleware(). A successful save dispatches SettingsSaved, which this middleware
 * catches and dispatches again as SettingsLoaded, so saved settings also arrive the way a load
 * result does.
 */
package com.privalio.middleware;

import com.privalio.ctkit.sdk.data.NotificationSettings;
import com.privalio.repository.NotificationSettingsRepository;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.actions.LoadSettingsFailed;
import com.privalio.actions.LoadSettingsRequest;
import com.privalio.actions.SaveSettingsFailed;
import com.privalio.actions.SaveSettingsRequest;
import com.privalio.actions.SettingsLoaded;
import com.privalio.actions.SettingsSaved;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.rekotlin.Action;
import io.reactivex.schedulers.Schedulers;

public final class NotificationActions {

    // Loads or saves settings for matching actions; saved settings are also dispatched as loaded ones
    private static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> notificationMiddleware =
            (Function1<? super Action, Unit> dispatch, Function0<AppState> appState) -> {
                // Dispatch is captured for both the async callbacks and the SettingsSaved echo;
                // the state getter is unused.
                Intrinsics.checkNotNullParameter(dispatch, "dispatch");
                Intrinsics.checkNotNullParameter(appState, "<anonymous parameter 1>");
                return next -> {
                    Intrinsics.checkNotNullParameter(next, "next");
                    return action -> {
                        Intrinsics.checkNotNullParameter(action, "action");
                        if (action instanceof LoadSettingsRequest) {
                            loadNotificationSettings(((LoadSettingsRequest) action).getId(), dispatch);
                        } else if (action instanceof SaveSettingsRequest) {
                            saveNotificationSettings(((SaveSettingsRequest) action).getSettings(), dispatch);
                        } else if (action instanceof SettingsSaved) {
                            // The settings are echoed as SettingsLoaded through a nested dispatch,
                            // made before SettingsSaved itself is passed to next below.
                            dispatch.invoke(new SettingsLoaded(((SettingsSaved) action).getSettings()));
                        }
                        // Every action, including SettingsSaved, still goes on to the next
                        // middleware.
                        next.invoke(action);
                        return Unit.INSTANCE;
                    };
                };
            };

    /**
     * Forwards to requestSaveSettings; neither settings nor dispatch is null-checked on this path.
     */
    public static final void saveNotificationSettings(
            NotificationSettings settings,
            Function1<? super Action, Unit> dispatch
    ) {
        requestSaveSettings(settings, dispatch);
    }

    /**
     * Forwards the id taken from LoadSettingsRequest to requestLoadSettings.
     */
    public static final void loadNotificationSettings(
            int bikeId,
            Function1<? super Action, Unit> dispatch
    ) {
        requestLoadSettings(bikeId, dispatch);
    }

    private static final void requestSaveSettings(
            NotificationSettings settings,
            Function1<? super Action, Unit> dispatch
    ) {
        // A fresh repository is built per call, and the given settings object is passed straight
        // to the update.
        NotificationSettingsRepository repository = new NotificationSettingsRepository();
        // On success the callback gets the NotificationSettings the repository emits, and that
        // object is what SettingsSaved carries.
        Disposable subscription = repository.updateNotificationSettings(settings).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> onSettingsSaved(dispatch, s), e -> onSaveSettingsError(dispatch, e));
        AppReducer.getMiddleware().add(subscription);
    }

    private static final void onSettingsSaved(Function1 dispatch, NotificationSettings it) {
        Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
        // This also leads to SettingsLoaded, through the SettingsSaved branch in
        // notificationMiddleware.
        dispatch.invoke(new SettingsSaved(it));
    }

    private static final void onSaveSettingsError(Function1 dispatch, Throwable it) {
        Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
        // Save errors become SaveSettingsFailed; nothing is retried.
        dispatch.invoke(new SaveSettingsFailed(it));
    }

    public static final Function2<Function1<? super Action, Unit>, Function0<AppState>, Function1<Function1<? super Action, Unit>, Function1<Action, Unit>>> getNotificationMiddleware() {
        return notificationMiddleware;
    }

    private static final void requestLoadSettings(
            int bikeId,
            Function1<? super Action, Unit> dispatch
    ) {
        NotificationSettingsRepository repository = new NotificationSettingsRepository();
        // The fetch runs on io and the callbacks run on the main thread with the settings or the
        // error.
        Disposable subscription = repository.fetchNotificationSettings(bikeId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> onSettingsLoaded(dispatch, s), e -> onLoadSettingsError(dispatch, e));
        AppReducer.getMiddleware().add(subscription);
    }

    private static final void onSettingsLoaded(Function1 dispatch, NotificationSettings it) {
        Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
        // Loaded settings are dispatched unchanged inside SettingsLoaded.
        dispatch.invoke(new SettingsLoaded(it));
    }

    private static final void onLoadSettingsError(Function1 dispatch, Throwable it) {
        Intrinsics.checkNotNullParameter(dispatch, "$dispatch");
        // Load errors become LoadSettingsFailed carrying the Throwable.
        dispatch.invoke(new LoadSettingsFailed(it));
    }
}
