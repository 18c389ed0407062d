/*
 * Row actions a pending request holder exposes: accept, reject, expand or collapse.
 */
package com.privalio.invite.contract;

public interface InviteRowActions {

    void accept();

    void toggleDetails();

    void reject();

}
