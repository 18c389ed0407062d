/*
 * RecyclerView adapter over a mixed list of RideListItem rows, where each row is either a ride or
 * a header. getItemViewType maps ride rows to type 1 and headers to type 0. onCreateViewHolder
 * inflates a RideItemBinding for any non-zero type and a BaseHeaderBinding otherwise, and
 * onBindViewHolder fills the holder from the item at that position. The list is kept by reference,
 * so a caller that changes it must notify the adapter itself. Holders that leave the window have
 * their animation stopped.
 */
package com.privalio.ridelist.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.BaseHeaderBinding;
import com.privalio.binding.RideItemBinding;
import com.privalio.ctkit.sdk.data.Ride;
import com.privalio.ride.listener.PositionListener;
import com.privalio.ridelist.model.RideListItem;
import com.privalio.ride.viewholder.RideViewHolder;
import com.privalio.ride.viewholder.TitleViewHolder;

import java.util.ArrayList;

public final class RideListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final PositionListener listener;
    private final ArrayList<RideListItem> rides;

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops the running animation on views scrolled off screen; a holder of any other type is
        // left as it is.
        if (holder instanceof RideViewHolder) {
            ((RideViewHolder) holder).stopAnimation();
        } else if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).stopAnimation();
        }
    }

    public RideListAdapter(ArrayList<RideListItem> rides, PositionListener listener) {
        this.rides = rides;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.rides.size();
    }

    @Override
    public int getItemViewType(int position) {
        super.getItemViewType(position);
        Object obj = this.rides.get(position);
        return ((RideListItem) obj).isRideItem() ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Object obj = this.rides.get(position);
        RideListItem rideListItem = (RideListItem) obj;
        if (viewHolder instanceof RideViewHolder) {
            Ride ride = rideListItem.getRide();
            // A ride row whose ride is null is skipped, so the holder keeps its earlier contents
            // and listener.
            if (ride != null) {
                RideViewHolder rideViewHolder = (RideViewHolder) viewHolder;
                rideViewHolder.bindRide(ride);
                // The listener is set on every bind, so a recycled holder always reports to this
                // adapter's PositionListener.
                rideViewHolder.setListener(this.listener);
            }
        } else if ((viewHolder instanceof TitleViewHolder) && rideListItem.getHeader() != null) {
            ((TitleViewHolder) viewHolder).bindTitle(rideListItem.getHeader());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // For example, a header row yields type 0 and gets a TitleViewHolder, while a ride row
        // yields type 1 and gets a RideViewHolder.
        if (viewType != 0) {
            RideItemBinding inflate = RideItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewHolder = new RideViewHolder(inflate);
        } else {
            BaseHeaderBinding inflate2 = BaseHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewHolder = new TitleViewHolder(inflate2);
        }
        return viewHolder;
    }
}
