/*
 * Immutable registration options read by Gson: two scan flags, three image URL strings, and a flag
 * for using the bike-type IMEI image, all with value equality. The no-argument constructor passes
 * mask 63. Both scan flags come out true, the three URLs null, and useBikeTypeImeiImage false.
 * Because Gson builds instances through that constructor, a key missing from the JSON keeps these
 * defaults.
 */
package com.privalio.features;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BikeRegistrationFeature {

    @SerializedName("has_imei_scan") private final boolean hasImeiScan;
    @SerializedName("has_frame_scan") private final boolean hasFrameScan;
    /**
     * This and the next two URL strings stay null when their key is absent or defaulted.
     */
    @SerializedName("activation_code_example_image_url") private final String activationCodeExampleImageUrl;
    @SerializedName("imei_location_image_url") private final String imeiLocationImageUrl;
    @SerializedName("activation_code_location_image_url") private final String activationCodeLocationImageUrl;
    @SerializedName("use_biketype_imei_image") private final boolean useBikeTypeImeiImage;

    public BikeRegistrationFeature() {
        this(false, false, null, null, null, false, 63, null);
    }

    public BikeRegistrationFeature(final boolean hasImeiScan, final boolean hasFrameScan, final String activationCodeExampleImageUrl, final String imeiLocationImageUrl, final String activationCodeLocationImageUrl, final boolean useBikeTypeImeiImage) {
        this.hasImeiScan = hasImeiScan;
        this.hasFrameScan = hasFrameScan;
        this.activationCodeExampleImageUrl = activationCodeExampleImageUrl;
        this.imeiLocationImageUrl = imeiLocationImageUrl;
        this.activationCodeLocationImageUrl = activationCodeLocationImageUrl;
        this.useBikeTypeImeiImage = useBikeTypeImeiImage;
    }



    // Each set bit of overloadMarker replaces the matching argument with its default value
    public BikeRegistrationFeature(final boolean hasImeiScan, final boolean hasFrameScan, final String activationCodeExampleImageUrl, final String imeiLocationImageUrl, final String activationCodeLocationImageUrl, final boolean useBikeTypeImeiImage, final int overloadMarker, final DefaultConstructorMarker constructorMarker) {
        // Example: mask 12 keeps both scan flags, the activation code location URL and the last
        // flag, and sets the example URL and the IMEI location URL to null.
        this((overloadMarker & 1) != 0 ? true : hasImeiScan, (overloadMarker & 2) == 0 ? hasFrameScan : true, (overloadMarker & 4) != 0 ? (String)null : activationCodeExampleImageUrl, (overloadMarker & 8) != 0 ? (String)null : imeiLocationImageUrl, (overloadMarker & 16) != 0 ? (String)null : activationCodeLocationImageUrl, (overloadMarker & 32) != 0 ? false : useBikeTypeImeiImage);
    }

    public final String getActivationCodeExampleImageUrl() {
        return this.activationCodeExampleImageUrl;
    }

    public final String getActivationCodeLocationImageUrl() {
        return this.activationCodeLocationImageUrl;
    }

    public final boolean hasFrameScan() {
        return this.hasFrameScan;
    }

    public final boolean hasImeiScan() {
        return this.hasImeiScan;
    }

    public final String getImeiLocationImageUrl() {
        return this.imeiLocationImageUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BikeRegistrationFeature)) {
            return false;
        } else {
            BikeRegistrationFeature otherFeature = (BikeRegistrationFeature)other;
            if (this.hasImeiScan != otherFeature.hasImeiScan) {
                return false;
            } else if (this.hasFrameScan != otherFeature.hasFrameScan) {
                return false;
            } else if (!Intrinsics.areEqual(this.activationCodeExampleImageUrl, otherFeature.activationCodeExampleImageUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.imeiLocationImageUrl, otherFeature.imeiLocationImageUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.activationCodeLocationImageUrl, otherFeature.activationCodeLocationImageUrl)) {
                return false;
            } else {
                return this.useBikeTypeImeiImage == otherFeature.useBikeTypeImeiImage;
            }
        }
    }

    public final boolean isUseBikeTypeImeiImage() {
        return this.useBikeTypeImeiImage;
    }

    @Override
    public int hashCode() {
        int result = this.hasImeiScan ? 1 : 0;
        result = (result * 31 + (this.hasFrameScan ? 1 : 0));
        result = (result * 31 + (this.activationCodeExampleImageUrl == null ? 0 : this.activationCodeExampleImageUrl.hashCode()));
        result = (result * 31 + (this.imeiLocationImageUrl == null ? 0 : this.imeiLocationImageUrl.hashCode()));
        result = (result * 31 + (this.activationCodeLocationImageUrl == null ? 0 : this.activationCodeLocationImageUrl.hashCode()));
        return result * 31 + (this.useBikeTypeImeiImage ? 1 : 0);
    }

    @Override
    public String toString() {
        return "BikeRegistrationFeature(hasImeiScan=" + this.hasImeiScan + ", hasFrameScan=" + this.hasFrameScan + ", activationCodeExampleImageUrl=" + this.activationCodeExampleImageUrl + ", imeiLocationImageUrl=" + this.imeiLocationImageUrl + ", activationCodeLocationImageUrl=" + this.activationCodeLocationImageUrl + ", useBikeTypeImeiImage=" + this.useBikeTypeImeiImage + ")";
    }
}
