/*
 * Seeds a bike with an 80 percent battery reading, signs in and stores the bike id under the
 * preference the widget reads, then creates the widget through Robolectric's widget manager. After
 * the first update it checks the bike name, the battery text and the hidden login button. A second
 * reading of 45 percent, charging, followed by a tap on the refresh bar must update the same
 * widget id.
 */
package com.privalio.component.widgets;

import android.appwidget.AppWidgetManager;
import android.view.View;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.privalio.start.StartedApp;
import com.stella.stella.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 82: the home-screen widget shows the selected bike and its battery, and its refresh tap reloads it. */
public class BikeDetailsWidgetTest extends StartedApp {

    /**
     * The tests fetch the view again with getViewFor after each idle, so each read sees the latest
     * render.
     */
    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    @Test
    public void theWidgetShowsTheBikeAndRefreshesOnATap() {
        int user = backend().addUser("widget@example.com", "secret1", "Widget");
        int bike = backend().addBike(user, "Widget bike", "FR-8201", "350000000008201", 1);
        backend().bikes.addBatteryReading(bike, new Date(), 80, false);
        signIn("widget@example.com", "secret1");
        // The bike a push last named (FirebaseMessageService saves it under this key).
        PreferenceManager.getDefaultSharedPreferences(application()).edit().putInt("selected_bike_id", bike).apply();

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(application()));
        int id = widgets.createWidget(BikeDetailsWidget.class, R.layout.bike_details_widget);
        idle();
        assertEquals("Widget bike", text(widgets.getViewFor(id), R.id.bike_name_value));
        // The expected text ends in a space, so the check depends on the exact format the widget
        // writes, with the charging suffix kept in a separate text view.
        assertEquals("80% ", text(widgets.getViewFor(id), R.id.battery_value));
        // signed in, the shared layout's log-in button does not show
        assertEquals(View.GONE, widgets.getViewFor(id).findViewById(R.id.login_button).getVisibility());

        backend().bikes.addBatteryReading(bike, new Date(), 45, true);
        widgets.getViewFor(id).findViewById(R.id.refreshBar).performClick();
        idle();
        assertEquals("45% ", text(widgets.getViewFor(id), R.id.battery_value));
        // The charging flag of the newer reading appears as the suffix string in its own text
        // view.
        assertEquals(string(R.string.widget_battery_charging_suffix), text(widgets.getViewFor(id), R.id.battery_suffix));
    }
}
