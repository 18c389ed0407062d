package com.privalio.component.notificationsettings.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.InformationTextBinding;

import kotlin.c0.c.m_2;

public final class FooterViewHolder
/**
 * View holder for a footer text.
 */

        extends RecyclerView.d0 {

    private InformationTextBinding binding;

    /**
     * Sets the info text on the held binding; with no binding the call does nothing. The holder's
     * view is the binding's root.
     */
    public final void bind(String footerText) {
        m_2.h(footerText, "footerText");

        InformationTextBinding binding = this.binding;
        if (binding != null) {
            binding.setInfoText(footerText);
        }
    }

    public FooterViewHolder(InformationTextBinding informationTextBinding) {
        super(informationTextBinding.u());
        m_2.h(informationTextBinding, "binding");
        this.binding = informationTextBinding;
    }
}
