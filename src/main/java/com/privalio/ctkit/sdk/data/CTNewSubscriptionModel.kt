/*
 * Gson-mapped reply holding a subscription status, null when the key is absent.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CTNewSubscriptionModel(

    @SerializedName("status")
    @Expose
    val subscriptionStatus: SubscriptionStatus? = null

)
