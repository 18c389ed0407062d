/*
 * Checks that clicking the motor row of the power toggle turns its switch from off to on.
 */
package com.privalio.bike.dashboard;

import android.view.View;
import android.widget.CompoundButton;

import com.privalio.activity.TwoBikeDashboard;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 31: the power toggle on the bike dashboard switches the motor. */
public class PowerToggleTest extends TwoBikeDashboard {

    @Test
    public void tappingTheMotorRowSwitchesThePowerOn() {
        bikeTab("power");
        CompoundButton motor = first(shown(PowerToggleFragment.class).requireView(), CompoundButton.class);
        assertFalse(motor.isChecked());
        ((View) motor.getParent()).performClick();
        idle();
        assertTrue(motor.isChecked());
    }
}
