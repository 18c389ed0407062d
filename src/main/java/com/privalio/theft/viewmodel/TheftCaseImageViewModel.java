package com.privalio.theft.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.u;

import com.privalio.base.BikeViewModel;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeType;
import com.privalio.ctkit.sdk.data.TheftCase;
import com.privalio.ctkit.sdk.data.UploadedFile;
import com.privalio.features.theft.report.TheftCaseReportState;
import com.privalio.repository.TheftCaseService;
import com.privalio.repository.UploadService;
import com.privalio.actions.BikeAddAction;
import com.privalio.actions.TheftCaseAction;
import com.privalio.util.views.ImageCompressor;

import f.c.c0.c_2;

import f.c.r;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import k.b.d_2;

import kotlin.c0.c.m_2;
import kotlin.c0.c.v;

/**
 * Uploads the report's photos, then creates the theft case with the collected image urls. The
 * outcome is posted to uploadSuccess or uploadError.
 */
public final class TheftCaseImageViewModel extends BikeViewModel {

    private final Bike bike;

    private final u<Boolean> uploadSuccess = new u<>();
    private final u<Boolean> uploadError = new u<>();

    /**
     * Sets the collected url list as the case's images, then saves the case.
     */
    private static final void onImagesReady(ArrayList list, TheftCaseImageViewModel tliv) {
        m_2.h(list, "$imagesToUpload");
        m_2.h(tliv, "this$0");

        TheftCaseReportState state = TheftCaseReportState.INSTANCE;
        TheftCase theftCase = state.getTheftCase();

        theftCase.setImages(list);

        tliv.saveTheftCase();
    }

    /**
     * bike is the snapshot taken at construction. Without it the case is never created and neither
     * LiveData is posted.
     */
    private final void saveTheftCase() {
        TheftCase theftCase = TheftCaseReportState.INSTANCE.getTheftCase();

        Bike bike = this.bike;
        if (bike == null) return;

        TheftCaseImageViewModel tliv = this;
        new TheftCaseService().createTheftCase(theftCase)
                .subscribeOn(f.c.i0.a.c())
                .observeOn(f.c.b0.b.a.a())
                .subscribe((tc) -> onCaseSaved(bike, tliv, tc),
                        (e) -> onSaveError(tliv, e));
    }

    /**
     * The saved case replaces both the report state's case and the store's. The bike is re-added
     * only while it is still the selected one, compared by id.
     */
    private static final void onCaseSaved(Bike it, TheftCaseImageViewModel tliv, TheftCase tc) {
        m_2.h(it, "$it");
        m_2.h(tliv, "this$0");

        TheftCaseReportState state = TheftCaseReportState.INSTANCE;
        m_2.g(tc, "case");
        state.setTheftCase(tc);

        d_2<AppState> store = AppReducer.getStore();
        store.c(new TheftCaseAction(tc));

        Bike bike = store.e().getBikeState().getSelectedBike();
        if (bike == null ? false : bike.getId() == it.getId()) {
            store.c(new BikeAddAction(it));
        }

        tliv.uploadSuccess.m(Boolean.TRUE);
    }

    private static final void onSaveError(TheftCaseImageViewModel tliv, Throwable e) {
        m_2.h(tliv, "this$0");
        m.a.a.d(e);
        tliv.uploadError.m(Boolean.TRUE);
    }

    /**
     * An upload without a download url is dropped, so the list can end up shorter than the photo
     * list.
     */
    private static final void onImageUploaded(ArrayList list, UploadedFile uploadedFile) {
        m_2.h(list, "$imagesToUpload");
        String url = uploadedFile.getDownloadUrl();
        if(url == null) return;

        list.add(url);
    }

    /**
     * Under RxJava rules, one failed image ends the whole stream with an error. doOnComplete then
     * never fires, so no case is created.
     */
    private static final void onImageUploadError(TheftCaseImageViewModel tliv, Throwable e) {
        m_2.h(tliv, "this$0");
        m.a.a.d(e);
        tliv.uploadError.m(Boolean.TRUE);
    }

    // The bike's existing image is kept as is instead of being uploaded again.
    private static final boolean isNewImage(v bikeImage, ArrayList imagesToUpload, File file) {
        m_2.h(bikeImage, "$bikeImage");
        m_2.h(imagesToUpload, "$imagesToUpload");
        m_2.h(file, "image");

        String url = (String) bikeImage.a;
        if(url == null) return true;

        // new File normalizes the string, for example "a//b/" becomes "a/b". The photo's path must
        // equal that form to count as the bike's image.
        File bikeImageFile = new File((String) bikeImage.a);
        if (!m_2.c(file.getPath(), bikeImageFile.getPath())) return true;

        // The matching image's url goes straight into the list with no upload.
        imagesToUpload.add(url);
        return false;
    }

    private static final r<File> toFile(File image) {
       m_2.h(image, "image");
       // Emits a fresh File over the same path.
       return f.c.m_2.just(new File(image.getPath()));
    }

    private static final r<byte[]> uploadImage(File it) {
        m_2.h(it, "file");
        // Compression produces the bytes that uploadBytes sends.
        return ImageCompressor.INSTANCE.compressImage(it.getPath());
    }

    private static final r<UploadedFile> uploadBytes(byte[] it) {
        m_2.h(it, "file");
        // Every image is sent under the same name "file.png", whatever its source.
        return new UploadService().uploadImage(it, "file.png");
    }

    public TheftCaseImageViewModel() {
        this.bike = AppReducer.getStore().e().getBikeState().getSelectedBike();

    }

    public final LiveData<Boolean> getUploadError() {
        return this.uploadError;
    }

    public final LiveData<Boolean> getUploadSuccess() {
        return this.uploadSuccess;
    }

    public final void uploadImages() {
        TheftCaseReportState state = TheftCaseReportState.INSTANCE;
        ArrayList<File> images = state.getPhotos();

        // This list is shared by the filter, the upload callback and onImagesReady. It collects
        // both reused and uploaded urls.
        ArrayList list = new ArrayList<String>();
        v bikeImage = new v<String>();

        BikeType bt = AppReducer.getStore().e().getBikeTypeState().getBikeType();
        List<String> btImages = bt == null ? null : bt.getImages();

        bikeImage.a  = (btImages == null ? null : kotlin.x.m_2.L(btImages));
        // If the bike type yields no image, fall back to the selected bike's image url. If both
        // are null, every photo is uploaded.
        if ((String) bikeImage.a == null) {
            Bike bike = AppReducer.getStore().e().getBikeState().getSelectedBike();
            bikeImage.a = bike != null ? bike.getBikeImageUrl() : null;
        }

        TheftCaseImageViewModel tliv = this;
        c_2 disposable = f.c.m_2.fromIterable(images)
                .subscribeOn(f.c.i0.a.c())
                .filter((file) -> isNewImage(bikeImage, list, file))
                .flatMap((it) -> toFile(it))
                .flatMap((it) -> uploadImage(it))
                .flatMap((it) -> uploadBytes(it))
                .doOnComplete(() -> onImagesReady(list, tliv))
                .observeOn(f.c.b0.b.a.a())
                .subscribe((it) -> onImageUploaded(list, it),
                        (e) -> onImageUploadError(tliv, e));
        if (disposable != null) {
            getDisposables().b(disposable);
        }
    }
}
