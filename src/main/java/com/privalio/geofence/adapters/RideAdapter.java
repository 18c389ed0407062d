/*
 * Binds rides to rows for a RecyclerView through RideViewHolder, using the owner's list by
 * reference. Each bound row gets the shared position listener.
 */
package com.privalio.geofence.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.RideItemBinding3;
import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.d.presenter.adapter.RideViewHolder;
import com.privalio.ride.listener.PositionListener;

import java.util.ArrayList;

public final class RideAdapter extends RecyclerView.Adapter<RideViewHolder> {

    private final ArrayList<Ride> rides;
    private final PositionListener listener;

    public RideAdapter(ArrayList<Ride> mRides, PositionListener mListener) {
        this.rides = mRides;
        this.listener = mListener;

    }



    @Override
    public void onBindViewHolder(RideViewHolder viewHolder, int i) {
        // The position indexes the list directly, so it must be smaller than its current size.
        Object obj = this.rides.get(i);
        viewHolder.bindRide((Ride) obj);
        viewHolder.setListener(this.listener);
    }




    @Override
    public RideViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RideItemBinding3 rideItemBinding = RideItemBinding3.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RideViewHolder(rideItemBinding);
    }

    @Override
    public int getItemCount() {
        return rides.size();
    }

}
