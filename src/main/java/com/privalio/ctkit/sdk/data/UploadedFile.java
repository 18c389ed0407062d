/*
 * Describes one uploaded file as read or written by Gson. It records whether the file is the
 * original, whether it is the default, a quality number, a download URL and a creation date.
 * Objects come from the five-argument constructor, from the bitmask constructor that substitutes
 * false, 0 or null per argument, or from the no-argument constructor. Every field can be changed
 * later through its setter.
 */
package com.privalio.ctkit.sdk.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class UploadedFile {
   @Expose
   @SerializedName("creation_date")
   private Date creationDate;
   @Expose
   @SerializedName("download_url")
   private String downloadUrl;
   /**
    * Stored as isIsDefault under the JSON key is_default; its accessors are isIsDefault and
    * setIsDefault, and isIsOriginal follows the same pattern.
    */
   @Expose
   @SerializedName("is_default")
   private boolean isIsDefault;
   @Expose
   @SerializedName("is_original")
   private boolean isIsOriginal;
   /**
    * A plain int with no range check; it is 0 after the no-argument constructor.
    */
   @Expose
   @SerializedName("quality")
   private int quality;

   public UploadedFile() {
      // Mask 31 is 1 + 2 + 4 + 8 + 16, all five bits, so the result has both flags false, quality
      // 0, and a null URL and date.
      this(false, false, 0, null, null, 31, null);
   }

   public UploadedFile(boolean isIsOriginal, boolean isIsDefault, int quality, String downloadUrl, Date creationDate) {
      this.isIsOriginal = isIsOriginal;
      this.isIsDefault = isIsDefault;
      this.quality = quality;
      this.downloadUrl = downloadUrl;
      this.creationDate = creationDate;
   }

   // Each bit set in defaults replaces the matching argument with its default value.
   public UploadedFile(boolean isIsOriginal, boolean isIsDefault, int quality, String downloadUrl, Date creationDate, int defaults, DefaultConstructorMarker marker) {
      // For example, defaults = 24 (8 + 16) keeps the two flags and the quality as passed but
      // nulls downloadUrl and creationDate.
      this((defaults & 1) != 0 ? false : isIsOriginal,
              (defaults & 2) != 0 ? false : isIsDefault,
              (defaults & 4) != 0 ? 0 : quality,
              (defaults & 8) != 0 ? null : downloadUrl,
              (defaults & 16) != 0 ? null : creationDate);
   }

   public final Date getCreationDate() {
      return this.creationDate;
   }

   public final String getDownloadUrl() {
      return this.downloadUrl;
   }

   public final int getQuality() {
      return this.quality;
   }

   public final boolean isIsDefault() {
      return this.isIsDefault;
   }

   public final boolean isIsOriginal() {
      return this.isIsOriginal;
   }

   /**
    * The date is stored as given, possibly null; nothing here requires a creation date to be set.
    */
   public final void setCreationDate(Date creationDate) {
      this.creationDate = creationDate;
   }

   public final void setDownloadUrl(String downloadUrl) {
      this.downloadUrl = downloadUrl;
   }

   public final void setIsDefault(boolean isIsDefault) {
      this.isIsDefault = isIsDefault;
   }

   public final void setIsOriginal(boolean isIsOriginal) {
      this.isIsOriginal = isIsOriginal;
   }

   public final void setQuality(int quality) {
      this.quality = quality;
   }
}
