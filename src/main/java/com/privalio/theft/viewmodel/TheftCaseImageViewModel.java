/*
 * Uploads the theft report photos, then saves the theft case with the resulting image URLs.
 * uploadImages streams the photos from TheftReportState, skips the one that matches the bike's
 * reference image, compresses and uploads the rest, and collects the URLs into a shared list. Once
 * the stream completes, that list becomes the case's images and saveTheftCase sends the case.
 * Results come back as uploadSuccess or uploadError LiveData, and a saved case is written both to
 * TheftReportState and to the global store.
 */
package com.privalio.theft.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.privalio.base.BikeViewModel;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeType;
import com.privalio.ctkit.sdk.data.TheftCase;
import com.privalio.ctkit.sdk.data.UploadedFile;
import com.privalio.theft.report.TheftReportState;
import com.privalio.repository.TheftCaseService;
import com.privalio.repository.UploadService;
import com.privalio.actions.BikeAddAction;
import com.privalio.actions.TheftCaseAction;
import com.privalio.util.views.ImageCompressor;

import io.reactivex.disposables.Disposable;

import io.reactivex.ObservableSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.rekotlin.Store;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class TheftCaseImageViewModel extends BikeViewModel {

    /**
     * This is the selected bike as of construction. saveTheftCase returns early when it is null,
     * so in that case neither LiveData fires.
     */
    private final Bike bike;

    private final MutableLiveData<Boolean> uploadSuccess = new MutableLiveData<>();
    private final MutableLiveData<Boolean> uploadError = new MutableLiveData<>();

    /**
     * Runs only when the upload stream completes without error, so a failed upload never leads to
     * the case being saved.
     */
    private static final void onImagesReady(ArrayList list, TheftCaseImageViewModel tliv) {
        Intrinsics.checkNotNullParameter(list, "$imagesToUpload");
        Intrinsics.checkNotNullParameter(tliv, "this$0");

        TheftReportState state = TheftReportState.INSTANCE;
        TheftCase theftCase = state.getTheftCase();

        // The list replaces any images already on the case; it holds the reused bike image URL, if
        // any, plus every uploaded URL.
        theftCase.setImages(list);

        tliv.saveTheftCase();
    }

    private final void saveTheftCase() {
        TheftCase theftCase = TheftReportState.INSTANCE.getTheftCase();

        Bike bike = this.bike;
        if (bike == null) return;

        TheftCaseImageViewModel tliv = this;
        new TheftCaseService().createTheftCase2(theftCase)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((tc) -> onCaseSaved(bike, tliv, tc),
                        (e) -> onSaveError(tliv, e));
    }

    private static final void onCaseSaved(Bike it, TheftCaseImageViewModel tliv, TheftCase tc) {
        Intrinsics.checkNotNullParameter(it, "$it");
        Intrinsics.checkNotNullParameter(tliv, "this$0");

        TheftReportState state = TheftReportState.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(tc, "case");
        state.setTheftCase(tc);

        Store<AppState> store = AppReducer.getStore();
        store.dispatch(new TheftCaseAction(tc));

        Bike bike = store.getState().getBikeState().getSelectedBike();
        // BikeAddAction is dispatched only when the store's currently selected bike has the same
        // id as the bike captured at construction.
        if (bike == null ? false : bike.getId() == it.getId()) {
            store.dispatch(new BikeAddAction(it));
        }

        tliv.uploadSuccess.postValue(Boolean.TRUE);
    }

    /**
     * Save failures post to the same uploadError LiveData as upload failures, so observers see one
     * signal for both steps.
     */
    private static final void onSaveError(TheftCaseImageViewModel tliv, Throwable e) {
        Intrinsics.checkNotNullParameter(tliv, "this$0");
        timber.log.Timber.e(e);
        tliv.uploadError.postValue(Boolean.TRUE);
    }

    private static final void onImageUploaded(ArrayList list, UploadedFile uploadedFile) {
        Intrinsics.checkNotNullParameter(list, "$imagesToUpload");
        String url = uploadedFile.getDownloadUrl();
        // A file with no download URL is skipped without any signal, leaving the case with fewer
        // images than there were photos.
        if(url == null) return;

        // flatMap does not keep order, so uploaded URLs are appended as uploads finish, not in
        // photo order.
        list.add(url);
    }

    private static final void onImageUploadError(TheftCaseImageViewModel tliv, Throwable e) {
        Intrinsics.checkNotNullParameter(tliv, "this$0");
        timber.log.Timber.e(e);
        tliv.uploadError.postValue(Boolean.TRUE);
    }

    // The bike's existing image is kept as is instead of being uploaded again.
    private static final boolean isNewImage(ObjectRef bikeImage, ArrayList imagesToUpload, File file) {
        Intrinsics.checkNotNullParameter(bikeImage, "$bikeImage");
        Intrinsics.checkNotNullParameter(imagesToUpload, "$imagesToUpload");
        Intrinsics.checkNotNullParameter(file, "image");

        String url = (String) bikeImage.element;
        // With no reference image, every photo is uploaded.
        if(url == null) return true;

        File bikeImageFile = new File((String) bikeImage.element);
        // Both sides go through File, so the reference string is compared as a normalized path.
        // For example, with three photos of which the second has the reference path, that string
        // is added here, the other two are uploaded, and the case ends with three images.
        if (!Intrinsics.areEqual(file.getPath(), bikeImageFile.getPath())) return true;

        imagesToUpload.add(url);
        return false;
    }

    /**
     * Wraps a fresh File with the same path as a one-item stream, so it can be chained with
     * flatMap.
     */
    private static final ObservableSource<File> toFile(File image) {
       Intrinsics.checkNotNullParameter(image, "image");
       return io.reactivex.Observable.just(new File(image.getPath()));
    }

    private static final ObservableSource<byte[]> uploadImage(File it) {
        Intrinsics.checkNotNullParameter(it, "file");
        // The compressed bytes, not the original file, are what get uploaded.
        return ImageCompressor.INSTANCE.compressImage(it.getPath());
    }

    private static final ObservableSource<UploadedFile> uploadBytes(byte[] it) {
        Intrinsics.checkNotNullParameter(it, "file");
        // Every upload is sent under the fixed name file.png, whatever the source format.
        return new UploadService().uploadImage(it, "file.png");
    }

    public TheftCaseImageViewModel() {
        this.bike = AppReducer.getStore().getState().getBikeState().getSelectedBike();

    }

    public final LiveData<Boolean> getUploadError() {
        return this.uploadError;
    }

    public final LiveData<Boolean> getUploadSuccess() {
        return this.uploadSuccess;
    }

    public final void uploadImages() {
        TheftReportState state = TheftReportState.INSTANCE;
        ArrayList<File> images = state.getPhotos();

        // Shared by isNewImage, onImageUploaded and onImagesReady. It is created on each call, so
        // repeated calls build separate lists.
        ArrayList list = new ArrayList<String>();
        ObjectRef bikeImage = new ObjectRef<String>();

        BikeType bt = AppReducer.getStore().getState().getBikeTypeState().getBikeType();
        List<String> btImages = bt == null ? null : bt.getImages();

        // The reference image is the first image of the store's bike type; it falls back to the
        // selected bike's image URL when the type is missing or has no images.
        bikeImage.element  = (btImages == null ? null : kotlin.collections.CollectionsKt.firstOrNull(btImages));
        if ((String) bikeImage.element == null) {
            Bike bike = AppReducer.getStore().getState().getBikeState().getSelectedBike();
            bikeImage.element = bike != null ? bike.getBikeImageUrl() : null;
        }

        TheftCaseImageViewModel tliv = this;
        // Any error ends the whole stream: the remaining uploads are cancelled, uploadError posts
        // true, and the case is not saved.
        Disposable disposable = io.reactivex.Observable.fromIterable(images)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .filter((file) -> isNewImage(bikeImage, list, file))
                .flatMap((it) -> toFile(it))
                .flatMap((it) -> uploadImage(it))
                .flatMap((it) -> uploadBytes(it))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                // after observeOn, so that every uploaded url is in the list before the case is saved
                .doOnComplete(() -> onImagesReady(list, tliv))
                .subscribe((it) -> onImageUploaded(list, it),
                        (e) -> onImageUploadError(tliv, e));
        if (disposable != null) {
            getDisposables().add(disposable);
        }
    }
}
