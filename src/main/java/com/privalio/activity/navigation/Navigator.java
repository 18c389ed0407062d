/*
 * Singleton that performs the app's screen transitions: replacing the content fragment with
 * registration, welcome, login or theft-case screens, restarting MainActivity, and opening
 * DashboardActivity. moveForward is the routing point after startup. It reads the bike from the
 * app store and two default shared preferences to pick the theft-case screen, Bluetooth onboarding
 * or the dashboard. showBikeRegistration and showTheftCaseDashboard use mainContainer inside
 * MainActivity and level_container in any other activity.
 */
package com.privalio.activity.navigation;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;

import com.privalio.activity.DashboardActivity;
import com.privalio.activity.MainActivity;
import com.privalio.component.login.LoginHostFragment;
import com.privalio.component.widgets.BikeDetailsWidget;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.bikeregister.fragment.BikeRegistrationFragment;
import com.privalio.bluetooth.onboarding.BluetoothFragmentNavigator;
import com.privalio.theftcase.ui.TheftCaseFragment;
import com.privalio.theft.report.TheftStatusCards;
import com.privalio.welcome.WelcomeFragment;
import com.stella.stella.R;

import kotlin.jvm.internal.Intrinsics;

public final class Navigator {
    public static final Navigator INSTANCE = new Navigator();

    private Navigator() {
    }

    public final void showBikeRegistration(FragmentActivity activity, boolean addBike, boolean syncBikes) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        int containerId = activity instanceof MainActivity ? R.id.mainContainer : R.id.level_container;
        BikeRegistrationFragment registerFragment = BikeRegistrationFragment.Companion.newInstance(addBike, syncBikes);
        // Each navigation is pushed onto the back stack under its own tag and committed allowing
        // state loss, so it goes ahead even after the activity's state has been saved.
        activity.getSupportFragmentManager().beginTransaction().replace(containerId, registerFragment).addToBackStack("com.privalio.component.bikeregister.activity.BikeRegistrationFragment").commitAllowingStateLoss();
    }

    // bit 2 of the mask selects the default value of syncBikes
    public static void showBikeRegistration$default(Navigator navigator, FragmentActivity fragmentActivity, boolean z, boolean z2, int i, Object obj) {
        // Follows the Kotlin default-argument convention: only syncBikes has a default, so addBike
        // is always passed through and obj is ignored.
        if ((i & 2) != 0) {
            z2 = false;
        }
        navigator.showBikeRegistration(fragmentActivity, z, z2);
    }

    public final void restartMain(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // Within MainActivity, the activity relaunches itself from its own intent, with both
        // transitions set to 0 so the swap shows no animation.
        if (activity instanceof MainActivity) {
            activity.finish();
            activity.overridePendingTransition(0, 0);
            activity.startActivity(activity.getIntent());
            activity.overridePendingTransition(0, 0);
        } else {
            // From any other activity, a fresh MainActivity is started with the clear-top flag,
            // which finishes activities above an existing MainActivity instance in the task, and
            // then the caller itself finishes.
            Intent i = new Intent(activity, MainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP
            i.addFlags(67108864);
            activity.startActivity(i);
            activity.finish();
        }
    }

    public final void showWelcomeTour(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        WelcomeFragment welcomePagesFragment = WelcomeFragment.FACTORY.newInstance();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.mainContainer, welcomePagesFragment).addToBackStack("com.privalio.component.welcometour.WelcomePagesFragment").commitAllowingStateLoss();
    }

    private final void showTheftCaseDashboard(FragmentActivity activity) {
        int containerId = activity instanceof MainActivity ? R.id.mainContainer : R.id.level_container;
        TheftCaseFragment caseFragment = TheftCaseFragment.Companion.newInstance();
        activity.getSupportFragmentManager().beginTransaction().replace(containerId, caseFragment).addToBackStack("com.privalio.component.theftcase.fragment.TheftCaseDashboardFragment").commit();
    }

    public final void showLogin(FragmentManager manager) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        // Unlike the registration helpers, login always targets mainContainer, whichever activity
        // owns manager.
        LoginHostFragment hostFragment = LoginHostFragment.Companion.newInstance(true);
        manager.beginTransaction().replace(R.id.mainContainer, hostFragment).addToBackStack("com.privalio.component.login.LoginMainFragment").commitAllowingStateLoss();
    }

    public final void startDashboard(FragmentActivity activity, String shortcut, String moveActionName) {
        // The caller is finished before the dashboard starts; together with the task flags, this
        // leaves the dashboard as the only activity in a new task.
        activity.finish();
        Intent i = new Intent(activity, DashboardActivity.class);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        i.addFlags(268468224);
        // SHORTCUT_ENABLED is true exactly when shortcut is non-null, so the dashboard gets a flag
        // alongside the possibly null shortcut value.
        i.putExtra("SHORTCUT_ENABLED", shortcut != null);
        i.putExtra("SHORTCUT", shortcut);
        i.putExtra("move_to_action", moveActionName);
        activity.startActivity(i);
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(activity.getApplication());
        // After launching, every placed BikeDetailsWidget is refreshed directly by calling its
        // onUpdate with all of its widget ids.
        int[] ids = widgetManager.getAppWidgetIds(new ComponentName(activity.getApplication(), BikeDetailsWidget.class));
        new BikeDetailsWidget().onUpdate(activity, AppWidgetManager.getInstance(activity), ids);
    }

    // bits 2 and 4 of the mask select the default values of shortcut and moveActionName
    public static void moveForward$default(Navigator navigator, FragmentActivity fragmentActivity, String str, String str2, int i, Object obj) {
        if ((i & 2) != 0) {
            str = null;
        }
        if ((i & 4) != 0) {
            str2 = null;
        }
        navigator.moveForward(fragmentActivity, str, str2);
    }

    public final void moveForward(FragmentActivity activity, String shortcut, String moveActionName) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Bike bike = ((AppState) AppReducer.getStore().getState()).getBikeState().getBike();
        // A share_date of 0 means no share date is stored.
        long shareDate = PreferenceManager.getDefaultSharedPreferences(activity).getLong("share_date", 0);
        // When a known bike is not stolen but a share date is still stored, the stored date is
        // removed and any TheftStatusCards has its share date and status label cleared before
        // routing.
        if (bike != null && !bike.getStolen() && shareDate != 0) {
            PreferenceManager.getDefaultSharedPreferences(activity).edit().remove("share_date").apply();
            TheftStatusCards obtain = TheftStatusCards.Companion.obtain(null, activity);
            if (obtain != null) {
                obtain.setShareDate(null);
                obtain.setStatusLabel(null);
            }
        }
        // Routing order: a stolen bike wins over the in_in_ble_onboarding preference, and the
        // dashboard opens only when neither applies; a null bike never leads to the theft-case
        // screen.
        if (bike != null && bike.getStolen()) {
            showTheftCaseDashboard(activity);
        } else if (PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("in_in_ble_onboarding", false)) {
            // Both flags at their defaults.
            BluetoothFragmentNavigator.INSTANCE.showBluetoothOnBoarding(activity, false, false);
        } else {
            timber.log.Timber.d("⇢ Moving forward");
            startDashboard(activity, shortcut, moveActionName);
        }
    }
}
