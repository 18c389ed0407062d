/*
 * Wraps a single police case number as a Gson-mapped object whose JSON has one key,
 * police_case_number.
 */
package com.privalio.ctkit.sdk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TheftCasePoliceId {
   @Expose
   @SerializedName("police_case_number")
   private String policeCaseNumber;

   public TheftCasePoliceId() {
      // Default mask 1 covers the only argument, so this yields a null case number.
      this(null, 1, null);
   }

   public TheftCasePoliceId(String policeCaseNumber) {
      this.policeCaseNumber = policeCaseNumber;
   }

   // Each bit set in defaults replaces the matching argument with its default value.
   public TheftCasePoliceId(String policeCaseNumber, int defaults, DefaultConstructorMarker marker) {
      this((defaults & 1) != 0 ? null : policeCaseNumber);
   }

   public final String getPoliceCaseNumber() {
      return this.policeCaseNumber;
   }

   /**
    * Accepts null or any text; nothing validates it.
    */
   public final void setPoliceCaseNumber(String policeCaseNumber) {
      this.policeCaseNumber = policeCaseNumber;
   }
}
