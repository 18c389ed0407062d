/*
 * Uploads raw bytes as a multipart file part and emits the first entry of the server's list of
 * uploaded files.
 */
package com.privalio.repository;

import com.privalio.services.RestService;
import com.privalio.ctkit.sdk.data.UploadedFile;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class UploadService {

    private static final UploadedFile firstUploadedFile(List<UploadedFile> it) {
        return it.get(0);
    }

    public final Observable<UploadedFile> uploadImage(byte[] bytes, String name) {
        MediaType mediaType = MediaType.Companion.parse("image/png");
        // Every payload is labelled image/png, whatever its bytes contain. It is sent under the
        // form field "file" with the caller's filename.
        RequestBody body = RequestBody.create(mediaType, bytes);
        MultipartBody.Part multipartBody = MultipartBody.Part.createFormData(
                "file", name, body);
        // Only the first uploaded file is kept, and an empty response list makes get(0) throw,
        // which errors the stream.
        return RestService.configurator.getCalls().uploadContent(multipartBody).map((List<UploadedFile> it) -> firstUploadedFile(it));
    }
}
