/*
 * Item that removes itself; FriendInviteViewHolder hides its row and notifies.
 */
package com.privalio.invite.contract;

public interface RemovableItem {

    void onRemove();

}
