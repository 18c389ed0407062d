/*
 * Builds a display item from one bike health entry. The title is the string resource
 * ts_api_item_<key>, or the raw key when that resource does not exist. The value is reworded for
 * bool and datetime types and for two status codes.
 */
package com.privalio.troubleshooting;

import android.content.Context;

import com.privalio.component.troubleshooting.service.model.TroubleshootingItemModel;
import com.privalio.ctkit.sdk.data.CTBikeHealthModel;
import com.stella.stella.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class TroubleshootingItemMapper {

    public static final TroubleshootingItemModel toTroubleshootingItem(Context context, CTBikeHealthModel bikehealth) {
        // getIdentifier returns 0 when no such string exists, and the title choice below relies on
        // that.
        int apiString = context.getResources().getIdentifier("ts_api_item_" + bikehealth.getKey(), "string", context.getPackageName());
        String str = bikehealth.getValue();
        if (Intrinsics.areEqual(bikehealth.getValueType(), "bool")) {
            // Only the exact text true counts as ok; any other value, including True or null,
            // shows the not-ok string.
            boolean isOk = Intrinsics.areEqual(bikehealth.getValue(), "true");
            str = context.getString(isOk ? R.string.ts_api_ok : R.string.ts_api_not_ok);
        }
        if (Intrinsics.areEqual(bikehealth.getValueType(), "datetime")) {
            Locale locale = Locale.getDefault();
            // The pattern's Z expects a numeric zone offset such as +0000; text in any other shape
            // throws ParseException and stays raw.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", locale);
            try {
                Date parse = simpleDateFormat.parse(bikehealth.getValue());
                if (parse != null) {
                    Locale displayLocale = Locale.getDefault();
                    String format = new SimpleDateFormat("dd-MM-yyyy HH:mm", displayLocale).format(parse);
                    str = format;
                }
            } catch (ParseException e) {
                // a value that is no valid date is shown as it is
            }
        }
        if (Intrinsics.areEqual(str, "bike_battery_disconnected")) {
            str = context.getString(R.string.bike_battery_disconnected);
        }
        if (Intrinsics.areEqual(str, "gps_battery_depleted")) {
            str = context.getString(R.string.gps_battery_depleted);
        }
        String title = apiString != 0 ? context.getString(apiString) : bikehealth.getKey();

        return new TroubleshootingItemModel(title, null, str);
    }

}
