/*
 * View contract for blocked state, privacy acceptance, closing and errors.
 */
package com.privalio.bike.register.view;

import com.privalio.base.MvpView;

public interface BikeOptionsView extends MvpView, ErrorView {
    void setBlocked(boolean blocked);

    void onClose();

    void setPrivacyAccepted(boolean accepted);
}
