/*
 * Holds one bike card. bind shows the bike's name with its first letter capitalized for the
 * default locale. It marks the card selected when the bike id matches the id given at creation.
 * onItemClick, reachable from the layout through setViewModel(this), hands the bound bike to the
 * listener.
 */
package com.privalio.bikes.holder;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.LayoutBikeSwitchItemCardBinding;
import com.privalio.bikes.contract.BikeClickable;
import com.privalio.bikes.contract.BikeSelectionListener;
import com.privalio.ctkit.sdk.data.Bike;

import java.util.Locale;

import kotlin.text.StringsKt;

public final class BikeViewHolder extends RecyclerView.ViewHolder implements BikeClickable {

    /**
     * Shared by every holder of one adapter and not changed after construction.
     */
    private int selectedBikeId;
    private Bike bike;
    private BikeSelectionListener listener;
    private LayoutBikeSwitchItemCardBinding binding;

    public BikeViewHolder(int selectedBikeId, LayoutBikeSwitchItemCardBinding binding) {
        super(binding.getRoot());
        this.selectedBikeId = selectedBikeId;
        this.binding = binding;
        if (binding != null) {
            // The layout gets this holder as its view model, so layout expressions can call
            // onItemClick.
            binding.setViewModel(this);
        }
    }

    @Override
    public void onItemClick() {
        BikeSelectionListener listnner;
        Bike mBike = this.bike;
        if (mBike != null) {
            listnner = this.listener;
        } else {
            return;
        }
        if (listnner != null) {
            listnner.onBikeSelected(mBike);
        }
    }

    public final void bind(Bike bike) {
        this.bike = bike;
        LayoutBikeSwitchItemCardBinding binding = this.binding;
        if (binding != null) {
            binding.setBike(bike);
            TextView nameText = binding.nameText;
            String bikeName = null;
            String mName;
            // For example, the name "city bike" becomes "City bike"; a null bike or name clears
            // the text.
            if (bike != null && (mName = bike.getName()) != null) {
                Locale locale = Locale.getDefault();
                bikeName = StringsKt.capitalize(mName, locale);
            }
            nameText.setText(bikeName);
            // Bike id 5 with selectedBikeId 5 gives true; a null bike is never selected.
            binding.setSelected(bike != null && bike.getId() == this.selectedBikeId);
        }
    }

    public final void setListener(BikeSelectionListener listener) {
        this.listener = listener;
    }
}
