/*
 * Item view holder that shows a section title: the binding's root becomes the item view, and bind
 * writes the given text into the binding's title, rejecting null.
 */
package com.privalio.component.notificationsettings.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.SubHeaderWithLineBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * View holder for a header text.
 */
public final class HeaderViewHolder extends RecyclerView.ViewHolder {

    /**
     * Kept from construction so each bind updates the same inflated layout instead of inflating
     * again.
     */
    private SubHeaderWithLineBinding binding;


    public final void bind(String headerText) {
        Intrinsics.checkNotNullParameter(headerText, "headerText");
        SubHeaderWithLineBinding binding = this.binding;
        if (binding != null) {
            binding.setTitle(headerText);
        }
    }

    public HeaderViewHolder(SubHeaderWithLineBinding subHeaderWithLineBinding) {
        super(subHeaderWithLineBinding.getRoot());
        Intrinsics.checkNotNullParameter(subHeaderWithLineBinding, "binding");
        this.binding = subHeaderWithLineBinding;
    }
}
