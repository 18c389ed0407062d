package com.privalio.invite.view;

import com.privalio.ctkit.sdk.data.InviteModel;

import java.util.List;

/**
 * Screen contract for the invite list, covering loading, results, the empty state, errors,
 * selection, the confirmation dialog and the contact picker.
 */
public interface InviteView {
    void showLoading();
    void hideLoading();
    void showInvites(List<InviteModel> invites);
    void showEmptyState();
    void onError(Throwable t);
    void onInviteSelected(InviteModel selectedInvite);
    void onDialogConfirm();
    void onSelectContacts();

}
