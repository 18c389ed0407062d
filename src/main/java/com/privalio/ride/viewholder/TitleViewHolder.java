/*
 * Holds a header row and writes a title string into its text view; stopAnimation clears any
 * animation on the row.
 */
package com.privalio.ride.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.BaseHeaderBinding;

public final class TitleViewHolder extends RecyclerView.ViewHolder {

    private BaseHeaderBinding binding;

    public TitleViewHolder(BaseHeaderBinding binding) {
        // super receives the binding's root, so a null binding throws here.
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * A null binding or a missing text view makes this a no-op; a null title is passed straight to
     * setText.
     */
    public final void bindTitle(String title) {
        BaseHeaderBinding binding;
        TextView titleTextView;
        binding = this.binding;
        if (binding != null) {
            titleTextView = binding.titleTextView;
        } else {
            titleTextView = null;
        }
        if (titleTextView != null) {
            titleTextView.setText(title);
        }
    }

    /**
     * Clears any animation on the item's root view.
     */
    public final void stopAnimation() {
        ViewDataBinding binding;
        binding = this.binding;
        if (binding != null) {
            View view = binding.getRoot();
            if (view != null) {
                view.clearAnimation();
            }
        }
    }
}
