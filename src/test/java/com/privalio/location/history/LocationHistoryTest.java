package com.privalio.location.history;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.mapbox.mapboxsdk.maps.MapView;
import com.privalio.d.ui.MapJobs;
import com.privalio.dashboard.fragment.BikeLocationFragment;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;

/** Jobs 48 and 49: the bike's location history, from a tap on its map, and the map's type. */
public class LocationHistoryTest extends MapJobs {

    /** A finger's tap in the middle of the view. */
    static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void aTapOnTheBikesMapOpensItsHistory() {
        connectedRider("his48@example.com", "FR-4801");
        signIn("his48@example.com", "secret1");
        launch();
        BikeLocationFragment card = shown(BikeLocationFragment.class);
        MapView map = first(card.requireView(), MapView.class);
        System.out.println("SIZE " + map.getWidth() + "x" + map.getHeight());
        touch(map);
        idle();
        com.privalio.ride.issues.ScratchTest.dump(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager(), "");
        com.privalio.ride.issues.ScratchTest.texts(activity.getWindow().getDecorView(), "");
    }
}
