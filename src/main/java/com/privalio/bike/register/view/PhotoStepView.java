/*
 * MVP view contract for a photo step: camera, gallery, cancel, skip, next.
 */
package com.privalio.bike.register.view;

import com.privalio.base.MvpView;

public interface PhotoStepView extends MvpView {
    void showCamera();

    void showGallery();

    void onCancel();

    void onSkip();

    void onNext();
}
