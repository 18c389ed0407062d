/*
 * Makes a content or file Uri usable as a file. Companion.getFilePath turns a Uri into a path
 * string based on its scheme. copyToTempFile streams the Uri's bytes into a new temporary .jpg
 * file under the app's external Pictures directory and returns that file.
 */
package com.privalio.util.views;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UriFileCopier {

    public static final @NotNull Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getFilePath(@NotNull Context context, @NotNull Uri uri) {
            String path = null;
            String scheme = uri.getScheme();
            // A null or "file" scheme uses the Uri's own path, and "content" is looked up through
            // the _data column. Any other scheme gives null.
            if (scheme != null && !Intrinsics.areEqual("file", scheme)) {
                if (Intrinsics.areEqual("content", scheme)) {
                    // Need to get the file path from the content URI
                    String[] projection = new String[]{"_data"};
                    Cursor cursor =
                        context.getContentResolver().query(uri, projection, null, null, null);
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndex("_data");
                            // getColumnIndex returns -1 when the provider has no _data column;
                            // path then stays null, as it also does for an empty cursor.
                            if (columnIndex > -1) {
                                path = cursor.getString(columnIndex);
                            }
                        }
                        cursor.close();
                    }
                }
            } else {
                path = uri.getPath();
            }

            return path;
        }
    }

    public final File copyToTempFile(@NotNull Context context, @NotNull Uri uri) {
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        File imageFile;
        String imageFileName = "IMG_";
        try {
            imageFile = File.createTempFile(
                imageFileName, ".jpg", context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            );
        } catch (IOException e) {
            // A failure to create the file reaches the caller as an undeclared checked
            // IOException.
            throw sneakyThrow(e);
        }
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(imageFile);
            byte[] buffer = new byte[1024];
            while (true) {
                Integer length = null;
                if (inputStream != null) {
                    length = inputStream.read(buffer);
                }
                Intrinsics.checkNotNull(length);
                // read returns -1 at the end of the stream, which ends the loop; bytes are copied
                // up to 1024 at a time.
                if (length <= 0) {
                    break;
                }
                Intrinsics.checkNotNull(length);
                outputStream.write(buffer, 0, length);
            }
        } catch (Exception e) {
            // Errors during copying are only printed, so a partly written file can still be
            // returned.
            e.printStackTrace();
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return imageFile;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // T is inferred as RuntimeException at the call site, so no throws clause is needed there.
        // The cast is erased, so the original exception is thrown unchanged. The RuntimeException
        // return type lets callers write throw sneakyThrow(e), so the compiler sees that the path
        // ends.
        throw (T) throwable;
    }
}
