/*
 * Drives the activity tab end to end against the test backend. riderWithTwoRides seeds a user, a
 * bike and two ten-minute rides, then signs in, launches and opens the tab. Each test then acts on
 * the first list row and checks the adapter's count or the page shown. The field user carries the
 * seeded rider's id into the server-side checks.
 */
package com.privalio.activitycenter.ui;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.start.StartedApp;
import com.stella.stella.R;

import java.util.Date;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 80 and 81: the activity tab lists what happened to the bike; an item is dismissed or opened. */
public class ActivityCenterTest extends StartedApp {

    private int user;

    /** A rider whose bike made two rides, each of which posts an activity-center item. */
    private void riderWithTwoRides(String email) {
        user = backend().addUser(email, "secret1", "Rider");
        // The frame number and the digit string come from the email's hash, so each email gets its
        // own bike.
        int bike = backend().addBike(user, "City bike", "FR-" + email.hashCode(), "35" + Math.abs(email.hashCode()), 2);
        // This is whole seconds two hours ago: dividing by 1000 and multiplying back drops the
        // milliseconds, so both rides end before now.
        long start = (System.currentTimeMillis() / 1000 - 7200) * 1000;
        for (int i = 0; i < 2; i++) {
            // Ride i starts i hours after start. Its two fixes are 0.01 degrees of latitude (about
            // 1.1 km) and ten minutes apart, which is the text the list must show.
            backend().rides.addLocation(bike, 52.37, 4.89, new Date(start + i * 3600_000L), 12);
            backend().rides.addLocation(bike, 52.38, 4.89, new Date(start + i * 3600_000L + 600_000L), 12);
            backend().rides.addRide(bike, new Date(start + i * 3600_000L), new Date(start + i * 3600_000L + 600_000L));
        }
        signIn(email, "secret1");
        launch();
        tap(R.id.navigation_activity);
    }

    private View firstRow() {
        RecyclerView list = activity.findViewById(R.id.listRecycler);
        return list.getChildAt(0);
    }

    @Test
    public void aDismissedItemLeavesTheListAndTheServer() {
        riderWithTwoRides("activities@example.com");
        assertTrue(shows("Ride ended"));
        assertTrue(shows("1.1 km in 10 minutes"));
        assertEquals(2, backend().services.activities(user).size());
        RecyclerView list = activity.findViewById(R.id.listRecycler);
        // The count is read before the click, so the check is a drop of exactly one row.
        int rows = list.getAdapter().getItemCount();

        firstRow().findViewById(R.id.activityCenterClickArea).performClick();
        idle();

        assertEquals(1, backend().services.activities(user).size());
        assertEquals(rows - 1, list.getAdapter().getItemCount());
    }

    @Test
    public void aNewItemShowsOnceWithItsSubheaderTranslated() {
        int rider = backend().addUser("subheader@example.com", "secret1", "Rider");
        backend().addBike(rider, "City bike", "FR-SUB-1", "350000000000871", 2);
        // This seeds a single item whose subtitle is a resource key. The app must show the
        // translated string and only one row for it.
        backend().services.addActivity(rider, "Ride ended", "ride_ended_timeout_floatr_subtitle", false);
        signIn("subheader@example.com", "secret1");
        launch();
        tap(R.id.navigation_activity);
        assertTrue(shows(string(R.string.ride_ended_timeout_floatr_subtitle)));
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.listRecycler)).getAdapter().getItemCount());
    }

    @Test
    public void openingAnItemShowsItsContentPage() {
        riderWithTwoRides("content@example.com");
        firstRow().findViewById(R.id.activityCenterButton).performClick();
        idle();

        WebView page = activity.findViewById(R.id.webView);
        // The shadow keeps the data last passed to loadDataWithBaseURL. The HTML is used as the
        // assertion message, so a failure prints it.
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Your ride has been saved"));
    }
}
