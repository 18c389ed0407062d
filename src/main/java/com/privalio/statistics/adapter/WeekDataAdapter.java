/*
 * Lists week picker entries in a RecyclerView, one WeekViewHolder per WeekPickerModel. Each holder
 * is built with the shared unit string and is given the selection listener on every bind.
 */
package com.privalio.statistics.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.WeekHeaderBinding;
import com.privalio.dashboard.callbacks.WeekSelectListener;
import com.privalio.statistics.model.WeekPickerModel;
import com.privalio.dashboard.viewholders.WeekViewHolder;

import java.util.List;

public final class WeekDataAdapter extends RecyclerView.Adapter<WeekViewHolder> {
    /**
     * Held by reference, so the count and binds follow the caller's list.
     */
    private final List<WeekPickerModel> weekData;
    private final WeekSelectListener listener;
    private final String unit;

    @Override
    public void onBindViewHolder(WeekViewHolder viewHolder, int position) {
        // A recycled holder gets the week for its new position and the listener again, so each row
        // shows the entry at its position.
        viewHolder.bindWeek(this.weekData.get(position));
        viewHolder.setListener(this.listener);
    }

    @Override
    public WeekViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        String unit = this.unit;
        // The unit is fixed when the holder is created, not on bind.
        WeekHeaderBinding binding = WeekHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new WeekViewHolder(unit, binding);
    }

    @Override
    public int getItemCount() {
        return this.weekData.size();
    }

    public WeekDataAdapter(List<WeekPickerModel> weekData, WeekSelectListener mListener, String unit) {

        this.weekData = weekData;
        this.listener = mListener;
        this.unit = unit;
    }
}
