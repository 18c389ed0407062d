/*
 * Describes a purchasable product as parsed by Gson: pricing, currency, duration settings, its
 * ProductType and InsuranceType, and provider and child product ids.
 */
package com.privalio.ctkit.sdk.data

import com.privalio.model.enums.ProductType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Numbers default to 0 and text and enums to null, so absent keys keep those values; insuranceType
 * is filled from the insurance_id key.
 */
data class Product(
    @Expose @SerializedName("id") var id: Int = 0,
    @Expose @SerializedName("title") var title: String? = null,
    @Expose @SerializedName("subtitle") var subtitle: String? = null,
    @Expose @SerializedName("description") var description: String? = null,
    @Expose @SerializedName("logo_url") var logoUrl: String? = null,
    @Expose @SerializedName("price") var price: Double = 0.0,
    @Expose @SerializedName("activation_fee") var activationFee: Double = 0.0,
    @Expose @SerializedName("currency") var currency: String? = null,
    @Expose @SerializedName("min_duration") var minDuration: Int = 0,
    @Expose @SerializedName("interval") var interval: Int = 0,
    @Expose @SerializedName("type") var type: ProductType? = null,
    @Expose @SerializedName("insurance_id") var insuranceType: InsuranceType? = null,
    @Expose @SerializedName("provider_id") var providerId: Int = 0,
    @Expose @SerializedName("child_product") val childProduct: Int = 0
)
