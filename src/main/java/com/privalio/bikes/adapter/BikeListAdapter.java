/*
 * Feeds a list of bikes into a RecyclerView with one card per bike. It marks the card whose bike
 * id equals the selected id and forwards taps to a shared selection listener.
 */
package com.privalio.bikes.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.LayoutBikeSwitchItemCardBinding;
import com.privalio.bikes.contract.BikeSelectionListener;
import com.privalio.bikes.holder.BikeViewHolder;
import com.privalio.ctkit.sdk.data.Bike;

import java.util.ArrayList;

public final class BikeListAdapter extends RecyclerView.Adapter<BikeViewHolder> {

    /**
     * Held by reference: BikeListFragment clears and refills this same list, then calls
     * notifyDataSetChanged.
     */
    private final ArrayList<Bike> bikes;
    private final BikeSelectionListener listener;
    /**
     * Fixed at construction, so a new selection needs a new adapter, which setSelectedBike builds.
     */
    private final int selectedBikeId;

    public BikeListAdapter(ArrayList<Bike> bikes, BikeSelectionListener listener, int selectedBikeId) {
        this.bikes = bikes;
        this.listener = listener;
        this.selectedBikeId = selectedBikeId;
    }

    @Override
    public BikeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int selectedId = this.selectedBikeId;
        LayoutBikeSwitchItemCardBinding binding = LayoutBikeSwitchItemCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Every holder gets the same selected id and compares each bound bike against it.
        return new BikeViewHolder(selectedId, binding);
    }

    @Override
    public void onBindViewHolder(BikeViewHolder viewHolder, int position) {
        viewHolder.bind(bikes.get(position));
        // The listener is set on every bind, so a recycled holder always forwards to this
        // adapter's listener.
        viewHolder.setListener(listener);
    }

    @Override
    public int getItemCount() {
        return bikes.size();
    }
}
