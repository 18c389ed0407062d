package com.privalio.component.notificationsettings.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.SubHeaderWithLineBinding;

import kotlin.c0.c.m_2;

/**
 * View holder for a header text.
 */
public final class HeaderViewHolder extends RecyclerView.d0 {

    private SubHeaderWithLineBinding binding;


    /**
     * Sets the title on the held binding; with no binding the call does nothing. The holder's view
     * is the binding's root.
     */
    public final void bind(String headerText) {
        m_2.h(headerText, "headerText");
        SubHeaderWithLineBinding binding = this.binding;
        if (binding != null) {
            binding.setTitle(headerText);
        }
    }

    public HeaderViewHolder(SubHeaderWithLineBinding subHeaderWithLineBinding) {
        super(subHeaderWithLineBinding.u());
        m_2.h(subHeaderWithLineBinding, "binding");
        this.binding = subHeaderWithLineBinding;
    }
}
