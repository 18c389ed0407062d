package com.privalio.component.login;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.privalio.activity.DashboardActivity;
import com.stella.stella.R;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** Job 14: the demo account may look around, but a change it asks for shows the demo notice. */
public class DemoWarningTest extends LoginJourney {

    @Test
    public void theDemoAccountCannotManageTheSubscription() {
        int demo = backend().addUser("demo-only@example.com", "secret12", "Demo");
        backend().getUser(demo).addProperty("is_demo_account", true);
        backend().addBike(demo, "Demo bike", "FR-1401", "350000000001401", 1);
        signIn("demo-only@example.com", "secret12");
        launch();
        assertTrue(activity instanceof DashboardActivity);
        // The location tab of the bottom navigation.
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_location);
        idle();
        System.out.println("FRAGS " + ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments());
        BottomNavigationView nav = activity.findViewById(R.id.navigation);
        System.out.println("MENU " + nav.getMenu().size() + " " + nav.getSelectedItemId() + " child " + ((android.view.ViewGroup) nav.getChildAt(0)).getChildCount() + " id " + (((android.view.ViewGroup) nav.getChildAt(0)).getChildCount() > 0 ? ((android.view.ViewGroup) nav.getChildAt(0)).getChildAt(0).getId() : -1));
        tap(R.id.refreshButton);
        assertTrue(activity instanceof DemoWarningActivity);
        assertTrue(shows(string(R.string.demo_warning_message)));
    }
}
