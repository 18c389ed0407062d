/*
 * Draws one timeline step: its title, an optional description, the timestamp, an active or
 * inactive dot, and dimmer text when the step is inactive. The adapter's flags decide the
 * binding's visible flag and whether the container is hidden for the last step.
 */
package com.privalio.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.TimelineBinding;
import com.privalio.theft.model2.TimeLineItem;
import com.stella.stella.R;

public final class TimelineViewHolder extends RecyclerView.ViewHolder {

    private final TimelineBinding binding;
    private final Context context;

    public TimelineViewHolder(@NonNull TimelineBinding binding, @NonNull Context context) {
        super(binding.getRoot());

        this.binding = binding;
        this.context = context;
    }


    public void bind(@NonNull TimeLineItem timeLineItem, boolean isLastPos, boolean nextActive, boolean nextSkipped) {
        final TimelineBinding binding = this.binding;

        binding.timelineStatus.setText(timeLineItem.getTitle());
        // The views are crossed: timelineStatus shows getTitle, and timelineTitle shows
        // getDescription only when one exists.
        if (timeLineItem.getDescription() != null) {
            binding.timelineTitle.setText(timeLineItem.getDescription());
        }
        binding.setTimelineText(timeLineItem.getTimeStamp());
        binding.setVisible(nextActive || nextSkipped);

        // Starts from the active dot and switches to the inactive one below, so exactly one
        // drawable reaches the icon.
        Drawable image = ContextCompat.getDrawable(context, R.drawable.custom_timeline_dot_active);

        if (timeLineItem.isActive()) {
            binding.timelineStatus.setAlpha(1f);
            binding.timelineTitle.setAlpha(0.8f);
        } else {
            image = ContextCompat.getDrawable(context, R.drawable.custom_timeline_dot_inactive);
            binding.timelineStatus.setAlpha(0.8f);
            binding.timelineTitle.setAlpha(0.6f);

        }

        binding.timelineIcon.setImageDrawable(image);

        // Hidden only for the last item; every other item sets it visible again, which matters
        // when a holder is reused.
        if (isLastPos) {
            binding.timelineContainer.setVisibility(View.GONE);
        } else {
            binding.timelineContainer.setVisibility(View.VISIBLE);
        }
    }
}
