/*
 * Adds two battery readings to a rider's bike and opens the battery details from the dashboard.
 * Checks that the level container shows the latest reading, 64, and not the unknown status.
 */
package com.privalio.bike.details;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privalio.start.StartedApp;
import com.stella.stella.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 75: the battery card of the bike dashboard opens the battery details and history. */
public class BatteryDashboardTest extends StartedApp {

    /**
     * Collects the text of every visible TextView under view, depth first. A view that is not
     * VISIBLE hides its whole subtree.
     */
    private static void texts(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    @Test
    public void theBatteryCardShowsTheLastReading() {
        int user = backend().addUser("battery@example.com", "secret1", "Rider");
        int bike = backend().addBike(user, "City bike", "FR-7301", "350000000007301", 1);
        // Cut to whole seconds: 1700000000123 becomes 1700000000000.
        long now = System.currentTimeMillis() / 1000 * 1000;
        // A reading of 90 from a day ago and one of 64 from an hour ago; the newer one is expected
        // on screen.
        backend().bikes.addBatteryReading(bike, new Date(now - 86_400_000L), 90, false);
        backend().bikes.addBatteryReading(bike, new Date(now - 3_600_000L), 64, false);
        signIn("battery@example.com", "secret1");
        launch();
        tap(R.id.back_button);
        tapRow(string(R.string.battery));

        List<String> shown = new ArrayList<>();
        texts(activity.findViewById(R.id.level_container), shown);
        // The collected texts serve as the failure message.
        assertFalse(shown.toString(), shown.contains(string(R.string.unknown_battery_status)));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("64")));
    }
}
