/*
 * Single-method view contract that shows a photo given as a Uri.
 */
package com.privalio.bike.view;

import android.net.Uri;

public interface PhotoView {
    void showPhoto(Uri photo);
}
