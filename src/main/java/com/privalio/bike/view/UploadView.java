/*
 * View contract for image uploads, covering progress, idle and error states and the uploaded file
 * that ImageUploadPresenter reports.
 */
package com.privalio.bike.view;

import com.privalio.ctkit.sdk.data.UploadedFile;

public interface UploadView {
    void showProgress();

    void hideProgress();

    void showIdle();

    void showError(Object e);

    void showUploaded(UploadedFile uploadedFile);

    void hideUploadProgress();
}
