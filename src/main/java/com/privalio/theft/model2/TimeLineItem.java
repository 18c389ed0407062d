/*
 * Mutable entry holding a non-null title, a nullable description and timeStamp, and active and
 * skipped flags. title, description, active and skipped have setters, while timeStamp is set only
 * through a constructor. equals, hashCode and toString cover all five fields.
 */
package com.privalio.theft.model2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TimeLineItem {

    private String title;
    private String description;
    private boolean active;
    private String timeStamp;
    private boolean skipped;

    /**
     * Only title is checked for null; description and timeStamp may be null and are stored as
     * given.
     */
    public TimeLineItem(String title, String description, boolean active, String timeStamp, boolean skipped) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.description = description;
        this.active = active;
        this.timeStamp = timeStamp;
        this.skipped = skipped;
    }

    // Applies the default value for every argument flagged in mask.
    public TimeLineItem(String title, String description, boolean active, String timeStamp, boolean skipped, int mask, DefaultConstructorMarker marker) {
        // Bit 8 forces timeStamp to null and bit 0x10 forces skipped to false, while title,
        // description and active always pass through. For example, mask 0x18 with a timestamp and
        // skipped true yields null and false.
        this(title, description, active, (mask & 8) != 0 ? null : timeStamp, (mask & 0x10) != 0 ? false : skipped);
    }

    public final boolean isActive() {
        return this.active;
    }

    public final String getDescription() {
        return this.description;
    }

    public final boolean isSkipped() {
        return this.skipped;
    }

    public final String getTimeStamp() {
        return this.timeStamp;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TimeLineItem)) return false;

        TimeLineItem timeLineItem = (TimeLineItem) other;

        if (!Intrinsics.areEqual(this.title, timeLineItem.title)) return false;
        if (!Intrinsics.areEqual(this.description, timeLineItem.description)) return false;
        if (this.active != timeLineItem.active) return false;
        if (!Intrinsics.areEqual(this.timeStamp, timeLineItem.timeStamp)) return false;
        if (this.skipped != timeLineItem.skipped) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // title is hashed directly because it can never be null; the nullable strings count as 0
        // when absent, and each flag adds 1 or 0.
        int result = this.title.hashCode();
        result = 31 * result + (this.description == null ? 0 : this.description.hashCode());
        result = 31 * result + (this.active ? 1 : 0);
        result = 31 * result + (this.timeStamp == null ? 0 : this.timeStamp.hashCode());
        result = 31 * result + (this.skipped ? 1 : 0);

        return result;
    }

    @Override
    public String toString() {
        return "TimeLineItem(title=" + this.title + ", description=" + this.description + ", active=" + this.active + ", timeStamp=" + this.timeStamp + ", skipped=" + this.skipped + ")";
    }

    public final void setActive(boolean z) {
        this.active = z;
    }

    public final void setDescription(String str) {
        this.description = str;
    }

    public final void setSkipped(boolean z) {
        this.skipped = z;
    }

    public final void setTitle(String str) {
        // Keeps the constructor's non-null rule for title, so a null title throws here instead of
        // being stored.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.title = str;
    }
}
