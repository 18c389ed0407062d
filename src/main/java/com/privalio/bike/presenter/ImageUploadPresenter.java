/*
 * Uploads an image file and reports the result to an UploadView. upload compresses the file into
 * bytes, sends them through UploadService, and switches to the main thread for the view callbacks.
 * The work starts on the io scheduler. A failure in either compression or upload reaches
 * showError. When no view is set, results and errors are dropped.
 */
package com.privalio.bike.presenter;

import com.privalio.bike.view.UploadView;
import com.privalio.ctkit.sdk.data.UploadedFile;
import com.privalio.repository.UploadService;
import com.privalio.util.views.ImageCompressor;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public final class ImageUploadPresenter {
    private UploadView view;

    public void setView(UploadView view) {
        this.view = view;
    }

    /**
     * Only compresses the image found at the file's path; the resulting bytes go on to
     * uploadBytes.
     */
    private static final ObservableSource<byte[]> uploadFile(File imageFile) {
        return ImageCompressor.INSTANCE.compressImage(imageFile.getPath());
    }

    /**
     * Creates a new UploadService for each upload and sends the bytes under the fixed name
     * "file.png".
     */
    private static final ObservableSource<UploadedFile> uploadBytes(byte[] imageFile) {
        UploadService uploadService = new UploadService();
        return uploadService.uploadImage(imageFile, "file.png");
    }

    /**
     * subscribeOn sets the io scheduler where the stream starts; observeOn delivers results on the
     * main thread so the view can be touched safely.
     */
    public void upload(File file) {
        Observable.just(file)
                .subscribeOn(Schedulers.io())
                .flatMap(file1 -> uploadFile(file1))
                .flatMap(bs -> uploadBytes(bs))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UploadedFile>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(UploadedFile uploadedFile) {
                        // The view is read at delivery time, so a view set or cleared after upload
                        // began is the one used.
                        UploadView view = ImageUploadPresenter.this.view;
                        if (view != null) {
                            view.showUploaded(uploadedFile);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        UploadView view = ImageUploadPresenter.this.view;
                        if (view != null) {
                            view.showError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
