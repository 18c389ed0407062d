/*
 * Hosts the bike customisation screen. onCreate reads the inRegistration extra and shows
 * SnapPictureFragment, with this activity as its model. A reported bike change sends the user to
 * DashboardActivity and finishes this activity. Back presses go to the top fragment when it is a
 * BackHandler, and to the default handling otherwise.
 */
package com.privalio.component.bikecustomise.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.privalio.activity.DashboardActivity;
import com.privalio.base.BackHandler;
import com.privalio.base.BaseActivity;
import com.privalio.base.BaseFragment;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.bike.snappicture.SnapPictureFragment;
import com.privalio.bike.view.BikeChangeListener;
import com.stella.stella.R;

import java.util.List;

public final class BikeCustomiseActivity extends BaseActivity implements BikeChangeListener {
    private boolean inRegistration;

    public final boolean isInRegistration() {
        return inRegistration;
    }

    @Override
    public void onBikeChanged(Bike bike) {
        Intent intent = new Intent(this, DashboardActivity.class);
        // If a DashboardActivity is already in the task, the activities above it are closed, so no
        // second dashboard is stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // With no fragments attached, the back press is ignored entirely.
        if (!fragments.isEmpty()) {
            // The last fragment in the manager's list is treated as the top one.
            Fragment fragment = fragments.get(fragments.size() - 1);
            if (fragment instanceof BackHandler) {
                ((BackHandler) fragment).handleBackPressed();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bike_customisation);
        // Defaults to false when the launching intent lacks the extra.
        inRegistration = getIntent().getBooleanExtra("inRegistration", false);
        BaseFragment snapFragment = SnapPictureFragment.Companion.newInstance();
        snapFragment.setModel(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.cnt_bike_customise_container, snapFragment, "bike_snap_picture").commit();
    }
}
