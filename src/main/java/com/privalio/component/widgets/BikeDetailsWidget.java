/*
 * Keeps a home-screen widget showing the selected bike's name, battery, range and location. Each
 * update zips three fetches (user, battery state and bike) into a BikeDetailsState and renders the
 * full layout. When the fetch fails, a ping of the bike API host chooses the layout. A reachable
 * host gives the sign-in layout, and an unreachable host or a failed ping gives the offline
 * layout. The static lastState links the layouts: full views store it, sign-in views clear it, and
 * offline views read it to show the last known location. Tapping refresh sends a custom broadcast
 * that onReceive turns into a standard update of every instance.
 */
package com.privalio.component.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.preference.PreferenceManager;

import com.privalio.activity.MainActivity;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.CTCurrentBatteryStateModel;
import com.privalio.ctkit.sdk.data.User;
import com.privalio.features.FeatureManager;
import com.privalio.helpers.AppHelper;
import com.privalio.repository.AuthManager;
import com.privalio.repository.BatteryStatsRepository;
import com.privalio.repository.BikeRepository;
import com.stella.stella.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;

import java.io.IOException;
import java.util.Date;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Implementation of App Widget functionality.
 */
public class BikeDetailsWidget extends AppWidgetProvider {

    /**
     * Static, so it is shared by every provider instance and survives between broadcasts while the
     * process lives.
     */
    private static BikeDetailsState lastState;

    public static final Companion Companion = new Companion(null);
    /**
     * Holds this instance's pending fetch and ping subscriptions. onDisabled disposes it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The explicit intent targets this receiver class. With request code 0 and
     * FLAG_UPDATE_CURRENT, every call with the same action resolves to one shared PendingIntent.
     */
    private final PendingIntent buildActionIntent(Context context, String action) {
        Intent intent = new Intent(context, getClass());
        intent.setAction(action);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT |
                PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Pings the backend's host and blocks until the ping process exits. Any nonzero exit gives
     * false. exec throws IOException if the process cannot start.
     */
    private final boolean hasInternetAccess() throws IOException, InterruptedException {
        // Only the host part of the configured bike API URL is pinged.
        String host = Uri.parse(FeatureManager.getInstance().getConfiguration().getBikeApiUrl()).getHost();
        return Runtime.getRuntime().exec("ping -c 1 " + host).waitFor() == 0;
    }

    /**
     * Fills the shared layout from the given state and stores that state in lastState, so a later
     * offline view can show its location.
     */
    private final RemoteViews buildFullViews(Context context, BikeDetailsState bikeDetailsState) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.bike_details_widget);
        lastState = bikeDetailsState;
        // The layout is shared with the signed-out view: its button does not apply here, and the
        // rows it hid come back.
        views.setViewVisibility(R.id.login_button, View.GONE);
        views.setViewVisibility(R.id.location_bar, View.VISIBLE);
        views.setViewVisibility(R.id.refreshBar, View.VISIBLE);

        setTextAndShow(views, R.id.bike_name_value, bikeDetailsState.getName());

        // For example, 80 percent while charging shows "80% " followed by the charging suffix
        // string.
        setTextAndShow(views, R.id.battery_value, bikeDetailsState.getBatteryPercentage() + "% ");
        int batterySuffixId = bikeDetailsState.isCharging() ? R.string.widget_battery_charging_suffix : R.string
                .widget_battery_suffix;
        String batterySuffix = context.getString(batterySuffixId);
        setTextAndShow(views, R.id.battery_suffix, batterySuffix);

        // The percentage text is still written when it is -1, but the whole charge bar is hidden.
        int chargeVisibility = bikeDetailsState.getBatteryPercentage() == -1 ? View.GONE : View.VISIBLE;
        views.setViewVisibility(R.id.charge_bar, chargeVisibility);

        String rangeFormat = context.getString(R.string.widget_range_value);
        // The format string receives the int range. Its output gets a trailing space at the next
        // line.
        String rangeValue = String.format(rangeFormat, bikeDetailsState.getRange());
        setTextAndShow(views, R.id.range_value, rangeValue + " ");
        // The same -1 sentinel hides the range bar.
        int rangeVisibility = bikeDetailsState.getRange() == -1 ? View.GONE : View.VISIBLE;
        views.setViewVisibility(R.id.range_bar, rangeVisibility);

        // The leading space separates the address from the label already in the layout.
        setTextAndShow(views, R.id.location_value, " " + bikeDetailsState.getLocation());

        // This broadcast comes back to onReceive with the "refresh" action.
        views.setOnClickPendingIntent(R.id.refreshBar, buildActionIntent(context, "refresh"));

        Date lastSeen = bikeDetailsState.getLastSeen();
        if (lastSeen != null) {
            String update = AppHelper.INSTANCE.formatDates(context, R.string.widget_update_string,
                    R.string.widget_date_pattern, lastSeen);
            // When the date is null or formatting returns null, updateText keeps whatever the
            // layout defines.
            if (update != null) {
                setTextAndShow(views, R.id.updateText, update);
            }
        }

