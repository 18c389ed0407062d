/*
 * Contact screen that toggles an empty state, refreshes, and reports invites.
 */
package com.privalio.invite.contract;

public interface ContactsView {

    void showEmptyState();

    void hideEmptyState();

    void refresh();

    boolean hasInvites();
}
