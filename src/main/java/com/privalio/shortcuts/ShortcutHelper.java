/*
 * Publishes the app's dynamic launcher shortcuts, each opening MainActivity with extras that name
 * the chosen section. publishShortcuts builds one shortcut per enabled feature through
 * buildShortcut and replaces the whole dynamic set in a single call, so the list follows the
 * latest flags. Everything is skipped below API 25, where shortcuts are not available.
 */
package com.privalio.shortcuts;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;

import com.privalio.activity.MainActivity;
import com.stella.stella.R;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ShortcutHelper {

    public static final class ShortcutPublisher {

        private ShortcutPublisher() {
        }

        /**
         * Builds a shortcut with the given label and icon that opens MainActivity; null below API 25.
         */
        private final ShortcutInfo buildShortcut(Activity activity, int shortcutName, int icon) {
            if (Build.VERSION.SDK_INT >= 25) {
                // The label string serves as both the shortcut id and its short label, so two
                // shortcuts with the same label would share an id.
                ShortcutInfo.Builder shortcut = new ShortcutInfo.Builder(activity, activity.getString(shortcutName))
                        .setShortLabel(activity.getString(shortcutName))
                        .setIcon(Icon.createWithResource(activity, icon));
                // The explicit component targets MainActivity, and the extras carry a flag and the
                // label so the started activity can tell which shortcut opened it.
                Intent intent = new Intent("android.intent.action.MAIN", Uri.EMPTY, activity, MainActivity.class);
                intent.putExtra("SHORTCUT_ENABLED", true);
                intent.putExtra("SHORTCUT", activity.getString(shortcutName));
                return shortcut.setIntent(intent).build();
            }
            return null;
        }

        /**
         * Sets list of shortcuts for activity with dynamic shortcuts
         */
        public final void publishShortcuts(Activity activity, boolean rideEnabled, boolean health) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            if (Build.VERSION.SDK_INT >= 25) {
                ShortcutManager shortcutManager = activity.getSystemService(ShortcutManager.class);
                if (shortcutManager != null) {
                    // The activity shortcut always comes first; with both flags true the order is
                    // activity, rides, geofences, health, four shortcuts in all.
                    ArrayList<ShortcutInfo> shortcuts = CollectionsKt.arrayListOf(buildShortcut(activity, R.string.tab_activity, R.drawable.ic_tabbar_activity));
                    if (rideEnabled) {
                        shortcuts.add(buildShortcut(activity, R.string.rides, R.drawable.ic_ridetype_morning));
                        shortcuts.add(buildShortcut(activity, R.string.geofences, R.drawable.ic_geofence));
                    }
                    if (health) {
                        shortcuts.add(buildShortcut(activity, R.string.tab_health, R.drawable.ic_tabbar_stats));
                    }
                    // setDynamicShortcuts replaces every dynamic shortcut published before, so
                    // turning a flag off removes its shortcut on the next call.
                    shortcutManager.setDynamicShortcuts(shortcuts);
                }
            }
        }

    }

    /**
     * Single shared publisher; its constructor is private, so this is the only way to reach it.
     */
    public static final ShortcutHelper.ShortcutPublisher instance = new ShortcutHelper.ShortcutPublisher();

}
