/*
 * Bridges the app store and a NotificationSettingsListView. attach subscribes to the
 * notification-settings slice and dispatches a load for the current bike, newState forwards errors
 * and caches the latest settings, and onViewAttached pushes the cached settings to the view.
 * updateSettings dispatches a save, whose result comes back through newState. Each attach
 * subscribes again and detachView unsubscribes, so the two calls belong together.
 */
package com.privalio.component.notificationsettings.presenter;

import com.privalio.base.BasePresenter;
import com.privalio.component.notificationsettings.view.NotificationSettingsListView;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.actions.LoadSettingsRequest;
import com.privalio.actions.SaveSettingsRequest;
import com.privalio.state.NotificationSettingsState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.NotificationSettings;

import org.rekotlin.StoreSubscriber;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a presenter which can show the state of [NotificationSettings]
 * and it can fire actions that will result in the saving of [NotificationSettings].
 *
 * The layer below (for example, the fragment) implements [NotificationSettingsListView]
 * and injects itself into this [NotificationSettingsPresenter].
 */
public final class NotificationSettingsPresenter
        extends BasePresenter<NotificationSettingsListView>
        implements StoreSubscriber<NotificationSettingsState> {

    /**
     * Last non-null settings seen in the store; a state with null settings leaves it unchanged, so
     * the view keeps showing the previous values.
     */
    private NotificationSettings settings;

    @Override
    public void newState(NotificationSettingsState state) {
        Intrinsics.checkNotNullParameter(state, "state");

        Throwable e = state.getError();

        // When one state holds both an error and settings, both are handled: the error goes to the
        // view first, then the settings are shown.
        if (e != null) {
            NotificationSettingsListView currentView = this.view;

            if (currentView != null) {
                currentView.onError(e);
            }
        }

        NotificationSettings newSettings = state.getNotificationSettings();

        if (newSettings != null) {
            this.settings = newSettings;

            // Reuses the attach path so a fresh state is shown right away when a view is present.
            onViewAttached();
        }
    }

    @Override
    protected void onViewAttached() {

        NotificationSettings current = this.settings;
        if (current != null) {
            NotificationSettingsListView currentView = this.view;
            if (currentView != null)
                currentView.showSettings(current);
        }

    }

    public void attach(NotificationSettingsListView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.attachView(view);
        // Subscribed before the load is dispatched, so newState is already in place to receive the
        // loaded settings.
        subscribe();

        // load the NotificationSettings for the current bike.
        // If no current bike exists, silently return
        Bike bike = ((AppState)AppReducer.getStore().getState())
                .getBikeState().getCurrentBike();
        if (bike != null)
            AppReducer.getStore().dispatch(new LoadSettingsRequest(bike.getId()));
    }


    public final void updateSettings(NotificationSettings notificationSettings) {
        Intrinsics.checkNotNullParameter(notificationSettings, "notificationSettings");
        AppReducer.getStore().dispatch(new SaveSettingsRequest(notificationSettings));
    }

    private void subscribe() {
        AppReducer.getStore().subscribe(this, SettingsStateSelector.INSTANCE);
    }

    @Override
    public void detachView() {
        super.detachView();
        AppReducer.getStore().unsubscribe(this);
    }
}
