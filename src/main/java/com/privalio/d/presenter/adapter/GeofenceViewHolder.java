/*
 * Shows one geofence card and turns clicks on it into item selections. The constructor registers
 * the holder as the binding's GeofenceCallback, and bindGeofence pushes the geofence into the
 * layout. onGeofenceClicked then forwards the clicked geofence's id to the ItemClickListener given
 * through setListener.
 */
package com.privalio.d.presenter.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.GeofenceCardItemBinding;
import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.geofence.view.ItemClickListener;
import com.privalio.d.presenter.callback.GeofenceCallback;

public final class GeofenceViewHolder extends RecyclerView.ViewHolder implements GeofenceCallback {

    private GeofenceCardItemBinding binding;
    private Geofence geofence;
    private ItemClickListener listener;

    public GeofenceViewHolder(GeofenceCardItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        if (binding != null) {
            // Registering the holder here is what lets clicks in the layout reach
            // onGeofenceClicked.
            binding.setCallback(this);
        }
    }

    @Override
    public void onGeofenceClicked(Geofence geofence) {
        // Clicks that arrive before setListener has been called are dropped.
        if (this.listener != null) {
            ItemClickListener itemClickListener = this.listener;
            if (itemClickListener != null) {
                // The id is read from the clicked geofence argument, not from the stored field.
                itemClickListener.onItemSelected(geofence.getId());
            }
        }
    }

    public final void bindGeofence(Geofence geofence) {
        this.geofence = geofence;
        // A null geofence is still stored, but the layout keeps showing the previous one.
        if (geofence != null) {
            GeofenceCardItemBinding geofenceCardItemBinding = this.binding;
            if (geofenceCardItemBinding != null) {
                geofenceCardItemBinding.setGeofence(geofence);
            }
        }
    }

    public final void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
