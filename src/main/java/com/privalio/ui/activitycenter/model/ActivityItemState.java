/*
 * Holds the list state of one activity: its model, whether its row is expanded, and whether it is
 * new. Only expanded can change after construction. equals and hashCode use all three fields, so
 * calling setExpanded changes both, and an item stored in a hash-based collection must be removed
 * before it is toggled.
 */
package com.privalio.ui.activitycenter.model;

import com.privalio.ctkit.sdk.data.CTActivityModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityItemState {
    private boolean expanded;
    private CTActivityModel data;
    private boolean isNew;

    public ActivityItemState(boolean expanded, CTActivityModel data, boolean isNew) {
        this.expanded = expanded;
        this.data = data;
        this.isNew = isNew;
    }

    // Default-argument constructor: mask bit 4 set means isNew was omitted and is false.
    public ActivityItemState(boolean expanded, CTActivityModel data, boolean isNew, int mask, DefaultConstructorMarker marker) {
        this(expanded, data, (mask & 4) != 0 ? false : isNew);
    }

    public final CTActivityModel getData() {
        return this.data;
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    public final boolean isNew() {
        return this.isNew;
    }

    /**
     * Changes equality and the hash code of this item, so two items holding the same model differ
     * once their expanded flags differ.
     */
    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ActivityItemState)) {
            return false;
        } else {
            ActivityItemState otherState = (ActivityItemState) other;
            if (this.expanded != otherState.expanded) {
                return false;
            } else if (!Intrinsics.areEqual(this.data, otherState.data)) {
                return false;
            } else {
                return this.isNew == otherState.isNew;
            }
        }
    }

    @Override
    public int hashCode() {
        int expandedHash = this.expanded ? 1 : 0;
        // data.hashCode() is called directly, so data must be non-null here, although equals
        // compares nulls without error. With expanded true, hash h and isNew false, the result is
        // (1*31 + h)*31 + 0.
        int result = (expandedHash * 31 + this.data.hashCode()) * 31;
        int isNewHash = this.isNew ? 1 : 0;
        return result + isNewHash;
    }

    @Override
    public String toString() {
        return "ActivityModel(expanded=" + this.expanded + ", data=" + this.data + ", isNew=" + this.isNew + ")";
    }

}
