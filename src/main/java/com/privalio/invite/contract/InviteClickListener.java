/*
 * Callback receiving the invite whose friend row was selected or removed.
 */
package com.privalio.invite.contract;

import com.privalio.ctkit.sdk.data.InviteModel;

public interface InviteClickListener {

    //handle events
    void onInviteSelected(InviteModel model);
}
