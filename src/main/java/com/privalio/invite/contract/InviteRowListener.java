/*
 * Receives the invite that a pending request row accepted or rejected.
 */
package com.privalio.invite.contract;

import com.privalio.ctkit.sdk.data.InviteModel;

public interface InviteRowListener {

    void onInviteRejected(InviteModel invite);

    void onInviteAccepted(InviteModel requestedUser);
}
