package com.privalio.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.stella.stella.R;
import org.junit.Test;

public class ScratchTest extends TwoBikeDashboard {
    static void dump(View v, String ind) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        String t = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        String id = ""; try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) { }
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + t + (v.isClickable() ? " [c]" : "") + (v instanceof android.widget.CompoundButton ? " checked=" + ((android.widget.CompoundButton) v).isChecked() : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }
    void frags(androidx.fragment.app.FragmentManager fm, String ind) {
        for (Fragment f : fm.getFragments()) { System.out.println(ind + f.getClass().getName() + " " + f.getTag() + " visible=" + f.isVisible()); frags(f.getChildFragmentManager(), ind + "  "); }
    }
    void show(String label) {
        System.out.println("==== " + label + " ble=" + com.privalio.ble.BleConnectionManager.getState());
        frags(((FragmentActivity) activity).getSupportFragmentManager(), label + " F ");
        dump(activity.findViewById(R.id.level_container), label + " L ");
    }

    @Test
    public void explore() {
        bikeTab("scratch1");
        idle(); idle();
        show("A");
        dump(shown(com.privalio.bike.dashboard.PowerToggleFragment.class).getView(), "PT ");
        tapOn("No dealer linked");
        show("DEALER");
        tap(R.id.back_button);
        tap(R.id.navigation_more);
        idle();
        dump(activity.findViewById(R.id.container), "SET ");
    }
}
