/*
 * Shows a freshly uploaded picture and saves it on the bike. The presenter's current bike must
 * have the id passed in the arguments. If it does, a copy of that bike with the new image URL is
 * handed to selectBike while editing is disabled. showBike then fills the specification card and
 * tells the model about the bike. A missing or different bike only hides the card.
 */
package com.privalio.bike.snappicture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.privalio.base.BaseFragment
import com.privalio.bike.presenter.BikeSelectionPresenter
import com.privalio.bike.view.BikeChangeListener
import com.privalio.bike.view.BikeSelectionView
import com.privalio.binding.FragmentViewBikeProfileBinding
import com.privalio.core.AppReducer
import com.privalio.ctkit.sdk.data.Bike
import java.util.Calendar

/**
 * The bike's profile with its new picture. The picture is saved on the bike as soon as the
 * screen opens; once the store has the saved bike, it is shown and handed to the model. The edit
 * icon goes back to take another picture.
 */
class BikeProfileFragment : BaseFragment<BikeChangeListener?>(), BikeSelectionView {

    companion object {
        private const val IMAGE_URL = "image_url"
        private const val BIKE_ID = "bike_id"

        fun newInstance(imageUrl: String, bikeId: Int): BikeProfileFragment {
            val fragment = BikeProfileFragment()
            val arguments = Bundle()
            arguments.putString(IMAGE_URL, imageUrl)
            arguments.putInt(BIKE_ID, bikeId)
            fragment.arguments = arguments
            return fragment
        }
    }

    private var binding: FragmentViewBikeProfileBinding? = null
    /**
     * Created once with the fragment. attach runs for each view, and unsubscribe runs in
     * onDestroyView.
     */
    private val presenter = BikeSelectionPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentViewBikeProfileBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imageUrl = arguments?.getString(IMAGE_URL)
        binding?.apply {
            setBikeProfile(this@BikeProfileFragment)
            // Popping the back stack returns to the previous screen, where another picture can be
            // taken.
            editIcon.setOnClickListener { parentFragmentManager.popBackStack() }
            if (imageUrl != null) {
                // The image view is created in code and fills photoFrame. Glide is tied to this
                // fragment, so the load follows its lifecycle.
                val photo = ImageView(requireContext())
                photo.scaleType = ImageView.ScaleType.CENTER_CROP
                photoFrame.addView(photo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                Glide.with(this@BikeProfileFragment).load(imageUrl).into(photo)
            }
        }
        presenter.attach(this)
        val bike = presenter.bike
        // Missing arguments give a null id, which never matches, so the screen shows empty and
        // nothing is saved.
        if (bike == null || bike.id != arguments?.getInt(BIKE_ID)) {
            showEmpty()
            return
        }
        // Editing stays disabled until showBike or showEmpty enables it again.
        showLoading()
        // The copy changes only the image URL. A null URL is saved as null.
        presenter.selectBike(bike.copy(bikeImageUrl = imageUrl))
    }

    override fun onDestroyView() {
        presenter.unsubscribe()
        binding = null
        super.onDestroyView()
    }

    override fun showLoading() {
        binding?.editIcon?.isEnabled = false
    }

    override fun showBike(bike: Bike?) {
        if (bike == null) return showEmpty()
        binding?.apply {
            editIcon.isEnabled = true
            nameText.text = bike.name
            // The make is the store's current bike type name, not a field of this bike.
            makeText.text = AppReducer.getStore().state.bikeTypeState.bikeType?.name
            modelText.text = bike.articleNumber
            vinText.text = bike.frameNumber
            // Example: a creation date in 2021 shows "2021", using the default time zone. A null
            // date leaves the year text null.
            yearText.text = bike.creationDate?.let {
                val calendar = Calendar.getInstance()
                calendar.time = it
                calendar.get(Calendar.YEAR).toString()
            }
        }
        getModel()?.onBikeChanged(bike)
    }

    override fun showEmpty() {
        binding?.apply {
            editIcon.isEnabled = true
            // Editing is enabled again, so the user can still go back and retake the picture.
            specCard.visibility = View.GONE
        }
    }
}
