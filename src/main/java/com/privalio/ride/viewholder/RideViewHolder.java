/*
 * Fills one ride row: it sets the ride on the binding, writes the formatted start date, gives
 * unnamed rides a localized name and sets a type icon. The string from RideService.buildRideName
 * serves both as the localization key for that name and as the icon's type. The position listener
 * is stored as the binding's view model.
 */
package com.privalio.ride.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.RideItemBinding;
import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.repository.RideService;
import com.privalio.ride.listener.PositionListener;
import com.privalio.helpers.AppHelper;
import com.stella.stella.R;

import java.util.Date;

/**
 * RideViewHolder class for handling data-binding of Ride item.
 */
public final class RideViewHolder extends RecyclerView.ViewHolder {

    private RideItemBinding binding;
    private Ride ride;

    public RideViewHolder(RideItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Binds the Ride object to the view using binding.
     *
     * @param ride Current Ride object.
     */
    public final void bindRide(Ride ride) {
        // A null ride is remembered but leaves the views untouched, so a reused row keeps its
        // previous content.
        this.ride = ride;
        if (ride != null) {
            RideItemBinding binding = this.binding;
            if (binding != null) {
                binding.setRide(ride);

                String formattedDate;
                TextView dateTimeTextView = binding.dateTimeTextView;
                Date startDate = ride.getStartDate();
                if (startDate != null) {
                    AppHelper appHelper = AppHelper.INSTANCE;
                    Context context = binding.dateTimeTextView.getContext();
                    // Formatted with the dashboard date pattern resource; a missing start date
                    // clears the text.
                    formattedDate = appHelper.formatDate(context, R.string.date_pattern_dashboard, startDate);
                } else {
                    formattedDate = null;
                }
                dateTimeTextView.setText(formattedDate);

                RideService rideService = new RideService();
                AppHelper appHelper;
                String rideType = rideService.buildRideName(ride);
                String name = ride.getName();
                // Rides without a usable name get a localized name for their type
                if (name == null || kotlin.text.StringsKt.isBlank(name)) {
                    appHelper = AppHelper.INSTANCE;
                    Context context = binding.rideNameTxtView.getContext();
                    ride.setName(appHelper.getLocalizedString(rideType, context));
                }

                appHelper = AppHelper.INSTANCE;
                AppCompatImageView view = binding.rideImgView;
                // The icon is picked from the same ride type string as the fallback name.
                appHelper.setRideTypeIcon(rideType, view);
            }
        }
    }

    /**
     * Clears any animation on the item's root view.
     */
    public final void stopAnimation() {
        ViewDataBinding binding;
        binding = this.binding;
        if (binding != null) {
            View view = binding.getRoot();
            if (view != null) {
                view.clearAnimation();
            }
        }
    }

    /**
     * Sets the passed PositionListener object to the viewModel of binding.
     *
     * @param listener PositionListener object.
     */
    public final void setListener(PositionListener listener) {
        RideItemBinding binding = this.binding;
        if (binding != null) {
            // The listener is given to the binding as its view model; nothing here calls it.
            binding.setViewModel(listener);
        }
    }
}
