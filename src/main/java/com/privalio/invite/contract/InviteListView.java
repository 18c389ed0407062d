/*
 * Invite screen callbacks for showing invite and pending-invite lists, an empty state, progress,
 * errors and plain messages.
 */
package com.privalio.invite.contract;

import com.privalio.ctkit.sdk.data.InviteModel;

import java.util.ArrayList;

public interface InviteListView {

    void showInvites(ArrayList<InviteModel> inviteModels);

    void showPendingInvites(ArrayList<InviteModel> pending);

    void showEmpty();

    void hideProgress();

    void showProgress();

    void onError(Throwable throwable);

    void showMessage(String message);
}
