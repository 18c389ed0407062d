/*
 * Holds a coordinate array and a type string that defaults to Point, and overrides equals and
 * hashCode so that instances compare by array contents.
 */
package com.privalio.ctkit.sdk.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrackerGeo(
    @Expose
    @SerializedName("coordinates") var coordinates: Array<Float>? = null,

    @Expose
    @SerializedName("type") var type: String? = "Point"
) {
    // Compare coordinates by content rather than by array reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rejects null and any other class.
        if (javaClass != other?.javaClass) return false

        other as TrackerGeo

        // Two null arrays count as equal, but one null array and one non-null array do not.
        if (coordinates != null) {
            if (other.coordinates == null) return false
            if (!coordinates.contentEquals(other.coordinates!!)) return false
        } else if (other.coordinates != null) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // contentHashCode keeps hashes in step with the content-based equals, and a null array
        // contributes 0.
        var result = coordinates?.contentHashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }
}
