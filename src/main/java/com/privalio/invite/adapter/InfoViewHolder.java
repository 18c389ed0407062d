/*
 * Holds one information row of a RecyclerView and binds its text through the row's data binding.
 */
package com.privalio.invite.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.InformationTextBinding;

public final class InfoViewHolder extends RecyclerView.ViewHolder {
    private InformationTextBinding binding;

    public InfoViewHolder(InformationTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(String infoString) {
        InformationTextBinding binding = this.binding;
        if (binding != null) {
            binding.setInfoText(infoString);
        }
    }
}
