/*
 * Shows one week row in a week picker. bindWeek stores the week, puts it and a "start - end" range
 * text on the binding, and marks the row selected when the highlight string given at construction
 * contains both dates. A click passes the bound week to the WeekSelectListener, but only after
 * both bindWeek and setListener have run. The holder registers itself as the binding's callback,
 * so clicks on the row reach onWeekClick.
 */
package com.privalio.dashboard.viewholders;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.WeekHeaderBinding;
import com.privalio.dashboard.callbacks.WeekClickListener;
import com.privalio.dashboard.callbacks.WeekSelectListener;
import com.privalio.statistics.model.WeekPickerModel;

import kotlin.text.StringsKt;

public final class WeekViewHolder extends RecyclerView.ViewHolder  implements WeekClickListener {

    private WeekHeaderBinding binding;
    private WeekPickerModel week;
    /**
     * Fixed for the life of the holder and checked again on every bindWeek.
     */
    private String highlight;

    private WeekSelectListener listener;

    public WeekViewHolder(String highlight, WeekHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        this.highlight = highlight;
        if(binding != null) binding.setCallback(this);
    }

    @Override
    public void onWeekClick() {
        // A click before a week is bound or before a listener is set is dropped.
        if (this.week != null && listener != null) {
            listener.onWeekSelected(week);
        }
    }

    public final void bindWeek(WeekPickerModel week) {

        this.week = week;
        if (this.binding != null) {
            binding.setWeek(week);
            StringBuilder builder = new StringBuilder();
            WeekPickerModel current = this.week;
            // The range text is the start date, " - ", then the end date, as the model returns
            // them.
            StringBuilder rangeBuilder = builder.append(current != null ? current.getStartDate() : null).append(" - ");
            current = this.week;
            binding.setWeekRange(rangeBuilder.append(current != null ? current.getEndDate() : null).toString());

            // Selected when the highlight text contains both the start and the end date of this week
            boolean isSelected = highlight != null
                    && StringsKt.contains(highlight, week.getStartDate(), false)
                    && StringsKt.contains(highlight, week.getEndDate(), false);
            // Matching is a case-sensitive substring search, so a highlight that holds "X - Y"
            // selects the row whose start is X and end is Y.
            binding.setIsSelected(isSelected);
        }

    }

    public final void setListener(WeekSelectListener callback) {
        this.listener = callback;
    }
}
