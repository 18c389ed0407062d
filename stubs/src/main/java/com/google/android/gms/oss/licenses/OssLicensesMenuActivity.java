// Stand-in for Google Play services OSS licenses (com.google.android.gms.oss.licenses), written from
// the app's callers: the licences screen, here a plain Activity showing only its title (the plugin
// that gathers the licence texts is not at hand). The app's manifest must declare this activity.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

public class OssLicensesMenuActivity extends Activity {
    private static String activityTitle = "Open source licenses";

    /** Sets the title of every licences screen opened from now on. */
    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(activityTitle);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, getResources().getDisplayMetrics());
        layout.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(this);
        title.setText(activityTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
        layout.addView(title);
        setContentView(layout);
    }
}
