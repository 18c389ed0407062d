package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson model of a bike as the API returns it. Every field has a default, so a missing key reads as
 * 0, false or null. Fields marked serialize = false are owned by the server and never sent back.
 */
data class Bike(
    @Expose(serialize = false) @SerializedName("id") var id: Int = 0,
    @Expose @SerializedName("name") var name: String? = null,
    @Expose @SerializedName("imei") var imei: String? = null,
    @Expose @SerializedName("frame_number") var frameNumber: String? = null,
    @Expose @SerializedName("key_number") var keyNumber: String? = null,
    @Expose @SerializedName("activation_code") var activationCode: String? = null,
    @Expose @SerializedName("bluetooth_name") var bluetoothName: String? = null,
    @Expose @SerializedName("bluetooth_password") var bluetoothPassword: String? = null,
    @Expose @SerializedName("article_number") var articleNumber: String? = null,
    @Expose @SerializedName("bike_type_id") var bikeTypeId: Int? = null,
    @Expose @SerializedName("dealer_id") var dealerId: Int? = null,
    @Expose(serialize = false) @SerializedName("user_id") var userId: Int = 0,
    @Expose(serialize = false) @SerializedName("creation_date") var creationDate: Date? = null,
    @Expose(serialize = false) @SerializedName("owning_user") var owningUser: BasicUser? = null,
    @Expose(serialize = false) @SerializedName("is_owner") var isOwner: Boolean = false,
    @Expose(serialize = false) @SerializedName("stolen") var stolen: Boolean = false,
    @Expose(serialize = false) @SerializedName("ride_in_progress") var rideInProgress: Boolean? = null,
    @Expose @SerializedName("image_url") var bikeImageUrl: String? = null,
    @Expose(serialize = false) @SerializedName("invite_code_uri") var inviteCodeUri: String? = null,
    @Expose(serialize = false) @SerializedName("last_location") var lastLocation: Location? = null,
    @Expose(serialize = false) @SerializedName("odo") var odo: Int? = null,
    @Expose(serialize = false) @SerializedName("bike_type") var bikeType: String? = null,
    @Expose(serialize = false) @SerializedName("current_ride_user_id") var currentRideUserId: Int? = null
)
