/*
 * Contract for a screen that lists contacts or invites and shows an empty state or errors.
 */
package com.privalio.invite.view;

import com.privalio.ctkit.sdk.data.InviteModel;

import java.util.List;

public interface InviteContactsView {
    void showContacts(List<InviteModel> invites);
    void hideContacts();
    void showNoContacts();
    void showInviteList(List<InviteModel> invites);
    void onError(Throwable t);
}
