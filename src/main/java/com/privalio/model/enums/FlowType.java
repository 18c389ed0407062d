/*
 * Names three flow kinds, which Gson maps to and from the underscored strings in their
 * annotations.
 */
package com.privalio.model.enums;

import com.google.gson.annotations.SerializedName;

public enum FlowType {
    @SerializedName("imei_flow")
    IMEI,
    @SerializedName("booklet_flow")
    BOOKLET,
    @SerializedName("frame_number_only_flow")
    FRAMENUMBER_ONLY,
}
