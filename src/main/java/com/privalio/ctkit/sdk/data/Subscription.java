/*
 * Holds one subscription record mapped to and from JSON by Gson. It links a user, a bike and a
 * product with payment details and a start and end period. Most members are plain get/set pairs.
 * The start and end dates act as must-be-set values whose getters throw while still null, and the
 * insurance type and product type are read through the attached Product rather than stored here. A
 * static companion exposes the JSON key used for the bike id.
 */
package com.privalio.ctkit.sdk.data;

import com.privalio.model.enums.ProductType;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Subscription {
    @Expose
    @SerializedName("bike_id")
    private int bikeId;

    /**
     * Public, so it can be assigned null directly or through setEndDate(null); getEndDate then
     * throws instead of returning null, so only a direct field read sees the null without an
     * exception.
     */
    @Expose
    @SerializedName("end_date")
    public Date endDate;

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("insurance")
    private Insurance insurance;

    @Expose
    @SerializedName("cancelled")
    private boolean isCancelled;

    @Expose
    @SerializedName("payment_id")
    private String paymentId;

    @Expose
    @SerializedName("payment_status")
    private int paymentStatus;

    @Expose
    @SerializedName("product")
    private Product product;

    @Expose
    @SerializedName("product_id")
    private int productId;

    @Expose
    @SerializedName("start_date")
    public Date startDate;

    @Expose
    @SerializedName("user_id")
    private int userId;
    /**
     * Holds the same text as the bikeId field's JSON key; it is set in the static block and read
     * through Companion.getBIKE_ID.
     */
    private static final String BIKE_ID;
    public static final Companion Companion;

    public final int getBikeId() {
        return this.bikeId;
    }

    public final Date getEndDate() {
        Date endDate = this.endDate;
        // A null date, whether never filled from JSON or cleared later, makes this getter throw
        // UninitializedPropertyAccessException naming endDate.
        if(endDate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("endDate");
        }

        return endDate;
    }

    public final int getId() {
        return this.id;
    }

    public final Insurance getInsurance() {
        return this.insurance;
    }

    /**
     * Taken from the attached Product, not from the insurance field; returns null when no product
     * is set, for example when the JSON had no product object.
     */
    public final InsuranceType getInsuranceType() {
        Product product = this.product;
        return product != null?product.getInsuranceType():null;
    }

    public final String getPaymentId() {
        return this.paymentId;
    }

    public final int getPaymentStatus() {
        return this.paymentStatus;
    }

    public final Product getProduct() {
        return this.product;
    }

    public final int getProductId() {
        return this.productId;
    }

    public final Date getStartDate() {
        Date startDate = this.startDate;
        // Same rule as getEndDate: a null start date throws instead of being returned.
        if(startDate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("startDate");
        }

        return startDate;
    }

    /**
     * Null whenever product is null, like getInsuranceType.
     */
    public final ProductType getType() {
        Product product = this.product;
        return product != null?product.getType():null;
    }

    public final int getUserId() {
        return this.userId;
    }

    public final boolean isCancelled() {
        return this.isCancelled;
    }

    /**
     * Emits one freshly built Subscription rather than this instance: ids 0, not cancelled and
     * null references, so calling getStartDate or getEndDate on the emitted object throws.
     */
    public final io.reactivex.Observable<Subscription> mockSubscription() {
        io.reactivex.Observable<Subscription> mock = io.reactivex.Observable.just(new Subscription());
        return mock;
    }

    public final void setBikeId(int bikeId) {
        this.bikeId = bikeId;
    }

    public final void setCancelled(boolean isCancelled) {
        this.isCancelled = isCancelled;
    }

    public final void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setInsurance(Insurance insurance) {
        this.insurance = insurance;
    }

    public final void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public final void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public final void setProduct(Product product) {
        this.product = product;
    }

    public final void setProductId(int productId) {
        this.productId = productId;
    }

    public final void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public final void setUserId(int userId) {
        this.userId = userId;
    }

    static {
        // getBIKE_ID reads the static field at call time, so creating the companion before BIKE_ID
        // is assigned does not change what it returns.
        Subscription.Companion companion = new Subscription.Companion(null);
        Companion = companion;
        BIKE_ID = "bike_id";
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getBIKE_ID() {
            return Subscription.BIKE_ID;
        }
    }
}
