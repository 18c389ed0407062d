/*
 * Declares the callbacks that DeleteAccountSurveyFragment implements for choosing a reason and
 * confirming deletion.
 */
package com.privalio.account.callback;

import com.privalio.account.model.DeleteReason;

public interface DeleteAccountListener {
    void onReasonSelected(DeleteReason reason);

    void confirmDeletion();
}
