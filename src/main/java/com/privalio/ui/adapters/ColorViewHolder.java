/*
 * Renders one BikeColor as a tinted preview swatch with a localized label inside a card. The
 * selected color gets a stroke and a faint tint of its own hex value. bind stores the color so
 * that a later tap on the card can report it, with the current adapter position, to the listener
 * set through setClickListener.
 */
package com.privalio.ui.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.ColorPickerBinding;
import com.privalio.theft.listener.ColorSelectionListener;
import com.privalio.theft.model2.BikeColor;
import com.stella.stella.R;

import kotlin.text.StringsKt;

public final class ColorViewHolder extends RecyclerView.ViewHolder {

    private final ColorPickerBinding binding;
    private final Context context;
    /**
     * Holds the color from the last bind; a click is ignored while this is still null.
     */
    private BikeColor bikeColor;

    private ColorSelectionListener clickListener;


    public ColorViewHolder(@NonNull ColorPickerBinding binding, @NonNull Context context) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
    }

    public void bind(@NonNull final BikeColor bikeColor) {
        ColorPickerBinding binding = this.binding;
        this.bikeColor = bikeColor;
        // getHexColor must be a string that Color.parseColor accepts, such as "#FF0000", or
        // parseColor throws IllegalArgumentException.
        binding.colorPreview.setColorFilter(Color.parseColor(bikeColor.getHexColor()));
        // getColorName is used as a string resource id, not as literal text.
        binding.labelText.setText(binding.labelText.getContext().getString(bikeColor.getColorName()));
        binding.card.setOnClickListener(view -> onItemClick(ColorViewHolder.this, view));
        if(bikeColor.isSelected()) {
            // selected color as a roughly 10% alpha foreground tint
            String foreground = "#1A"+StringsKt.removePrefix(bikeColor.getHexColor(),"#");
            binding.card.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(context,bikeColor.getColorCode())));
            // A hex of "#FF0000" gives "#1AFF0000": the same RGB with the alpha byte put in front.
            // The stroke instead comes from the getColorCode resource.
            binding.card.setCardForegroundColor(ColorStateList.valueOf(Color.parseColor(foreground)));
        } else {
            // Both foreground and stroke are reset to transparent, since a recycled card may still
            // carry an earlier item's selected look.
            binding.card.setCardForegroundColor(ColorStateList.valueOf(ContextCompat.getColor(binding.card.getContext(),R.color.transparent)));
            binding.card.setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(binding.card.getContext(),R.color.transparent)));
        }
    }

    public void setClickListener(@NonNull ColorSelectionListener colorClickListener) {
        this.clickListener = colorClickListener;
    }

    private static void onItemClick(ColorViewHolder holder, View view) {
        // The position is read at click time, so it reflects where the item is now; it can be
        // RecyclerView.NO_POSITION (-1) if the item left the adapter before the tap.
        if(holder.bikeColor!=null && holder.clickListener != null)
            holder.clickListener.onColorSelected(holder.bikeColor, holder.getBindingAdapterPosition());
    }
}
