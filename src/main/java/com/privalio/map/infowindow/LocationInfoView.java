/*
 * Builds the detailed location callout from LocationInfoBinding. It fills in the bike name and the
 * time and date of the location fix, and sets the info text's visibility from the caller's flag.
 * The date text switches between two AppHelper formats depending on whether the fix falls in the
 * current year.
 */
package com.privalio.map.infowindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.privalio.ctkit.sdk.data.Location;
import com.privalio.binding.LocationInfoBinding;
import com.privalio.helpers.AppHelper;
import com.stella.stella.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import org.joda.time.DateTime;

public final class LocationInfoView {
    private final Context context;
    private final Location location;
    private final String bikeName;

    public LocationInfoView(Context mContext, Location location, String bikeName) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(bikeName, "bikeName");
        this.context = mContext;
        this.location = location;
        this.bikeName = bikeName;
    }

    
    /**
     * The name is shortened exactly as in BikeNameView. When the location has no date, timeText
     * and dateText keep whatever the inflated layout holds.
     */
    public final View createView(boolean shouldHideInfoText) {
        LocationInfoBinding inflate = LocationInfoBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(mContext))");
        Calendar calendar = GregorianCalendar.getInstance();
        TextView textView = inflate.nameText;
        
        // Long bike names are cut to 32 characters and ellipsized
        String toSetText = bikeName;
        if (bikeName.length() > 32) {
            String substring = bikeName.substring(0, 32);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
            toSetText = substring + "...";
        }
        textView.setText(toSetText);
        Date date = location.getDate();
        if (date != null) {
            calendar.setTime(date);
            TextView textView2 = inflate.timeText;
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            String string = context.getString(R.string.time);
            Intrinsics.checkNotNullExpressionValue(string, "mContext.getString(R.string.time)");
            // Fields 11 and 12 are HOUR_OF_DAY and MINUTE, taken from the fix's date in the
            // default time zone.
            String format = String.format(string, Arrays.copyOf(new Object[] { calendar.get(11), calendar.get(12)}, 2));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            textView2.setText(format);
            TextView textView3 = inflate.dateText;
            // Dates in the current year use the shorter format
            if (calendar.get(1) == new DateTime().getYear()) {
                textView3.setText(AppHelper.INSTANCE.formatDate(context, R.string.date_this_year, date));
            } else {
                textView3.setText(AppHelper.INSTANCE.formatDate(context, R.string.date, date));
            }
        }
        // Visibility 4 is View.INVISIBLE and 8 is View.GONE. True keeps the info text's space in
        // the layout and false removes it, and in neither case is the text drawn.
        inflate.infoText.setVisibility(shouldHideInfoText ? 4 : 8);
        View root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
