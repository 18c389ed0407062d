/*
 * Binds geofences to card rows for a RecyclerView. The list is held by reference, so the owner
 * fills it and notifies the adapter. Each bound row also gets the shared click listener.
 */
package com.privalio.geofence.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.GeofenceCardItemBinding;
import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.d.presenter.adapter.GeofenceViewHolder;
import com.privalio.geofence.view.ItemClickListener;

import java.util.ArrayList;

public final class GeofenceAdapter extends RecyclerView.Adapter<GeofenceViewHolder> {

    private final ArrayList<Geofence> geofences;
    private final ItemClickListener listener;

    public GeofenceAdapter(ArrayList<Geofence> mGeofences, ItemClickListener mListener) {
        this.geofences = mGeofences;
        this.listener = mListener;

    }

    @Override
    public void onBindViewHolder(GeofenceViewHolder viewHolder, int i) {
        // With an empty list, binding returns without touching the holder.
        if (geofences.isEmpty()) {
            return;
        }
        Object obj = this.geofences.get(i);
        viewHolder.bindGeofence((Geofence) obj);
        // The listener is set on every bind because holders are reused for other rows.
        viewHolder.setListener(this.listener);
    }


    @Override
    public GeofenceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GeofenceCardItemBinding geofenceCardItemBinding = GeofenceCardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new GeofenceViewHolder(geofenceCardItemBinding);
    }


    @Override
    public int getItemCount() {
        return geofences.size();
    }

}
