/*
 * Fills a ride list row. bindRide hands the Ride to the data binding, formats its start date into
 * the date text, gives an unnamed ride a localized default name and picks the ride type icon.
 * setListener passes a PositionListener straight to the binding.
 */
package com.privalio.d.presenter.adapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.RideItemBinding3;
import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.repository.RideService;
import com.privalio.ride.listener.PositionListener;
import com.privalio.helpers.AppHelper;
import com.stella.stella.R;

import java.util.Date;

import kotlin.text.StringsKt;

public final class RideViewHolder extends RecyclerView.ViewHolder {

    private RideItemBinding3 binding;
    private Ride ride;

    public RideViewHolder(RideItemBinding3 binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bindRide(Ride ride) {
        this.ride = ride;
        if (ride != null) {
            RideItemBinding3 rideItemBinding3 = this.binding;
            if (rideItemBinding3 != null) {
                rideItemBinding3.setRide(ride);
                Date startDate = ride.getStartDate();
                if (startDate != null) {
                    // A ride without a start date leaves the date view's text untouched, so a
                    // reused row keeps whatever date it showed before.
                    rideItemBinding3.dateTxtView.setText(AppHelper.INSTANCE.formatDate(rideItemBinding3.dateTxtView.getContext(), R.string.date_pattern_dashboard, startDate));
                }
                // The built name is passed to getLocalizedString for the default name and also
                // picks the icon, so the icon follows it even when the ride has its own name.
                String rideName = new RideService().buildRideName(ride);
                String name = ride.getName();
                // Rides without a name get the localized default name
                if (name == null || StringsKt.isBlank(name)) {
                    // This writes the name onto the Ride object itself, after the ride was already
                    // handed to the binding.
                    ride.setName(AppHelper.INSTANCE.getLocalizedString(rideName, rideItemBinding3.rideNameTxtView.getContext()));
                }
                AppHelper appHelper = AppHelper.INSTANCE;
                AppCompatImageView appCompatImageView = rideItemBinding3.rideImgView;
                appHelper.setRideTypeIcon(rideName, appCompatImageView);
            }
        }
    }

    public final void setListener(PositionListener listener) {
        RideItemBinding3 rideItemBinding3 = this.binding;
        if (rideItemBinding3 != null) {
            // The listener is stored on the binding, not on the holder, and replaces any earlier
            // one.
            rideItemBinding3.setListener(listener);
        }
    }

}
