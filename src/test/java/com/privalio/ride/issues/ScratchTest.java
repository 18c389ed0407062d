package com.privalio.ride.issues;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.privalio.start.StartedApp;

import org.junit.Test;

public class ScratchTest extends StartedApp {
    @org.junit.Before public void log() { org.robolectric.shadows.ShadowLog.stream = System.out; }


    public static void dump(FragmentManager fm, String indent) {
        for (Fragment f : fm.getFragments()) {
            System.out.println("FRAG " + indent + f.getClass().getName() + " tag=" + f.getTag() + " view=" + (f.getView() != null));
            if (f instanceof com.privalio.d.ui.BaseMapFragment) System.out.println("MAP " + ((com.privalio.d.ui.BaseMapFragment<?>) f).getMapboxMap() + " style=" + ((com.privalio.d.ui.BaseMapFragment<?>) f).isStyleLoaded());
            dump(f.getChildFragmentManager(), indent + "  ");
        }
    }

    public static void texts(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println("TEXT " + ((TextView) v).getText() + "  [" + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "-") + "]");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), indent);
    }

    void show() {
        System.out.println("ACT " + activity.getClass().getName());
        com.privalio.core.AppState st = com.privalio.core.AppReducer.getStore().getState();
        System.out.println("STATE bikeLoaded=" + st.getBikeState().isLoaded() + " bike=" + st.getBikeState().getBike() + " featLoaded=" + st.getBikeFeaturesState().isLoaded()
            + " prodEmpty=" + com.privalio.helpers.SubscriptionHelper.instance.isProductDataEmpty() + " subsLoading=" + st.getBikeSubscriptionState().isLoading() + " bikeLoading=" + st.getBikeState().isLoading() + " err=" + st.getBikeState().getError());
        dump(((FragmentActivity) activity).getSupportFragmentManager(), "");
        texts(activity.getWindow().getDecorView(), "");
    }

    @org.junit.Ignore @Test
    public void nonConnected() {
        int user = backend().addUser("s1@example.com", "secret1", "Rider");
        backend().addBike(user, "City bike", "FR-S1", "350000000009001", 2);
        signIn("s1@example.com", "secret1");
        launch();
        show();
    }

    @org.junit.Ignore @Test
    public void rides() {
        int user = backend().addUser("s3@example.com", "secret1", "Rider");
        int bike = backend().addBike(user, "City bike", "FR-S3", "350000000009003", 2);
        long t = System.currentTimeMillis() - 3600_000;
        backend().rides.addLocation(bike, 52.37, 4.89, new java.util.Date(t), 15);
        backend().rides.addLocation(bike, 52.38, 4.90, new java.util.Date(t + 600_000), 15);
        backend().rides.addRide(bike, new java.util.Date(t - 1000), new java.util.Date(t + 601_000));
        signIn("s3@example.com", "secret1");
        launch();
        tap(com.stella.stella.R.id.navigation_bike);
        show();
        System.out.println("RIDES " + com.privalio.core.AppReducer.getStore().getState().getRidesListState());
    }

    @Test
    public void connected() {
        int user = backend().addUser("s2@example.com", "secret1", "Rider");
        int bike = backend().addBike(user, "City bike", "FR-S2", "350000000009002", 1);
        long t = System.currentTimeMillis() - 3600_000;
        backend().rides.addLocation(bike, 52.37, 4.89, new java.util.Date(t), 15);
        backend().rides.addLocation(bike, 52.38, 4.90, new java.util.Date(t + 600_000), 15);
        backend().rides.addRide(bike, new java.util.Date(t - 1000), new java.util.Date(t + 601_000));
        backend().services.grantSubscription(bike, "connectivity", new java.util.Date(t - 86400_000L), new java.util.Date(t + 365 * 86400_000L));
        signIn("s2@example.com", "secret1");
        launch();
        show();
        System.out.println("RIDES " + com.privalio.core.AppReducer.getStore().getState().getRidesListState());
    }
}
