/*
 * Kotlin data class holding the bike list and the selection. equals, hashCode, toString and copy
 * come from the data class and cover the six constructor values, while the members below only read
 * them.
 */
package com.privalio.state

import com.privalio.ctkit.sdk.data.Bike

/**
 * Immutable snapshot of the user's bikes: the list, the selected bike, the load flags, whether a
 * changed bike is waiting for its reload, and the last error.
 */
data class BikeState(
    val bikes: ArrayList<Bike>,
    val selectedBike: Bike?,
    val isLoading: Boolean,
    val isLoaded: Boolean,
    val isChanged: Boolean,
    val error: Throwable?
) {

    /**
     * The selected bike, or the first bike while none is selected.
     */
    val bike: Bike?
        get() = selectedBike ?: bikes.firstOrNull()

    /**
     * Same as bike, under the name some callers use.
     */
    val currentBike: Bike?
        get() = bike

    /**
     * The bikes, under the name some callers use.
     */
    val items: ArrayList<Bike>
        get() = bikes

    /**
     * Same as bike, under the name some callers use.
     */
    fun g(): Bike? = bike

    /**
     * Unlike bike, this ignores selectedBike, and it returns null for an empty list.
     */
    fun getFirstBike(): Bike? = bikes.firstOrNull()

    fun isBikeLoaded(): Boolean = isLoaded

    /**
     * True whenever an error is stored, whatever the load flags say.
     */
    fun isError(): Boolean = error != null

    fun isUpdated(): Boolean = isChanged
}
