/*
 * Holds fixed string keys for alert and event types as private constants and hands each out
 * through a getter on one shared instance. The private constructor makes INSTANCE the only object,
 * so keys are read as AlertTypes.INSTANCE.getX(). The values are exact lowercase literals that mix
 * joined words, hyphens and underscores. Changing any spelling changes what string comparisons
 * against it will match.
 */
package com.privalio.content;

public final class AlertTypes {

    private AlertTypes() {}

    /**
     * Created once when the class loads. The getters are instance methods, so this field is the
     * access path for every key.
     */
    public static final AlertTypes INSTANCE = new AlertTypes();

    private static final String POWER_CUT = "powercut";

    private static final String LOW_BATTERY = "lowbattery";

    private static final String VIBRATION = "vibration";

    private static final String DISPLACEMENT = "displacement";

    private static final String DROP = "drop";

    private static final String HIGH_SPEED = "highspeed";

    private static final String NO_CONNECTION = "noconnection";

    private static final String SERVICE = "service";

    private static final String IS_CHARGING = "ischarging";

    private static final String NOT_CHARGING = "notcharging";

    /**
     * The geofence keys are hyphenated, so they match only the hyphenated spelling and not a
     * joined form like the keys above.
     */
    private static final String GEOFENCE_IN = "geofence-in";

    private static final String GEOFENCE_OUT = "geofence-out";

    private static final String FREEFALL = "freefall";

    private static final String BATTERY_WARNING = "batterywarning";

    private static final String BATTERY_DEGRADED = "batterydegraded";

    private static final String INVITE_REQUESTED = "inviterequested";

    private static final String INVITE_ACCEPTED = "inviteaccepted";

    /**
     * Hyphen-separated, like the geofence keys.
     */
    private static final String ADDED_AS_EMERGENCY_CONTACT = "added-as-emergency-contact";

    /**
     * The upsell and offer keys use underscores instead, so the separator style differs between
     * groups and must be copied exactly.
     */
    private static final String CRESCENT_SOLID_UPSELL_REMINDER = "crescent_solid_upsell_reminder";

    private static final String QWIC_UPSELL_REMINDER = "qwic_upsell_reminder";

    private static final String CRESCENT_INSURANCE_OFFER = "crescent_insurance_offer";

    private static final String DUTCHID_UPSELL_REMINDER = "dutchid_upsell_reminder";

    /**
     * MOVING and MOTION are distinct keys with separate getters; neither is an alias of the other.
     */
    private static final String MOVING = "moving";

    private static final String MOTION = "motion";

    /**
     * Each getter is final and simply returns its constant. The returned strings are interned
     * literals, but strings from elsewhere need not be the same object, so compare them with
     * equals.
     */
    public final String getPowerCut() {
        return POWER_CUT;
    }

    public final String getLowBattery() {
        return LOW_BATTERY;
    }

    public final String getDisplacement() {
        return DISPLACEMENT;
    }

    public final String getDrop() {
        return DROP;
    }

    public final String getHighSpeed() {
        return HIGH_SPEED;
    }

    public final String getNoConnection() {
        return NO_CONNECTION;
    }

    public final String getService() {
        return SERVICE;
    }

    public final String getIsCharging() {
        return IS_CHARGING;
    }

    public final String getNotCharging() {
        return NOT_CHARGING;
    }

    public final String getGeofenceIn() {
        return GEOFENCE_IN;
    }

    public final String getGeofenceOut() {
        return GEOFENCE_OUT;
    }

    public final String getFreefall() {
        return FREEFALL;
    }

    public final String getBatteryWarning() {
        return BATTERY_WARNING;
    }

    public final String getBatteryDegraded() {
        return BATTERY_DEGRADED;
    }

    public final String getInviteRequested() {
        return INVITE_REQUESTED;
    }

    public final String getInviteAccepted() {
        return INVITE_ACCEPTED;
    }

    public final String getAddedAsEmergencyContact() {
        return ADDED_AS_EMERGENCY_CONTACT;
    }

    public final String getCrescentSolidUpsellReminder() {
        return CRESCENT_SOLID_UPSELL_REMINDER;
    }

    public final String getQwicUpsellReminder() {
        return QWIC_UPSELL_REMINDER;
    }

    public final String getCrescentInsuranceOffer() {
        return CRESCENT_INSURANCE_OFFER;
    }

    public final String getDutchIdUpsellReminder() {
        return DUTCHID_UPSELL_REMINDER;
    }

    public final String getMoving() {
        return MOVING;
    }

    public final String getMotion() {
        return MOTION;
    }
}
