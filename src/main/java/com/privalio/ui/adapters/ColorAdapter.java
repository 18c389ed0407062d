/*
 * Shows a list of bike colors in a RecyclerView, one ColorViewHolder per entry, and passes taps to
 * a ColorSelectionListener. Each holder is built with the adapter's context. On every bind it gets
 * the listener again before the color at that position is shown.
 */
package com.privalio.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.ColorPickerBinding;
import com.privalio.theft.listener.ColorSelectionListener;
import com.privalio.theft.model2.BikeColor;

import java.util.List;

public final class ColorAdapter extends RecyclerView.Adapter<ColorViewHolder> {

    /**
     * Used as given, so the item count and the color at each position follow whatever the caller
     * later puts in this list.
     */
    private final List<BikeColor> colors;

    private final ColorSelectionListener clickListener;

    /**
     * Handed to every holder, which resolves the selected item's stroke color from it.
     */
    private final Context context;

    public ColorAdapter(@NonNull ColorSelectionListener listener, @NonNull Context context,
                        @NonNull List<BikeColor> colors) {
        this.clickListener = listener;
        this.context = context;
        this.colors = colors;
    }

    @Override
    public void onBindViewHolder(@NonNull ColorViewHolder holder, int position) {
        // Set on each bind because holders are recycled, so a reused holder always reports to this
        // adapter's listener.
        holder.setClickListener(clickListener);
        holder.bind(colors.get(position));
    }

    @NonNull
    @Override
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ColorPickerBinding binding = ColorPickerBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
            false);
        return new ColorViewHolder(binding, context);
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }
}
