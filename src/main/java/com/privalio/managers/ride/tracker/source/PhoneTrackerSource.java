/*
 * Holds the newest phone location, converted into a TrackerLocation, and the mobile cell read at
 * the same moment, in one shared singleton. updateLocation replaces both values together, and the
 * two getters and clear lock the same object, so each read returns a value written whole by one
 * update. Both values are null until the first update and again after clear. The cell is looked up
 * through the TelephonyManager of the context passed to each update.
 */
package com.privalio.managers.ride.tracker.source;

import android.content.Context;
import android.location.Location;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import com.privalio.ctkit.sdk.data.TrackerGeo;
import com.privalio.ctkit.sdk.data.TrackerGsm;
import com.privalio.ctkit.sdk.data.TrackerLocation;

/**
 * The phone in the role of the bike's tracker during a phone-tracked ride: the last location it
 * reported, in the tracker's units, and the mobile cell it was in at that moment.
 */
public final class PhoneTrackerSource {

    public static final PhoneTrackerSource instance = new PhoneTrackerSource();

    private TrackerLocation location;

    private TrackerGsm gsm;

    private PhoneTrackerSource() {
    }

    /**
     * Speed is stored in km/h and the accuracy in metres, both rounded; the coordinates as
     * [longitude, latitude].
     */
    public final synchronized void updateLocation(Context context, Location fix) {
        TrackerGeo geo = new TrackerGeo();
        // Longitude comes first. The doubles are narrowed to float, which keeps only about seven
        // significant digits.
        geo.setCoordinates(new Float[]{(float) fix.getLongitude(), (float) fix.getLatitude()});
        TrackerLocation trackerLocation = new TrackerLocation();
        trackerLocation.setTrackerGeo(geo);
        // Math.round on a double gives a long, which is why it is cast to int here.
        trackerLocation.setAltitude((int) Math.round(fix.getAltitude()));
        trackerLocation.setAngle(Math.round(fix.getBearing()));
        // The accuracy radius, in metres, is stored in the hdop field.
        trackerLocation.setHdop(Math.round(fix.getAccuracy()));
        // getSpeed is in metres per second, and multiplying by 3.6 gives km/h. For example, 5.0
        // m/s becomes 18.0, which rounds to 18.
        trackerLocation.setSpeed(Math.round(fix.getSpeed() * 3.6f));
        this.location = trackerLocation;
        // The cell is read at the time of each update. A null context leaves the cell null while
        // the location is still stored.
        this.gsm = readCell(context);
    }

    /**
     * The mobile country and network code of the operator, and the cell when the system gives it
     * out. Null without telephony.
     */
    private static TrackerGsm readCell(Context context) {
        // A null context, or a system that offers no telephony service, gives a null cell instead
        // of an exception.
        TelephonyManager telephony = context != null ? (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE) : null;
        if (telephony == null) {
            return null;
        }
        TrackerGsm cell = new TrackerGsm();
        String operator = telephony.getNetworkOperator();
        // The operator string is split after its third character, so "12345" gives MCC 123 and MNC
        // 45. A string of three characters or fewer leaves both codes unset.
        if (operator != null && operator.length() > 3) {
            try {
                cell.setMcc(Integer.parseInt(operator.substring(0, 3)));
                cell.setMnc(Integer.parseInt(operator.substring(3)));
            } catch (NumberFormatException ignored) {
                // an operator code that is not numeric leaves both codes out
            }
        }
        try {
            // Only a GSM cell location supplies cid and lac. Any other cell type, or a null
            // result, fails the instanceof check and leaves them unset.
            if (telephony.getCellLocation() instanceof GsmCellLocation) {
                GsmCellLocation gsmCell = (GsmCellLocation) telephony.getCellLocation();
                cell.setCid(gsmCell.getCid());
                cell.setLac(gsmCell.getLac());
            }
        } catch (SecurityException ignored) {
            // without the location permission the cell stays unknown
        }
        // An object is returned whenever telephony exists, even when every field stayed unset.
        return cell;
    }

    /**
     * The tracker location of the last update, or null before the first one.
     */
    public final synchronized TrackerLocation getTrackerId() {
        return location;
    }

    /**
     * The mobile cell of the last update, or null before the first one.
     */
    public final synchronized TrackerGsm getFirmwareVersion() {
        return gsm;
    }

    /**
     * Drops both values, so the getters return null as they did before the first update.
     */
    public final synchronized void clear() {
        location = null;
        gsm = null;
    }
}
