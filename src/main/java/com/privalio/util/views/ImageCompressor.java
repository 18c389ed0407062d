/*
 * Reads an image file, shrinks it to fit within 1024 by 700 pixels, and turns it upright using the
 * file's EXIF orientation tag. The result is returned as PNG bytes in an Observable that emits
 * that single array. Images already within both limits skip both the scaling and the rotation step
 * and are encoded as decoded.
 */
package com.privalio.util.views;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import org.jetbrains.annotations.NotNull;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class ImageCompressor {
    public static final @NotNull ImageCompressor INSTANCE = new ImageCompressor();


    private ImageCompressor() {
    }

    public final io.reactivex.Observable<byte[]> compressImage(String filepath) {
        Bitmap bitmap = BitmapFactory.decodeFile(filepath);
        int actualHeight = bitmap.getHeight();
        int actualWidth = bitmap.getWidth();

        int targetHeight = 700;
        int targetWidth = 1024;

        if (actualHeight > 700 || actualWidth > 1024) {
            // scale factors against the size limits
            float heightRatio = actualHeight / 700f;
            float widthRatio = actualWidth / 1024f;
            // The larger ratio wins. That side keeps its limit, and the other side is divided by
            // the same ratio, so the aspect ratio is kept. An image 1200 wide and 3000 high gives
            // ratios of about 1.17 and 4.29, so it becomes 280 by 700.
            if (heightRatio > widthRatio) {
                targetWidth = Math.round(actualWidth / heightRatio);
            } else {
                targetHeight = Math.round(actualHeight / widthRatio);
            }

            // The last argument turns off filtering, so pixels are sampled without smoothing.
            bitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, false);

            try {
                Object exifField = ExifInterface.TAG_ORIENTATION;
                Intrinsics.checkNotNull(filepath);
                int orientation = new ExifInterface(filepath).getAttributeInt("Orientation", 0);
                Matrix matrix = new Matrix();
                // Orientation values 6, 3 and 8 map to turns of 90, 180 and 270 degrees. Any other
                // value, including the default 0 when the tag is missing, leaves the identity
                // matrix, so the copy is not rotated.
                if (orientation == 6) {
                    matrix.postRotate(90);
                } else if (orientation == 3) {
                    matrix.postRotate(180);
                } else if (orientation == 8) {
                    matrix.postRotate(270);
                }
                bitmap = Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.getWidth(),
                    bitmap.getHeight(),
                    matrix,
                    true
                );
            } catch (IOException e) {
                // If the EXIF data cannot be read, the error is logged and the scaled, unrotated
                // bitmap is kept.
                timber.log.Timber.e(e);
            }
        }


        ByteArrayOutputStream out = new ByteArrayOutputStream();


        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);

        byte[] byteArray = out.toByteArray();
        io.reactivex.Observable<byte[]> result = io.reactivex.Observable.just(byteArray);
        return result;
    }
}
