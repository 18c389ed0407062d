/*
 * Connects a bike edit view to the app store and saves a renamed bike, with an optional new image.
 * After attach, the presenter subscribes to the whole AppState and skips equal states. Each loaded
 * state caches the bike and passes it, and the store's current bike type, to the view. renameBike
 * builds updatedBike from the cached bike. When a file is given, it compresses and uploads the
 * image off the main thread before saving. saveBike dispatches the change and raises
 * imageUploadPending, so the next loaded state hands updatedBike to view.updateBike. renameBike
 * therefore does nothing until a loaded state has set the bike.
 */
package com.privalio.bike.presenter2

import com.privalio.base.BasePresenter
import com.privalio.bike.contract.BikeActionCallback
import com.privalio.core.AppReducer
import com.privalio.core.AppState
import com.privalio.actions.BikeChangedEvent
import com.privalio.actions.RefreshDealersAction
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.ctkit.sdk.data.UploadedFile
import com.privalio.repository.UploadService
import com.privalio.util.views.ImageCompressor
import org.rekotlin.StoreSubscriber
import org.rekotlin.Subscription
import java.io.File

class BikeRegistrationPresenter : BasePresenter<BikeActionCallback>(), StoreSubscriber<AppState> {
    private var bike: Bike? = null
    /**
     * A copy made by renameBike. It is changed in place when an upload finishes and is what the
     * view receives through updateBike.
     */
    private var updatedBike: Bike? = null
    /**
     * Set by every saveBike call, with or without an image, and cleared by the next loaded state.
     * updateBike therefore fires once per save.
     */
    private var imageUploadPending = false

    /**
     * Selects the whole AppState and skips states that compare equal with ==, so newState runs
     * only when the state value changes.
     */
    object StateSelector: (Subscription<AppState>) -> Subscription<AppState> {
        override fun invoke(p1: Subscription<AppState>): Subscription<AppState> {
            return p1.select(SelectState)
                    .skipRepeats(StateEquality)
        }
        internal object SelectState : (AppState) -> AppState {
            override fun invoke(p1: AppState): AppState {
                return p1
            }
        }
        internal object StateEquality : (AppState, AppState) -> Boolean {
            override fun invoke(prev: AppState, new: AppState): Boolean {
                return prev == new
            }

        }
    }

    private fun subscribeToState() {
        AppReducer.getStore().subscribe(this, StateSelector)
    }
    fun attach(view: BikeActionCallback) {
        super.attachView(view)
        subscribeToState()
    }

    override fun onViewAttached() {
        // The odometer is shown only when the feature flag is exactly true; a null features object
        // counts as off.
        if(AppReducer.getStore().state.bikeFeaturesState.features?.odometer == true) {
            AppReducer.getStore().state.bikeState.bike?.let {
                view?.showDistance(it.odo)
            }
        }
    }

    override fun newState(state: AppState) {
        if(state.bikeState.isLoaded) {
            state.bikeState.bike?.let {
                this.bike = it
                view?.showBike(it)
                // The bike type is read from the store's current state, not from the state passed
                // in.
                AppReducer.getStore().state.bikeTypeState.bikeType?.let { typeName ->
                    view?.onBikeTypeSelected(typeName)
                }
            }
        }
        // This check comes after showBike in the same call, so the view gets the refreshed bike
        // first and then the saved copy.
        if(state.bikeState.isLoaded && imageUploadPending){
            imageUploadPending = false
            updatedBike?.let {
                view?.updateBike(it)
            }
        }
    }

    private fun uploadFile(file: File): io.reactivex.Observable<ByteArray> {
        // Only compresses the image into bytes; the upload happens in uploadImageBytes.
        return ImageCompressor.INSTANCE.compressImage(file.path)
    }

    private fun uploadImageBytes(file: ByteArray): io.reactivex.Observable<UploadedFile> {
        // Every image is uploaded under the fixed name "file.png", whatever the source file was
        // called.
        return UploadService().uploadImage(file, "file.png")
    }

    private fun logError(e: Throwable?) {
        timber.log.Timber.e(e)
    }

    private fun applyUploadedImage(file: UploadedFile) {
        // This sets the URL on the existing updatedBike object instead of making a new copy, then
        // saves that same object.
        updatedBike?.bikeImageUrl = file.downloadUrl
        saveBike(updatedBike)
    }

    private fun saveBike(bike: Bike?) {
        if (bike != null) {
            // The flag is raised before dispatching, so a state delivered during the dispatch
            // already sees it.
            imageUploadPending = true
            AppReducer.getStore().dispatch(BikeChangedEvent(bike!!))
            AppReducer.getStore().dispatch(RefreshDealersAction())
        }
    }

    fun renameBike(bikeName: String, file: File?) {
        //Set name
        updatedBike = bike?.copy(name = bikeName)
        //Set Image

        if(file != null) {
            // Compression and upload run on the io scheduler, and applyUploadedImage runs on the
            // main thread only when the upload succeeds; doOnError only logs the error.
            val disposable = io.reactivex.Observable.just(file)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .flatMap {uploadFile(file)}
                    .flatMap {uploadImageBytes(it)}
                    .doOnError {e -> logError(e)}
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe {
                        applyUploadedImage(it)
                    }
            // The subscription is added to the collection returned by AppReducer.getMiddleware().
            AppReducer.getMiddleware().add(disposable)
        } else {
            saveBike(updatedBike)
        }
    }
}
