package com.privalio.bike.dashboard;

import android.view.View;
import android.view.ViewGroup;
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
        CompoundButton motor = findSwitch(shown(PowerToggleFragment.class).requireView());
        assertFalse(motor.isChecked());
        ((View) motor.getParent()).performClick();
        idle();
        assertTrue(motor.isChecked());
    }

    private static CompoundButton findSwitch(View view) {
        if (view instanceof CompoundButton) {
            return (CompoundButton) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            CompoundButton found = findSwitch(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
