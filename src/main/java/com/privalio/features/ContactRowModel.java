/*
 * Pairs an InviteModel with a mutable selection flag for one contact row. The friend must be
 * non-null and is never reassigned, while the flag can change through setSelected. Equality and
 * the hash include the flag, so toggling selection changes both. This matters while an instance is
 * held in a hash-based collection.
 */
package com.privalio.features;

import com.privalio.ctkit.sdk.data.InviteModel;

import kotlin.jvm.internal.Intrinsics;

public final class ContactRowModel {

    private InviteModel mFriend;
    private boolean mSelected;

    public ContactRowModel(final InviteModel friend, final boolean selected) {
        // Throws if friend is null, which lets hashCode call mFriend.hashCode() without a null
        // check.
        Intrinsics.checkNotNullParameter(friend, "friend");
        this.mFriend = friend;
        this.mSelected = selected;
    }

    public final InviteModel getFriend() {
        return this.mFriend;
    }

    public final boolean isSelected() {
        return this.mSelected;
    }

    public final void setSelected(final boolean selected) {
        this.mSelected = selected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ContactRowModel)) {
            return false;
        } else {
            ContactRowModel otherRow = (ContactRowModel)other;
            if (!Intrinsics.areEqual(this.mFriend, otherRow.mFriend)) {
                return false;
            } else {
                return this.mSelected == otherRow.mSelected;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = this.mFriend.hashCode() * 31;
        return result + (this.mSelected ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ContactRowModel(friend=" + this.mFriend + ", isRowSelected=" + this.mSelected + ")";
    }
}
