/*
 * Opens the digital lock from the power toggle's lock card and confirms locking. The lock button
 * must be disabled while the request runs, then enabled again with ecu_locked stored true for the
 * bike.
 */
package com.privalio.bike.details;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.privalio.activity.TwoBikeDashboard;
import com.privalio.bike.dashboard.PowerToggleFragment;
import com.privalio.binding.DigitalLockBinding;
import com.stella.stella.R;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 32: the digital lock, opened from the bike's controls, locks the bike on the server. */
public class DigitalLockTest extends TwoBikeDashboard {

    @Test
    public void lockingTheBikeIsConfirmedAndStored() {
        bikeTab("lock");
        // The lock card is the parent of the iconImage view in the power toggle.
        View lockCard = (View) shown(PowerToggleFragment.class).requireView().findViewById(R.id.iconImage).getParent();
        lockCard.performClick();
        idle();
        assertNotNull(shown(DigitalLockFragment.class));
        tap(R.id.lockButton);
        // the button waits for the server's answer to the confirmed change
        DigitalLockBinding lock = DataBindingUtil.getBinding(shown(DigitalLockFragment.class).requireView());
        text(string(R.string.lock)).performClick();
        // Applies the pending binding now, so the disabled state shows before idle lets the
        // server's answer in.
        lock.executePendingBindings();
        assertFalse(lock.lockButton.isEnabled());
        idle();
        assertTrue(backend().bikes.currentState(cityBike).get("ecu_locked").getAsBoolean());
        assertTrue(lock.lockButton.isEnabled());
    }
}
