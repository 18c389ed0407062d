package com.privalio.bikeregister;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.privalio.start.StartedApp;
import com.stella.stella.R;
import org.junit.Test;

public class Probe extends StartedApp {
    @Test
    public void probe() {
        backend().addUser("probe@example.com", "secret1", "Probe");
        backend().addKnownBike("PR-0001", "350000000009999", "ACT12345", 1);
        signIn("probe@example.com", "secret1");
        launch();
        tap(R.id.startButton);
        dump();
        tap(string(R.string.scan_frame_no_input_manually));
        dump();
        edit(activity.getWindow().getDecorView()).setText("PR-0001");
        tap("Submit button");
        tap(string(R.string.scan_frame_no_input_manually));
        dump();
        ((EditText) activity.findViewById(R.id.imeiNoEdtTxtFirst)).setText("350000000009999");
        tap("Next button");
        dump();
        dump();
    }

    static EditText edit(View v) {
        if (v instanceof EditText && v.getVisibility() == View.VISIBLE) return (EditText) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) { EditText e = edit(((ViewGroup) v).getChildAt(i)); if (e != null) return e; }
        return null;
    }
    public void dump() {
        System.out.println("ACTIVITY " + activity.getClass().getName());
        frags(((FragmentActivity) activity).getSupportFragmentManager(), "  ");
        texts(activity.getWindow().getDecorView(), "");
    }
    void frags(FragmentManager fm, String in) {
        for (Fragment f : fm.getFragments()) {
            System.out.println(in + "FRAG " + f.getClass().getName() + " visible=" + f.isVisible());
            frags(f.getChildFragmentManager(), in + "  ");
        }
    }
    static void texts(View v, String in) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        try { if (v.getId() > 0) id = v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) {}
        if (v instanceof TextView) System.out.println(in + v.getClass().getSimpleName() + " #" + id + " '" + ((TextView) v).getText() + "'" + (v.isEnabled() ? "" : " DISABLED"));
        else if (!id.isEmpty()) System.out.println(in + v.getClass().getSimpleName() + " #" + id);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), in + " ");
    }
}
