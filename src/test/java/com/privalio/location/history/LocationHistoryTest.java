package com.privalio.location.history;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mapbox.mapboxsdk.maps.MapView;
import com.privalio.d.ui.MapJobs;
import com.privalio.component.history.cards.DatePickerFragment;
import com.privalio.component.history.cards.LocationWelcomeFragment;
import com.privalio.component.history.cards.TripSelectionFragment;
import com.privalio.core.AppReducer;
import com.privalio.dashboard.fragment.BikeLocationFragment;
import com.privalio.history.filter.FilterType;
import com.privalio.start.ShadowMapStyle;
import com.privalio.state.HomeSection;
import com.stella.stella.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Jobs 48 and 49: the bike's location history, from a tap on its map, its range, and the map's type. */
public class LocationHistoryTest extends MapJobs {

    /** A finger's tap in the middle of the view. */
    static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void aTapOnTheBikesMapOpensItsHistoryWithItsWelcomePagesThenTheTripsOfThePickedDay() {
        connectedRider("his48@example.com", "FR-4801");
        signIn("his48@example.com", "secret1");
        launch();
        BikeLocationFragment card = shown(BikeLocationFragment.class);
        MapView map = first(card.requireView(), MapView.class);
        touch(map);
        idle();
        LocationHistoryFragment history = shown(LocationHistoryFragment.class);
        assertNotNull(history);
        assertTrue(history.isStyleLoaded());
        // a rider new to it first sees a welcome page for each part of the map
        LocationWelcomeFragment welcome = shown(LocationWelcomeFragment.class);
        assertEquals(4, first(welcome.requireView(), ViewPager.class).getAdapter().getCount());
        layOut(welcome.requireView());
        assertEquals("Where your bike went", ((TextView) welcome.requireView().findViewById(R.id.locationOnBoardingPagerTitle)).getText().toString());
        tapIn(welcome, R.id.nextButton);
        // then the card to pick the trips of a day, today's first, and what else the map shows
        TripSelectionFragment trips = shown(TripSelectionFragment.class);
        RecyclerView filters = first(trips.requireView(), RecyclerView.class);
        layOut(filters);
        assertTrue(hasText(filters, "Trips"));
        assertTrue(hasText(filters, "Dealers"));
        // ticking the trips opens the day picker; the day confirmed and the filter applied, the
        // map loads that day's trips
        idle();
        textView(filters, "Trips").performClick();
        idle();
        assertNotNull(shown(DatePickerFragment.class));
        tap(string(R.string.history_date_confirm));
        assertNotNull(shown(TripSelectionFragment.class));
        tap(string(R.string.history_filter_apply));
        HomeSection filter = AppReducer.getStore().getState().getLocationHistoryFilterState();
        assertTrue(filter.isFilterActive(FilterType.ROUTE));
        assertEquals(2, filter.getRoutes().size());
    }

    @Test
    public void theRangeChosenInTheFilterDrawsHowFarTheBikeReachesAroundIt() {
        int bike = connectedRider("rng48@example.com", "FR-4802");
        // half a battery of a bike that reaches 80 km: 40 km
        backend().bikes.addBatteryReading(bike, new java.util.Date(), 50, false);
        signIn("rng48@example.com", "secret1");
        launch();
        touch(first(shown(BikeLocationFragment.class).requireView(), MapView.class));
        idle();
        tapIn(shown(LocationWelcomeFragment.class), R.id.nextButton);
        RecyclerView filters = first(shown(TripSelectionFragment.class).requireView(), RecyclerView.class);
        layOut(filters);
        idle();
        textView(filters, "Range").performClick();
        idle();
        // a third filter is one too many: the menu's title turns to the warning colour
        textView(filters, "Dealers").performClick();
        textView(filters, string(R.string.geofences)).performClick();
        idle();
        TextView title = shown(TripSelectionFragment.class).requireView().findViewById(R.id.menuTitle);
        assertEquals(activity.getColor(R.color.radiusColorWarning), title.getCurrentTextColor());
        textView(filters, "Dealers").performClick();
        textView(filters, string(R.string.geofences)).performClick();
        idle();
        tap(string(R.string.history_filter_apply));
        java.util.List<com.mapbox.geojson.Feature> drawn = ShadowMapStyle.FEATURES.get("RANGE_POLYGON_SOURCE");
        assertEquals(1, drawn.size());
        com.mapbox.geojson.Polygon range = (com.mapbox.geojson.Polygon) drawn.get(0).geometry();
        // every point of its edge lies 40 km from the bike's last place, on all sides of it
        double north = -90, south = 90;
        for (com.mapbox.geojson.Point point : range.outer().coordinates()) {
            float[] metres = new float[1];
            android.location.Location.distanceBetween(52.3831, 4.9026, point.latitude(), point.longitude(), metres);
            assertEquals(40_000, metres[0], 200);
            north = Math.max(north, point.latitude());
            south = Math.min(south, point.latitude());
        }
        assertTrue(north > 52.3831 && south < 52.3831);
    }

    @Test
    public void theMapTypeSwitcherShowsSatelliteImages() {
        connectedRider("typ49@example.com", "FR-4901");
        signIn("typ49@example.com", "secret1");
        launch();
        touch(first(shown(BikeLocationFragment.class).requireView(), MapView.class));
        idle();
        LocationHistoryFragment history = shown(LocationHistoryFragment.class);
        tapIn(history, R.id.addButton);
        ((View) textView(history.requireView(), string(R.string.map_type_satellite)).getParent()).performClick();
        idle();
        assertEquals(string(R.string.mapbox_style_satellite), history.getMapboxMap().getStyle().getUri());
        assertTrue(history.isStyleLoaded());
    }
}
