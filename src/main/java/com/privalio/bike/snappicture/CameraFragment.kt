/*
 * Gets a bike picture and uploads it. The centre button starts the camera app, which writes into a
 * file of this app. The right button opens the gallery picker. Either result is copied to a
 * temporary file and handed to ImageUploadPresenter. The upload comes back through showUploaded or
 * showError. A download URL goes to the PhotoListener, and the screen pops itself when popOnUpload
 * is set.
 */
package com.privalio.bike.snappicture

import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.privalio.base.BaseFragment
import com.privalio.bike.presenter.ImageUploadPresenter
import com.privalio.bike.snappicture.view.PhotoListener
import com.privalio.bike.view.UploadView
import com.privalio.binding.BaseScanCaptureBinding
import com.privalio.ctkit.sdk.data.UploadedFile
import com.privalio.util.views.UriFileCopier
import timber.log.Timber
import java.io.File

/**
 * Takes the bike's picture with the device's camera app, or picks one from the gallery, and
 * uploads it. The listener gets the picture's download URL; with popOnUpload the screen then
 * closes itself.
 */
class CameraFragment : BaseFragment<Any>(), UploadView {

    companion object {
        fun newInstance(): CameraFragment {
            val fragment = CameraFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    private var binding: BaseScanCaptureBinding? = null
    private var photoListener: PhotoListener? = null
    /**
     * Must be set before the upload finishes, because showUploaded reads it at that moment.
     */
    private var popOnUpload = true
    /**
     * Kept in a field, so it outlives the view and is applied again in onViewCreated.
     */
    private var flashEnabled = false
    /**
     * Stored because the TakePicture result only says whether a picture was written, not where.
     */
    private var photoUri: Uri? = null
    private val presenter = ImageUploadPresenter()

    /** Registered at construction, as the activity result API requires. */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
        val uri = photoUri
        // A cancelled capture, or a missing URI, returns the screen to its idle state.
        if (taken == true && uri != null) upload(uri) else showIdle()
    }

    /**
     * GetContent returns null when the user picks nothing.
     */
    private val pickPicture = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) upload(uri) else showIdle()
    }

    fun setPhotoListener(listener: PhotoListener) {
        photoListener = listener
    }

    fun setPopOnUpload(pop: Boolean) {
        popOnUpload = pop
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BaseScanCaptureBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter holds the view only while it exists; onDestroyView sets it back to null.
        presenter.setView(this)
        binding?.setViewModel(this)
        binding?.setFlashEnabled(flashEnabled)
        showIdle()
    }

    override fun onDestroyView() {
        presenter.setView(null)
        binding = null
        super.onDestroyView()
    }

    /** The left button switches the flash the camera app is asked for. */
    override fun showProgress() {
        flashEnabled = !flashEnabled
        binding?.setFlashEnabled(flashEnabled)
    }

    /** The centre button: a new picture from the camera app, written to a file of this app. */
    override fun hideProgress() {
        // The file gets a unique name, IMG_ followed by digits and ending in .jpg, in the app's
        // external pictures directory.
        val file = File.createTempFile("IMG_", ".jpg", requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES))
        // The authority must match a FileProvider declared in the manifest. The content URI lets
        // the camera app write into the file.
        val uri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".provider", file)
        photoUri = uri
        // The preview is hidden while another app or the picker is in front.
        binding?.setShowPreview(false)
        takePicture.launch(uri)
    }

    /** The right button: a picture from the gallery. */
    override fun hideUploadProgress() {
        binding?.setShowPreview(false)
        // Accepts any image type.
        pickPicture.launch("image/*")
    }

    override fun showIdle() {
        binding?.flashIndicator?.hide()
        binding?.setShowPreview(true)
    }

    override fun showError(e: Any?) {
        // The value is logged as the throwable only when it is one; otherwise it appears in the
        // message alone.
        Timber.e(e as? Throwable, "Upload of the bike picture failed: %s", e)
        showIdle()
    }

    override fun showUploaded(uploadedFile: UploadedFile?) {
        binding?.flashIndicator?.hide()
        // Without a download URL the listener is not called and the screen stays open.
        val url = uploadedFile?.downloadUrl ?: return showIdle()
        photoListener?.onImageUrlReceived(url)
        if (popOnUpload) {
            parentFragmentManager.popBackStack()
        }
    }

    private fun upload(uri: Uri) {
        binding?.flashIndicator?.show()
        // Camera and gallery URIs take the same path: the content is copied to a temporary file
        // first. The flash indicator shows until showUploaded or showError hides it.
        presenter.upload(UriFileCopier().copyToTempFile(requireContext(), uri))
    }
}
