/*
 * Holds a settings configuration: two ordered arrays of item keys for the bike and other sections,
 * plus boolean toggles, each with a declared default. The JvmName annotations give the flag
 * getters is-prefixed names on the JVM. Equality and hashing are overridden to compare the arrays
 * by content.
 */
package com.privalio.features

import com.google.gson.annotations.SerializedName

/**
 * Settings feature configuration, deserialized by Gson.
 */
data class SettingsFeature(
    @SerializedName("order_bike") val orderBike: Array<String> = arrayOf(
        "bike_recovery",
        "share_options",
        "remove_bike",
        "notification_settings",
        "crash_detection",
        "troubleshooting",
        "subscriptions"
    ),
    @SerializedName("order_other") val orderOther: Array<String> = arrayOf(
        "privacy_policy",
        "find_dealer",
        "new_bike",
        "switch_bike",
        "faq",
        "debug",
        "manual",
        "roadside_assistance",
        "delete_account",
        "logout"
    ),
    @SerializedName("faq") @get:JvmName("isFaq") val faq: Boolean = true,
    @SerializedName("recovery") @get:JvmName("isRecovery") val recovery: Boolean = true,
    @SerializedName("roadside_assistance") @get:JvmName("isRoadsideAssistance") val roadsideAssistance: Boolean = true,
    @SerializedName("crash_detection") @get:JvmName("isCrashDetection") val crashDetection: Boolean = true,
    @SerializedName("requires_insurance_for_recovery") @get:JvmName("isRequiresInsuranceForRecovery") val requiresInsuranceForRecovery: Boolean = false,
    @SerializedName("troubleshooting") @get:JvmName("isTroubleshooting") val troubleshooting: Boolean = true,
    @SerializedName("health_sync_enabled") @get:JvmName("isHealthSyncEnabled") val healthSyncEnabled: Boolean = true,
    @SerializedName("subscriptions") @get:JvmName("isSubscriptions") val subscriptions: Boolean = false
) {
    // Only the two order arrays take part in equality, compared by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // For null input, other?.javaClass is null, so the method returns false here.
        if (javaClass != other?.javaClass) return false

        // The cast cannot fail after the class check, and it smart-casts other for the comparisons
        // below.
        other as SettingsFeature

        // contentEquals compares elements in order, so the same keys in a different order make the
        // objects unequal; plain == on arrays would compare references only.
        if (!orderBike.contentEquals(other.orderBike)) return false
        if (!orderOther.contentEquals(other.orderOther)) return false

        return true
    }

    override fun hashCode(): Int {
        // Seeds the hash with the bike array's content hash, then folds in the other array with
        // the multiplier 31, so equal objects always get equal hashes. Flags are ignored, so
        // instances that differ only in a flag hash alike.
        var result = orderBike.contentHashCode()
        result = 31 * result + orderOther.contentHashCode()
        return result
    }
}
