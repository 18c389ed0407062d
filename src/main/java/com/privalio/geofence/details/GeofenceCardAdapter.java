/*
 * Builds one swipeable card view per geofence for a ViewPager. Each card is bound to its geofence,
 * a radius value, the stats entry for that geofence taken from the global app store, and the
 * listener that receives the card's actions. Cards at either end of the list have the arrow that
 * would page past the end turned off. Callers swap in a new list with setGeofences, and the pager
 * then asks for the new count and pages.
 */
package com.privalio.geofence.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.privalio.binding.GeofencePagerItemBinding;
import com.privalio.geofence.view.GeofenceFormView;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.Geofence;
import com.privalio.ctkit.sdk.data.GeofenceStats;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GeofenceCardAdapter extends PagerAdapter {
    private final Context context;
    /**
     * Holds the list passed to setGeofences by reference, so getCount and instantiateItem both
     * index into the caller's list.
     */
    private List<Geofence> geofences;
    private final GeofenceFormView listener;

    public GeofenceCardAdapter(Context context, GeofenceFormView listener) {
        this.context = context;
        this.listener = listener;
        this.geofences = new ArrayList<>();
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        viewGroup.removeView((View) obj);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.geofences.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        GeofencePagerItemBinding binding = GeofencePagerItemBinding.inflate(LayoutInflater.from(this.context), viewGroup, false);
        viewGroup.addView(binding.getRoot());
        binding.setGeofence(this.geofences.get(position));
        // Passes double the radius, rounded up: a radius of 12.3 gives 24.6, which becomes 25.0.
        binding.setRadius(Math.ceil(this.geofences.get(position).getRadius() * 2));
        // When the store holds no stats at all, setGeofenceStats is never called and the card
        // keeps the binding's default.
        if (!((AppState) AppReducer.getStore().getState()).getGeofenceListState().getGeofenceStats().isEmpty()) {
            Iterator<GeofenceStats> it = ((AppState) AppReducer.getStore().getState()).getGeofenceListState().getGeofenceStats().iterator();
            // Only a single matching stats entry is shown; none or several matches give null
            GeofenceStats matchingStats = null;
            boolean found = false;
            while (true) {
                if (it.hasNext()) {
                    GeofenceStats next = it.next();
                    if (next.getGeofenceId() == this.geofences.get(position).getId()) {
                        if (found) {
                            matchingStats = null;
                            break;
                        }
                        matchingStats = next;
                        found = true;
                    }
                } else {
                    break;
                }
            }
            binding.setGeofenceStats(matchingStats);
        }
        binding.setGeofenceModel(this.listener);
        // The selected flag is true only when there is more than one card, so a single geofence
        // never gets it.
        binding.setSelected(this.geofences.size() > 1);
        // With one geofence, position 0 is both first and last, so both arrows are turned off.
        if (position == 0) {
            binding.leftIcon.setEnabled(false);
        }
        if (position == this.geofences.size() - 1) {
            binding.rightIcon.setEnabled(false);
        }
        // setTotalPages gets the 1-based page number, so position 2 passes 3, while setStrokeWidth
        // gets the total card count.
        binding.setTotalPages(position + 1);
        binding.setStrokeWidth(this.geofences.size());
        View root = binding.getRoot();
        return root;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // This only works because instantiateItem returns the root view itself as the page key.
        return view.equals(obj);
    }

    public final void setGeofences(List<Geofence> geofences) {
        this.geofences = geofences;
        notifyDataSetChanged();
    }
}
