/*
 * Models a bike theft case exchanged with a server through Gson: bike description, owner contact
 * details, case numbers, status, recovery partner and a status history. Fields marked
 * Expose(serialize = false) are filled when JSON is read but left out when the object is written,
 * so server-managed values such as id, status, partner, flags and report date are never sent back.
 * The bike and owner fields travel both ways. Instances come from the full 29-argument
 * constructor, from the bitmask constructor that substitutes defaults, or from the no-argument
 * constructor, which defaults everything. Every field stays mutable through its setter.
 */
package com.privalio.ctkit.sdk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TheftCase {
    @Expose
    @SerializedName("bike_additional_details")
    private String additionalDetails;

    /**
     * Server-provided flag; a value changed locally with setAlwaysReplace is dropped when the case
     * is serialized.
     */
    @Expose(
            serialize = false
    )
    @SerializedName("always_replace")
    private boolean alwaysReplace;

    @Expose
    @SerializedName("bike_color")
    private String bikeColor;

    @Expose
    @SerializedName("bike_frame_type")
    private String bikeFrameType;

    /**
     * Boxed so that a missing bike id stays null rather than 0, unlike the int id fields; null is
     * also what the bitmask constructor substitutes.
     */
    @Expose
    @SerializedName("bike_id")
    private Integer bikeId;

    /**
     * Three states: true, false, or null when the value is unknown or absent from the JSON.
     */
    @Expose
    @SerializedName("bike_is_insured")
    private Boolean bikeInsured;

    @Expose
    @SerializedName("bike_secondary_color")
    private String bikeSecondaryColor;

    @Expose
    @SerializedName("bike_type")
    private String bikeType;

    @Expose(
            serialize = false
    )
    @SerializedName("cancellable")
    private boolean cancellable;

    @Expose
    @SerializedName("case_number")
    private String caseNumber;

    /**
     * A second case number under the partner's JSON key, separate from caseNumber; it is received
     * only and never serialized.
     */
    @Expose(
            serialize = false
    )
    @SerializedName("partner_case_number")
    private String caseNumberExternal;

    /**
     * Raw status text; TheftCaseKt.getCaseStatus converts it to a ClaimStatus value.
     */
    @Expose(
            serialize = false
    )
    @SerializedName("case_status")
    private String caseStatus;

    /**
     * Null, not empty, when the JSON carries no log. The getter and setter share this same list
     * object, so a caller that modifies it changes the case.
     */
    @Expose(
            serialize = false
    )
    @SerializedName("case_status_log")
    private ArrayList<CaseStatus> caseStatusLog;

    @Expose(
            serialize = false
    )
    @SerializedName("contacts_user")
    private boolean contactsUser;

    @Expose(
            serialize = false
    )
    @SerializedName("finalized")
    private boolean isCaseFinalized;

    /**
     * Server-assigned and never written out, so an outgoing case carries no id in its JSON; it is
     * 0 after the no-argument constructor.
     */
    @Expose(
            serialize = false
    )
    @SerializedName("id")
    private int id;

    /**
     * Sent and received as bike_images. Like caseStatusLog it may be null, and it is shared rather
     * than copied by the getter and setter.
     */
    @Expose
    @SerializedName("bike_images")
    private ArrayList<String> images;

    @Expose(
            serialize = false
    )
    @SerializedName("linkable")
    private boolean linkable;

    @Expose
    @SerializedName("owner_address")
    private String ownerAddress;

    @Expose
    @SerializedName("owner_city")
    private String ownerCity;

    @Expose
    @SerializedName("owner_country")
    private String ownerCountry;

    @Expose
    @SerializedName("owner_email")
    private String ownerEmail;

    @Expose
    @SerializedName("owner_name")
    private String ownerName;

    @Expose
    @SerializedName("owner_phone_number")
    private String ownerPhone;

    @Expose
    @SerializedName("owner_postal_code")
    private String ownerPostalCode;

    /**
     * partner and partnerId are stored independently; nothing here keeps partnerId in step with
     * the partner object.
     */
    @Expose(
            serialize = false
    )
    @SerializedName("partner")
    private RecoveryPartner partner;

    @Expose(
            serialize = false
    )
    @SerializedName("partner_id")
    private int partnerId;

    @Expose
    @SerializedName("police_case_number")
    private String policeCaseNumber;

    /**
     * Received only; it stays null after the no-argument constructor until JSON or setReportDate
     * fills it.
     */
    @Expose(
            serialize = false
    )
    @SerializedName("report_date")
    private Date reportDate;
    /**
     * String values for bikeFrameType; that field is a plain String, and no constructor or setter
     * checks it against these two.
     */
    public static final String FRAME_TYPE_FEMALE = "female";
    public static final String FRAME_TYPE_MALE = "male";
    /**
     * The companion has no members of its own and exists only as this static instance.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Assigns every argument to its field as given, with no null checks and no copies, so lists
     * passed in remain shared with the caller.
     */
    public TheftCase(int id, String caseNumber, String caseNumberExternal, int partnerId, RecoveryPartner partner, String bikeFrameType, String bikeType, String bikeColor, String bikeSecondaryColor, String additionalDetails, ArrayList<String> images, String ownerName, String ownerEmail, String ownerPhone, String ownerAddress, String ownerPostalCode, String ownerCity, String ownerCountry, Date reportDate, String caseStatus, Boolean bikeInsured, Integer bikeId, String policeCaseNumber, boolean isCaseFinalized, boolean linkable, boolean cancellable, ArrayList<CaseStatus> caseStatusLog, boolean contactsUser, boolean alwaysReplace) {
        this.id = id;
        this.caseNumber = caseNumber;
        this.caseNumberExternal = caseNumberExternal;
        this.partnerId = partnerId;
        this.partner = partner;
        this.bikeFrameType = bikeFrameType;
        this.bikeType = bikeType;
        this.bikeColor = bikeColor;
        this.bikeSecondaryColor = bikeSecondaryColor;
        this.additionalDetails = additionalDetails;
        this.images = images;
        this.ownerName = ownerName;
        this.ownerEmail = ownerEmail;
        this.ownerPhone = ownerPhone;
        this.ownerAddress = ownerAddress;
        this.ownerPostalCode = ownerPostalCode;
        this.ownerCity = ownerCity;
        this.ownerCountry = ownerCountry;
        this.reportDate = reportDate;
        this.caseStatus = caseStatus;
        this.bikeInsured = bikeInsured;
        this.bikeId = bikeId;
        this.policeCaseNumber = policeCaseNumber;
        this.isCaseFinalized = isCaseFinalized;
        this.linkable = linkable;
        this.cancellable = cancellable;
        this.caseStatusLog = caseStatusLog;
        this.contactsUser = contactsUser;
        this.alwaysReplace = alwaysReplace;
    }

    // Each bit set in defaults replaces the matching argument with its default value.
    public TheftCase(int id, String caseNumber, String caseNumberExternal, int partnerId, RecoveryPartner partner, String bikeFrameType, String bikeType, String bikeColor, String bikeSecondaryColor, String additionalDetails, ArrayList<String> images, String ownerName, String ownerEmail, String ownerPhone, String ownerAddress, String ownerPostalCode, String ownerCity, String ownerCountry, Date reportDate, String caseStatus, Boolean bikeInsured, Integer bikeId, String policeCaseNumber, boolean isCaseFinalized, boolean linkable, boolean cancellable, ArrayList<CaseStatus> caseStatusLog, boolean contactsUser, boolean alwaysReplace, int defaults, DefaultConstructorMarker marker) {
        // Bit k (value 2^k) stands for the k-th argument, counting from id at bit 0. Primitives
        // default to 0 or false and references to null. For example, defaults = 18 (2 + 16) nulls
        // caseNumber and partner and keeps the rest unchanged. The marker argument is never read;
        // it only tells this signature apart.
        this((defaults & 1) != 0 ? 0 : id,
                (defaults & 2) != 0 ? null : caseNumber,
                (defaults & 4) != 0 ? null : caseNumberExternal,
                (defaults & 8) != 0 ? 0 : partnerId,
                (defaults & 16) != 0 ? null : partner,
                (defaults & 32) != 0 ? null : bikeFrameType,
                (defaults & 64) != 0 ? null : bikeType,
                (defaults & 128) != 0 ? null : bikeColor,
                (defaults & 256) != 0 ? null : bikeSecondaryColor,
                (defaults & 512) != 0 ? null : additionalDetails,
                (defaults & 1024) != 0 ? null : images,
                (defaults & 2048) != 0 ? null : ownerName,
                (defaults & 4096) != 0 ? null : ownerEmail,
                (defaults & 8192) != 0 ? null : ownerPhone,
                (defaults & 16384) != 0 ? null : ownerAddress,
                (defaults & 32768) != 0 ? null : ownerPostalCode,
                (defaults & 65536) != 0 ? null : ownerCity,
                (defaults & 131072) != 0 ? null : ownerCountry,
                (defaults & 262144) != 0 ? null : reportDate,
                (defaults & 524288) != 0 ? null : caseStatus,
                (defaults & 1048576) != 0 ? null : bikeInsured,
                (defaults & 2097152) != 0 ? null : bikeId,
                (defaults & 4194304) != 0 ? null : policeCaseNumber,
                (defaults & 8388608) != 0 ? false : isCaseFinalized,
                (defaults & 16777216) != 0 ? false : linkable,
                (defaults & 33554432) != 0 ? false : cancellable,
                (defaults & 67108864) != 0 ? null : caseStatusLog,
                (defaults & 134217728) != 0 ? false : contactsUser,
                (defaults & 268435456) != 0 ? false : alwaysReplace);
    }

    public TheftCase() {
        // 536870911 is 2^29 - 1, which sets all 29 bits from 1 through 268435456. Every argument
        // is therefore replaced by its default, and the placeholder values written here are
        // ignored. The result has id 0, every boolean false and every other field null; Gson can
        // use this constructor when reading JSON.
        this(0, null, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, false, null, false, false, 536870911, null);
    }

    public final String getAdditionalDetails() {
        return this.additionalDetails;
    }

    public final boolean getAlwaysReplace() {
        return this.alwaysReplace;
    }

    public final String getBikeColor() {
        return this.bikeColor;
    }

    public final String getBikeFrameType() {
        return this.bikeFrameType;
    }

    public final Integer getBikeId() {
        return this.bikeId;
    }

    public final Boolean getBikeInsured() {
        return this.bikeInsured;
    }

    public final String getBikeSecondaryColor() {
        return this.bikeSecondaryColor;
    }

    public final String getBikeType() {
        return this.bikeType;
    }

    public final boolean getCancellable() {
        return this.cancellable;
    }

    public final String getCaseNumber() {
        return this.caseNumber;
    }

    public final String getCaseNumberExternal() {
        return this.caseNumberExternal;
    }

    public final String getCaseStatus() {
        return this.caseStatus;
    }

    public final ArrayList<CaseStatus> getCaseStatusLog() {
        return this.caseStatusLog;
    }

    public final boolean getContactsUser() {
        return this.contactsUser;
    }

    public final int getId() {
        return this.id;
    }

    public final ArrayList<String> getImages() {
        return this.images;
    }

    public final boolean getLinkable() {
        return this.linkable;
    }

    public final String getOwnerAddress() {
        return this.ownerAddress;
    }

    public final String getOwnerCity() {
        return this.ownerCity;
    }

    public final String getOwnerCountry() {
        return this.ownerCountry;
    }

    public final String getOwnerEmail() {
        return this.ownerEmail;
    }

    public final String getOwnerName() {
        return this.ownerName;
    }

    public final String getOwnerPhone() {
        return this.ownerPhone;
    }

    public final String getOwnerPostalCode() {
        return this.ownerPostalCode;
    }

    public final RecoveryPartner getPartner() {
        return this.partner;
    }

    public final int getPartnerId() {
        return this.partnerId;
    }

    public final String getPoliceCaseNumber() {
        return this.policeCaseNumber;
    }

    public final Date getReportDate() {
        return this.reportDate;
    }

    public final boolean isCaseFinalized() {
        return this.isCaseFinalized;
    }

    public final void setAdditionalDetails(String additionalDetails) {
        this.additionalDetails = additionalDetails;
    }

    public final void setAlwaysReplace(boolean alwaysReplace) {
        this.alwaysReplace = alwaysReplace;
    }

    public final void setBikeColor(String bikeColor) {
        this.bikeColor = bikeColor;
    }

    public final void setBikeFrameType(String bikeFrameType) {
        this.bikeFrameType = bikeFrameType;
    }

    public final void setBikeId(Integer bikeId) {
        this.bikeId = bikeId;
    }

    public final void setBikeInsured(Boolean bikeInsured) {
        this.bikeInsured = bikeInsured;
    }

    public final void setBikeSecondaryColor(String bikeSecondaryColor) {
        this.bikeSecondaryColor = bikeSecondaryColor;
    }

    public final void setBikeType(String bikeType) {
        this.bikeType = bikeType;
    }

    public final void setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
    }

    /**
     * Pairs with isCaseFinalized; the flag is received from JSON only and is not serialized.
     */
    public final void setCaseFinalized(boolean isCaseFinalized) {
        this.isCaseFinalized = isCaseFinalized;
    }

    public final void setCaseNumber(String caseNumber) {
        this.caseNumber = caseNumber;
    }

    public final void setCaseNumberExternal(String caseNumberExternal) {
        this.caseNumberExternal = caseNumberExternal;
    }

    public final void setCaseStatus(String caseStatus) {
        this.caseStatus = caseStatus;
    }

    public final void setCaseStatusLog(ArrayList<CaseStatus> caseStatusLog) {
        this.caseStatusLog = caseStatusLog;
    }

    public final void setContactsUser(boolean contactsUser) {
        this.contactsUser = contactsUser;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public final void setLinkable(boolean linkable) {
        this.linkable = linkable;
    }

    public final void setOwnerAddress(String ownerAddress) {
        this.ownerAddress = ownerAddress;
    }

    public final void setOwnerCity(String ownerCity) {
        this.ownerCity = ownerCity;
    }

    public final void setOwnerCountry(String ownerCountry) {
        this.ownerCountry = ownerCountry;
    }

    public final void setOwnerEmail(String ownerEmail) {
        this.ownerEmail = ownerEmail;
    }

    public final void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public final void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public final void setOwnerPostalCode(String ownerPostalCode) {
        this.ownerPostalCode = ownerPostalCode;
    }

    public final void setPartner(RecoveryPartner partner) {
        this.partner = partner;
    }

    public final void setPartnerId(int partnerId) {
        this.partnerId = partnerId;
    }

    public final void setPoliceCaseNumber(String policeCaseNumber) {
        this.policeCaseNumber = policeCaseNumber;
    }

    public final void setReportDate(Date reportDate) {
        this.reportDate = reportDate;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
