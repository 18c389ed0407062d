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


    static void dump(FragmentManager fm, String indent) {
        for (Fragment f : fm.getFragments()) {
            System.out.println("FRAG " + indent + f.getClass().getName() + " tag=" + f.getTag() + " view=" + (f.getView() != null));
            if (f instanceof com.privalio.d.ui.BaseMapFragment) System.out.println("MAP " + ((com.privalio.d.ui.BaseMapFragment<?>) f).getMapboxMap() + " style=" + ((com.privalio.d.ui.BaseMapFragment<?>) f).isStyleLoaded());
            dump(f.getChildFragmentManager(), indent + "  ");
        }
    }

    static void texts(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println("TEXT " + ((TextView) v).getText());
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

    @Test
    public void nonConnected() {
        int user = backend().addUser("s1@example.com", "secret1", "Rider");
        backend().addBike(user, "City bike", "FR-S1", "350000000009001", 2);
        signIn("s1@example.com", "secret1");
        launch();
        show();
    }

    @org.junit.Ignore @Test
    public void connected() {
        int user = backend().addUser("s2@example.com", "secret1", "Rider");
        backend().addBike(user, "City bike", "FR-S2", "350000000009002", 1);
        signIn("s2@example.com", "secret1");
        launch();
        show();
    }
}
