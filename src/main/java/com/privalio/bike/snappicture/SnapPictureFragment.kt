/*
 * Asks the user for a photo of their bike during the bike customise flow. A BikeStatePresenter is
 * attached in onViewCreated, and through the BikeDetailView callbacks it supplies the bike with
 * showBike and switches the screen with showLoading and hideLoading. showLoading opens a camera
 * fragment, and when that fragment reports an image URL, a BikeProfileFragment opens with that URL
 * and the bike id. hideLoading opens the profile straight away with the bike's existing image.
 * Back presses send the cached bike to the model. The host activity must be a
 * BikeCustomiseActivity.
 */
package com.privalio.bike.snappicture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.privalio.base.BackHandler
import com.privalio.base.BaseFragment
import com.privalio.bike.presenter.BikeStatePresenter
import com.privalio.bike.view.BikeChangeListener
import com.privalio.bike.view.BikeDetailView
import com.privalio.bike.snappicture.view.PhotoListener
import com.privalio.binding.SnapPictureBinding
import com.privalio.component.bikecustomise.activity.BikeCustomiseActivity
import com.privalio.ctkit.sdk.data.Bike
import com.privalio.analytics.Analytics
import com.privalio.util.views.AnimationHelper
import com.stella.stella.R

/**
 * Fragment in which the user is asked to snap their bike
 */
class SnapPictureFragment : BaseFragment<BikeChangeListener>(), BikeDetailView, BackHandler {
    companion object {
        private const val TAG = "snap_picture_fragment"
        /**
         * The arguments bundle is empty; nothing is read back from it.
         */
        fun newInstance() : SnapPictureFragment {
            val fragment = SnapPictureFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    private var imageCapture : BikeStatePresenter? = null
    private var binding : SnapPictureBinding? = null
    /**
     * Set only by showBike. Until then every callback below does nothing for lack of a bike.
     */
    private var bike: Bike? = null

    private fun submitBike() {
        bike?.let {
            getModel()?.onBikeChanged(it)
        }
    }

    /**
     * Opens the camera screen, whose listener uses whatever bike is cached when the URL arrives,
     * not when the camera was opened.
     */
    override fun showLoading() {
        binding?.header?.firstProgress?.reset()
        val fragment = CameraFragment.newInstance()
        fragment.setPopOnUpload(false)
        fragment.setPhotoListener(object : PhotoListener{
            override fun onImageUrlReceived(imageUrl: String) {
                bike?.let {
                    val profileFragment = BikeProfileFragment.newInstance(imageUrl, it.id)
                    // The profile shares this fragment's model, so its changes reach the same
                    // BikeChangeListener.
                    profileFragment.setModel(getModel())
                    activity?.supportFragmentManager?.let {
                        AnimationHelper().replaceFragmentFromRight(it, R.id.cnt_bike_customise_container, profileFragment,
                                "view_bike_profile", true)
                    }
                }

            }
        })
        activity?.supportFragmentManager?.let {
            AnimationHelper().replaceFragmentFromRight(it, R.id.cnt_bike_customise_container, fragment,
                    "capture_picture", true)
        }
    }

    override fun hideLoading() {
        binding?.header?.firstProgress?.reset()
        bike?.let {
            // With no existing image URL, hideLoading returns here and no navigation happens.
            val imageUrl = it.bikeImageUrl ?: return
            val profileFragment = BikeProfileFragment.newInstance(imageUrl, it.id)
            profileFragment.setModel(getModel())
            activity?.supportFragmentManager?.let {  fragmentManager ->
                AnimationHelper().replaceFragmentFromRight(fragmentManager, R.id.cnt_bike_customise_container, profileFragment,
                        "view_bike_profile", true)
            }
        }
    }

    override fun showBike(bike: Bike?) {
        this.bike = bike
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = SnapPictureBinding.inflate(inflater, container, false)
        // Binding the fragment as the layout's state lets the layout call back into it.
        binding?.state = this
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logScreenView("bikeCreate.snapPicture")
        imageCapture = BikeStatePresenter()
        imageCapture?.attach(this)

        binding?.apply {
            this.buttons.toolbar.visibility = View.INVISIBLE
            // The cast requires the host to be a BikeCustomiseActivity; any other host throws a
            // ClassCastException here.
            this.setEnabled((this@SnapPictureFragment.activity as BikeCustomiseActivity).isInRegistration())
            this.header.secondProgress.setProgress(100)
            this.header.fourthProgress.setProgress(100)
        }
    }

    /**
     * Always consumes the back press. The model is told about the bike only if one has been
     * cached.
     */
    override fun handleBackPressed(): Boolean {
        submitBike()
        return true
    }

}
