/*
 * Builds a map info window entirely in code, with no XML layout. It is a fixed-size vertical card
 * holding a speed row, a thin divider and a time row, and each row is an icon beside auto-sizing
 * text. All sizes come from dimension resources read at the start of createInfoWindow. The text
 * comes from the location given to the constructor. Each call builds a new view tree.
 */
package com.privalio.map.infowindow;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.privalio.ctkit.sdk.data.Location;
import com.stella.stella.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

public final class InfoWindowView {
    private final Context context;
    private final Location location;

    public InfoWindowView(Context mContext, Location location) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(location, "location");
        this.context = mContext;
        this.location = location;
    }

    
    public final View createInfoWindow() {
        // getDimensionPixelOffset truncates each dimension to whole pixels, so every size used
        // below is an integer pixel count.
        int infoWindowWidth = context.getResources().getDimensionPixelOffset(R.dimen.infoWindowWidth);
        int infoWindowHeight = context.getResources().getDimensionPixelOffset(R.dimen.infoWindowHeight);
        int infoWindowMainLayoutBottomPadding = context.getResources().getDimensionPixelOffset(R.dimen.infoWindowMainLayoutBottomPadding);
        int infoWindowRowPadding = context.getResources().getDimensionPixelOffset(R.dimen.infoWindowRowPadding);
        int infoWindowRowImageWidthHeight = context.getResources().getDimensionPixelOffset(R.dimen.rowImageWidthHeight);
        int infoWindowRowImageLeftMargin = context.getResources().getDimensionPixelOffset(R.dimen.rowImageLeftMargin);
        int infoWindowRowImageEndMargin = context.getResources().getDimensionPixelOffset(R.dimen.rowImageEndMargin);
        int infoWindowDividerHeight = context.getResources().getDimensionPixelOffset(R.dimen.infoWindowDividerHeight);

        LinearLayoutCompat layout = new LinearLayoutCompat(context);
        layout.setOrientation(LinearLayoutCompat.VERTICAL);
        // The card's width and height are fixed from resources. The bottom padding set below is
        // the only padding on the outer card, because the rows carry their own.
        LinearLayoutCompat.LayoutParams mainLayoutParams = new LinearLayoutCompat.LayoutParams(infoWindowWidth, infoWindowHeight);
        layout.setBackground(ContextCompat.getDrawable(context, R.drawable.info_window_bg));
        layout.setLayoutParams(mainLayoutParams);
        layout.setPadding(0, 0, 0, infoWindowMainLayoutBottomPadding);

        LinearLayoutCompat speedLayout = new LinearLayoutCompat(context);
        speedLayout.setOrientation(LinearLayoutCompat.HORIZONTAL);
        speedLayout.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayoutCompat.LayoutParams speedLayoutParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        // Equal padding goes on all four sides of the row. The time row repeats the same setup so
        // that the two rows line up.
        speedLayout.setPadding(infoWindowRowPadding, infoWindowRowPadding, infoWindowRowPadding, infoWindowRowPadding);
        speedLayout.setLayoutParams(speedLayoutParams);

        AppCompatImageView speedImage = new AppCompatImageView(context);
        // The icon is square because one dimension serves as both width and height. It has only
        // start and end margins, so its vertical placement comes from the row's CENTER_VERTICAL
        // gravity.
        LinearLayout.LayoutParams speedImageParams = new LinearLayoutCompat.LayoutParams(infoWindowRowImageWidthHeight, infoWindowRowImageWidthHeight);
        speedImage.setImageResource(R.drawable.ic_speed_location_history);
        speedImageParams.setMargins(infoWindowRowImageLeftMargin, 0, infoWindowRowImageEndMargin, 0);
        speedImage.setLayoutParams(speedImageParams);
        speedLayout.addView(speedImage);

        TextView speed = new AppCompatTextView(context);
        speed.setLayoutParams(new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextViewCompat.setTextAppearance(speed, R.style.Theme_Brand_Body);
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String string = context.getString(R.string.speed);
        Intrinsics.checkNotNullExpressionValue(string, "mContext.getString(R.string.speed)");
        // Speed is cast so the format string receives a Double argument. getSpeed is read once at
        // build time, so a later speed change needs a new createInfoWindow call.
        String format = String.format(string, new Object[]{ (double)location.getSpeed() });
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        speed.setText(format);
        speedLayout.addView(speed);
        // Auto-sizing uses min 1, max 14, step 1 and unit value 1 (TypedValue.COMPLEX_UNIT_DIP).
        // The speed text therefore shrinks in 1 dp steps, from 14 dp down to as little as 1 dp, to
        // fit its space.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(speed, 1, 14, 1, 1);

        LinearLayoutCompat timeLayout = new LinearLayoutCompat(context);
        timeLayout.setOrientation(LinearLayoutCompat.HORIZONTAL);
        timeLayout.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayoutCompat.LayoutParams timeLayoutParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        timeLayout.setPadding(infoWindowRowPadding, infoWindowRowPadding, infoWindowRowPadding, infoWindowRowPadding);
        timeLayout.setLayoutParams(timeLayoutParams);

        AppCompatImageView timeImageView = new AppCompatImageView(context);
        LinearLayout.LayoutParams timeViewParams = new LinearLayoutCompat.LayoutParams(infoWindowRowImageWidthHeight, infoWindowRowImageWidthHeight);
        timeImageView.setImageResource(R.drawable.ic_time);
        timeViewParams.setMargins(infoWindowRowImageLeftMargin, 0, infoWindowRowImageEndMargin, 0);
        timeImageView.setLayoutParams(timeViewParams);
        timeLayout.addView(timeImageView);

        TextView time = new AppCompatTextView(context);
        time.setLayoutParams(new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextViewCompat.setTextAppearance(time, R.style.Theme_Brand_Body);
        // The calendar starts at the current time in the default time zone. If the location has no
        // date, the calendar stays there, so the row shows the current hour and minute rather than
        // empty text.
        Calendar calendar = GregorianCalendar.getInstance();
        Date date = this.location.getDate();
        if (date != null) {
            calendar.setTime(date);
        }
        String string1 = context.getString(R.string.time);
        Intrinsics.checkNotNullExpressionValue(string1, "mContext.getString(R.string.time)");
        // Fields 11 and 12 are Calendar.HOUR_OF_DAY (0-23) and Calendar.MINUTE. For example, a fix
        // at 21:05 passes 21 and 5, and any zero-padding comes from the time string resource.
        String format1 = String.format(string1, Arrays.copyOf(new Object[] { calendar.get(11), calendar.get(12)}, 2));
        Intrinsics.checkNotNullExpressionValue(format1, "format(format, *args)");
        time.setText(format1);
        timeLayout.addView(time);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(time, 1, 14, 1, 1);

        View divider = new View(context);
        // The divider spans the full card width in pixels, and its height is the divider
        // dimension.
        divider.setLayoutParams(new LinearLayoutCompat.LayoutParams(infoWindowWidth, infoWindowDividerHeight));
        divider.setBackgroundColor(ContextCompat.getColor(context, R.color.infoWindowDividerColor));

        // Children are added in this order, so the card reads top to bottom as speed, divider,
        // time.
        layout.addView(speedLayout);
        layout.addView(divider);
        layout.addView(timeLayout);

        layout.requestLayout();
        return layout;
    }
}
