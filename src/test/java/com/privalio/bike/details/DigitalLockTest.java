package com.privalio.bike.details;

import android.view.View;

import com.privalio.activity.TwoBikeDashboard;
import com.privalio.bike.dashboard.PowerToggleFragment;
import com.stella.stella.R;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 32: the digital lock, opened from the bike's controls, locks the bike on the server. */
public class DigitalLockTest extends TwoBikeDashboard {

    @Test
    public void lockingTheBikeIsConfirmedAndStored() {
        bikeTab("lock");
        View lockCard = (View) shown(PowerToggleFragment.class).requireView().findViewById(R.id.iconImage).getParent();
        lockCard.performClick();
        idle();
        assertNotNull(shown(DigitalLockFragment.class));
        tap(R.id.lockButton);
        tap(string(R.string.lock));
        assertTrue(backend().bikes.currentState(cityBike).get("ecu_locked").getAsBoolean());
    }
}
