/*
 * Shows an ordered list of timeline steps, each drawn by a TimelineViewHolder. Before each bind it
 * marks every step that has a timestamp as active. It then tells the holder whether the step is
 * the last one and whether the next step is active or skipped.
 */
package com.privalio.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.TimelineBinding;
import com.privalio.theft.model2.TimeLineItem;

import java.util.List;

public final class TimelineAdapter extends RecyclerView.Adapter<TimelineViewHolder> {

    private final List<TimeLineItem> timeLineItems;

    public TimelineAdapter(@NonNull List<TimeLineItem> timeLineItems) {
        this.timeLineItems = timeLineItems;
    }

    @Override
    public void onBindViewHolder(@NonNull TimelineViewHolder holder, int position) {
        // every item that already has a timestamp counts as active
        for (TimeLineItem item: timeLineItems) {
            if(item.getTimeStamp() != null) item.setActive(true);
        }

        // For the last position both next-step flags are false and get(position+1) is never
        // reached, because && stops at the first false. With 3 items, position 2 passes true,
        // false, false.
        holder.bind(timeLineItems.get(position),position == timeLineItems.size()-1, !(position == timeLineItems.size()-1) && timeLineItems.get(position+1).isActive(), !(position == timeLineItems.size()-1) && timeLineItems.get(position+1).isSkipped());
    }

    @NonNull
    @Override
    public TimelineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TimelineBinding binding = TimelineBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
                false);
        Context context = parent.getContext();
        return new TimelineViewHolder(binding,context);
    }

    @Override
    public int getItemCount() {
        return timeLineItems.size();
    }

}
