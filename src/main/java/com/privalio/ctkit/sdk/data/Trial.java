/*
 * Carries a product id, a bike id and one text value for a trial as a Gson-mapped object.
 * Instances come from the three-argument constructor, from the bitmask constructor or from the
 * no-argument one, and every field has a setter.
 */
package com.privalio.ctkit.sdk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Trial {
   @Expose
   @SerializedName("bike_id")
   private int bikeId;
   /**
    * Held in a field named imei but read and written under the JSON key hash.
    */
   @Expose
   @SerializedName("hash")
   private String imei;
   @Expose
   @SerializedName("product_id")
   private int productId;

   public Trial() {
      // Mask 7 is 1 + 2 + 4, the bit of every argument, giving productId 0, imei null and bikeId
      // 0.
      this(0, null, 0, 7, null);
   }

   /**
    * The argument order is productId, imei, bikeId, which differs from the field order above;
    * callers must follow this order.
    */
   public Trial(int productId, String imei, int bikeId) {
      this.productId = productId;
      this.imei = imei;
      this.bikeId = bikeId;
   }

   // Each bit set in defaults replaces the matching argument with its default value.
   public Trial(int productId, String imei, int bikeId, int defaults, DefaultConstructorMarker marker) {
      this((defaults & 1) != 0 ? 0 : productId,
              (defaults & 2) != 0 ? null : imei,
              (defaults & 4) != 0 ? 0 : bikeId);
   }

   public final int getBikeId() {
      return this.bikeId;
   }

   public final String getImei() {
      return this.imei;
   }

   public final int getProductId() {
      return this.productId;
   }

   public final void setBikeId(int bikeId) {
      this.bikeId = bikeId;
   }

   public final void setImei(String imei) {
      this.imei = imei;
   }

   public final void setProductId(int productId) {
      this.productId = productId;
   }
}
