/*
 * Carries one product type entry as Gson reads or writes it, with each property bound to a
 * snake_case JSON key through SerializedName and marked with Expose. Only productType is declared
 * non-null; every other property, including the nested Insurance, accepts null.
 */
package com.privalio.ctkit.sdk.data

import com.privalio.model.enums.ProductType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

data class CTProductTypeModel(

        @SerializedName("start_date")
        @Expose
        var startDate: Date?,

        @SerializedName("end_date")
        @Expose
        var endDate: Date?,

        @SerializedName("cancelled")
        @Expose
        var cancelled: Boolean?,

        @SerializedName("product_type_id")
        @Expose
        var productType: ProductType,

        @SerializedName("insurance")
        @Expose
        var insurance: Insurance?,

        @SerializedName("logo_url")
        @Expose
        var logoUrl: String?,

        @SerializedName("active")
        @Expose
        var active: Boolean?
)
