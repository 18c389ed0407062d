/*
 * Holds the theft report being built as one process-wide object: photos, station name, report
 * reference and a TheftCase that fillBikeDetails fills in, with the bike taken from the app store
 * once, on first access.
 */
package com.privalio.theft.report;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.TheftCase;
import com.privalio.helpers.SubscriptionHelper;
import com.privalio.core.AppReducer;

import java.io.File;
import java.util.ArrayList;

object TheftReportState {
    /**
     * The live list, so callers adding photos change this state directly.
     */
    var photos: ArrayList<File> = ArrayList()
    var stationName: String? = null
    var reportReference: String? = null
    var theftCase: TheftCase = TheftCase()
    /**
     * Read only when this object is first touched, so a bike added or changed later in the store
     * is not seen here; when it is null, bikeId and bikeType keep their earlier values.
     */
    private val bike: Bike? =
        AppReducer.getStore().state.bikeState.getFirstBike()

    fun hasPhotos() = photos.size > 0

    fun fillBikeDetails(
        frameColor: String?,
        rimColor: String?,
        sticker: String?,
        serial: String?
    ) {
        theftCase.apply {
            this.bikeFrameType = frameColor
            this.bikeColor = rimColor
            this.additionalDetails = serial
            this.bikeInsured = SubscriptionHelper.instance.hasInsurance()
            bike?.let {
                this.bikeId = it.id
                this.bikeType = it.bikeType
            }
            this.bikeSecondaryColor = sticker
        }
    }

}
