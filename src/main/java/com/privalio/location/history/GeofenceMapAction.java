/*
 * A zero-argument Kotlin function object, which the location history fragment passes to a geofence
 * message card as its action. When it is invoked, it opens the geofence overview screen for the
 * stored geofence id in the fragment's activity. It returns Unit, so Kotlin callers can treat it
 * as () -> Unit.
 */
package com.privalio.location.history;

import androidx.fragment.app.FragmentActivity;

import com.privalio.geofence.edit.GeofenceOverviewFragment;
import com.privalio.level.LevelUtil;
import com.stella.stella.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class GeofenceMapAction extends Lambda<Unit> implements Function0<Unit>
{
    final LocationHistoryFragment fragment;
    final Integer geofenceId;


    GeofenceMapAction(final LocationHistoryFragment locationHistoryFragment, final Integer geofenceId) {
        super(0);
        this.fragment = locationHistoryFragment;
        this.geofenceId = geofenceId;
    }

    @Override
    public Unit invoke() {
        this.handle();
        return Unit.INSTANCE;
    }

    /**
     * Reaches the activity through requireActivity, so it must run while the fragment is attached
     * to an activity.
     */
    public final void handle() {
        final LevelUtil.Companion companion = LevelUtil.Companion;
        final FragmentActivity requireActivity = this.fragment.requireActivity();
        // The level comes from the back stack and the fragment goes into the level container.
        companion.navigateToFragment(requireActivity, GeofenceOverviewFragment.Companion.newInstance(this.geofenceId), "com.privalio.GeofencesMapFragment", null, R.id.level_container);
    }
}
