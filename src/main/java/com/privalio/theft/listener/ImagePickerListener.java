/*
 * Callbacks that deliver a picked image File with its position, and a request to add an image.
 */
package com.privalio.theft.listener;

import java.io.File;

public interface ImagePickerListener {

    void onImagePicked(File file, int position);

    void onAddImage();
}
