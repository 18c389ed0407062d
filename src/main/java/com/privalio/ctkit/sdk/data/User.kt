package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson model of the signed-in user. The password is only sent, never read back. Nullable flags stay
 * null when the server leaves them out, and null fields are not written, so a patch only changes
 * what was set.
 */
data class User(
    @Expose(serialize = false) @SerializedName("id") var id: Int = 0,
    @Expose @SerializedName("name") var name: String? = null,
    @Expose @SerializedName("username") var username: String? = null,
    @Expose(deserialize = false) @SerializedName("password") var password: String? = null,
    @Expose @SerializedName("email") var email: String? = null,
    @Expose(serialize = false) @SerializedName("creation_date") var creationDate: Date? = null,
    @Expose(serialize = false) @SerializedName("is_demo_account") var isDemoAccount: Boolean? = null,
    @Expose @SerializedName("agreed_to_privacy_statement") var agreedToPrivacyStatement: Boolean? = null,
    @Expose(serialize = false) @SerializedName("privacy_statement_accepted_on") var privacyStatementAcceptedOn: Date? = null,
    @Expose @SerializedName("address") var address: String? = null,
    @Expose @SerializedName("house_number") var houseNumber: String? = null,
    @Expose @SerializedName("postal_code") var postalCode: String? = null,
    @Expose @SerializedName("city") var city: String? = null,
    @Expose @SerializedName("country") var country: String? = null,
    @Expose @SerializedName("phone_number") var phoneNumber: String? = null
)
