/*
 * Shared base for the dashboard tests. twoBikes seeds a user with a connected city bike and a
 * classic bike, signs in and asserts that the launch lands on DashboardActivity, storing the ids
 * in the protected fields. The other helpers build on it: they reach the bike tab, open a settings
 * item by its title, tap visible text and find fragments at any depth of the fragment tree.
 */
package com.privalio.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.privalio.start.StartedApp;
import com.stella.stella.R;

import static org.junit.Assert.assertTrue;

/**
 * The dashboard jobs start here: a user with two bikes (a connected "City bike" and a "Classic"
 * one without connectivity) signs in and launches the app, which lands on DashboardActivity.
 */
public abstract class TwoBikeDashboard extends StartedApp {

    /**
     * Ids returned by the backend, set by twoBikes and used by subclasses afterwards.
     */
    protected int user;
    protected int cityBike;
    protected int classicBike;

    /** Seeds the user and bikes under this name, signs in and launches; returns on DashboardActivity. */
    protected void twoBikes(String name) {
        user = backend().addUser(name + "@example.com", "secret1", name);
        // Both values are derived from the name, so each test name gives its own bike; the name
        // badge gives the plate FR-badge.
        cityBike = backend().addBike(user, "City bike", "FR-" + name, "35" + Math.abs(name.hashCode()), 1);
        classicBike = backend().addBike(user, "Classic", "FC-" + name, null, 2);
        signIn(name + "@example.com", "secret1");
        assertTrue(launch() instanceof DashboardActivity);
    }

    /** The bike tab, as the first load leaves it: the connectivity screen over the bike dashboard is closed. */
    protected void bikeTab(String name) {
        twoBikes(name);
        // The connectivity screen is closed only when it is shown, so the helper works either way.
        if (shown(com.privalio.bike.details.ConnectivityFragment.class) != null) {
            tap(R.id.back_button);
        }
    }

    /** Opens the more tab and taps this settings item (its title, or its name where no title is given). */
    protected void settingsItem(String name) {
        tap(R.id.navigation_more);
        // For roadside_assistance the lookup is settings_item_title_roadside_assistance;
        // getIdentifier returns 0 when that string does not exist, and the raw name is then
        // searched instead.
        int title = application().getResources().getIdentifier("settings_item_title_" + name, "string", application().getPackageName());
        String text = title != 0 ? string(title) : name;
        scrollTo(text);
        tapOn(text);
    }

    /** Taps where this text shows, which reaches the clickable view that holds it. */
    protected void tapOn(String text) {
        View view = text(text);
        // Climbing stops at the first clickable ancestor, or at the top of the view tree where the
        // parent is no longer a View; that top view is clicked even if it is not clickable.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
        follow();
    }

    /** The added fragment of this type, at any depth, or null. */
    protected <T extends Fragment> T shown(Class<T> type) {
        return find(((FragmentActivity) activity).getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                return type.cast(f);
            }
            // The search is depth first: a fragment is tested before its children, and a matching
            // fragment that is not added is skipped while its children are still searched.
            T child = find(f.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