        return views;
    }

    /**
     * Shows that the widget is offline, with the time of this attempt. It adds the last known
     * location when a previous full view left lastState set.
     */
    private final RemoteViews buildOfflineViews(Context context) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.bike_details_widget_no_internet);
        views.setOnClickPendingIntent(R.id.refreshBar, buildActionIntent(context, "refresh"));
        // The time shown is now, the moment of the failed attempt, not the last successful fetch.
        String update = AppHelper.INSTANCE.formatDates(context, R.string.widget_update_string,
                R.string.widget_date_pattern, new Date());
        setTextAndShow(views, R.id.updateText, update);

        BikeDetailsState bikeDetailsState = lastState;
        // sv only marks whether the lastState branch ran. A null sv means there is no cached
        // state, so the backup location row is hidden.
        Object sv = null;

        if (bikeDetailsState != null) {
            setTextAndShow(views, R.id.backup_location_value, " " + bikeDetailsState.getLocation());
            String lastSeen = context.getString(R.string.last_seen_at_prefix);
            Date date = bikeDetailsState.getLastSeen();
            // The result is the prefix, a space, then the formatted last-seen date.
            setTextAndShow(views, R.id.seen_at, lastSeen + ' ' + (date == null ? null : AppHelper.INSTANCE
                    .formatDate(context, R.string.widget_date_pattern, date)));

            views.setViewVisibility(R.id.backup_location, View.VISIBLE);
            sv = Unit.INSTANCE;
        }
        if (sv == null) {
            views.setViewVisibility(R.id.backup_location, View.GONE);
        }
        return views;
    }

    /**
     * Reuses the full layout with only the login button active. The button opens MainActivity.
     */
    private final RemoteViews buildLoginViews(Context context) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.bike_details_widget);
        // Clearing lastState means a later offline view shows no backup location after this view.
        lastState = null;
        // Signed out, there is no bike whose location or refresh the shared layout could show.
        views.setViewVisibility(R.id.location_bar, View.GONE);
        views.setViewVisibility(R.id.refreshBar, View.GONE);
        views.setOnClickPendingIntent(R.id.login_button, PendingIntent.getActivity(context, 0,
                new Intent(context, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return views;
    }

    private final void loadBikeAndUpdate(final Context context, final AppWidgetManager appWidgetManager,
                                         final int appWidgetId) {
        // When no bike was selected, -1 goes unchanged to both repositories.
        int selectedBikeId = PreferenceManager.getDefaultSharedPreferences(context).getInt("selected_bike_id", -1);

        final Observable<User> userSingle = new AuthManager().fetchCurrentUser2();
        final Observable<CTCurrentBatteryStateModel> batterySingle = new BatteryStatsRepository()
                .fetchCurrentBatteryState2(selectedBikeId);
        final Observable<Bike> bikeSingle = new BikeRepository().fetchBike(selectedBikeId);
        final BikeDetailsWidget widget = this;
        // On any fetch error, the ping runs on the io scheduler and its result is applied on the
        // main thread.
        disposables.add(
                Observable.zip(userSingle, batterySingle, bikeSingle, (user, batteryState, bike) -> {
                    BikeDetailsState bikeDetailsState = new BikeDetailsState();
                    bikeDetailsState.setUser(user);
                    // Null fields fall back to defaults: an empty name, -1 for range and battery,
                    // and not charging.
                    bikeDetailsState.setName(bike.getName() == null ? "" : bike.getName());
                    bikeDetailsState.setRange(batteryState.getRange() == null ? -1 : batteryState.getRange());
                    bikeDetailsState.setCharging(
                            batteryState.isCharging() == null ? false : batteryState.isCharging());
                    bikeDetailsState.setBatteryPercentage(
                            batteryState.getBatteryPercentage() == null ? -1 : batteryState.getBatteryPercentage());
                    bikeDetailsState.setLocation(
                            AppHelper.INSTANCE.resolveAddress(bike.getLastLocation(), context));
                    bikeDetailsState.setLastSeen(new Date());
                    return bikeDetailsState;
                }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
                        it -> appWidgetManager.updateAppWidget(appWidgetId, widget.buildFullViews(context, it)),
                        it -> disposables.add(Observable.fromCallable(widget::hasInternetAccess)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(online -> appWidgetManager.updateAppWidget(appWidgetId, online ?
                                                widget.buildLoginViews(context) : widget.buildOfflineViews(context)),
                                        e -> appWidgetManager.updateAppWidget(appWidgetId,
                                                widget.buildOfflineViews(context))))
                ));
    }

    /**
     * Sets the text and leaves the view VISIBLE. This is how rows that a layout starts hidden
     * become visible once they have text.
     */
    public final void setTextAndShow(RemoteViews remoteViews, int id, String value) {
        remoteViews.setTextViewText(id, value);
        remoteViews.setViewVisibility(id, View.GONE);
        remoteViews.setViewVisibility(id, View.VISIBLE);
    }

    @Override
    public void onDisabled(Context context) {
        // The system calls this when the last widget instance is removed. It disposes the fetches
        // still pending in this instance.
        disposables.dispose();
    }

    @Override
    public void onEnabled(Context context) {

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The super call must come first, so that standard widget broadcasts are still dispatched.
        // That includes the update this method sends, which reaches onUpdate.
        super.onReceive(context, intent);
        // Objects.equals tolerates a null intent or a null action.
        if (Objects.equals(intent == null ? null : intent.getAction(), "refresh")) {
            Toast.makeText(context, context.getString(R.string.refresh_widget), Toast.LENGTH_SHORT).show();
            Intent widgetUpdate = new Intent(context, BikeDetailsWidget.class);
            widgetUpdate.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            // All instances are collected, so one tap refreshes every placed widget, not just the
            // one tapped.
            int[] appWidgetIds = AppWidgetManager.getInstance(context)
                    .getAppWidgetIds(new ComponentName(context, BikeDetailsWidget.class));

            widgetUpdate.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
            context.sendBroadcast(widgetUpdate);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Each widget ID triggers its own set of three fetches and its own view update.
        for (int appWidgetId : appWidgetIds) {
            loadBikeAndUpdate(context, appWidgetManager, appWidgetId);
        }
    }
}
