/*
 * Item view holder that shows footer text: the binding's root becomes the item view, and bind
 * copies the given text into the binding's info text, rejecting null.
 */
package com.privalio.component.notificationsettings.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.InformationTextBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FooterViewHolder
/**
 * View holder for a footer text.
 */

        extends RecyclerView.ViewHolder {

    /**
     * Kept from construction so each later bind reuses the same inflated layout.
     */
    private InformationTextBinding binding;

    public final void bind(String footerText) {
        Intrinsics.checkNotNullParameter(footerText, "footerText");

        InformationTextBinding binding = this.binding;
        if (binding != null) {
            binding.setInfoText(footerText);
        }
    }

    public FooterViewHolder(InformationTextBinding informationTextBinding) {
        super(informationTextBinding.getRoot());
        Intrinsics.checkNotNullParameter(informationTextBinding, "binding");
        this.binding = informationTextBinding;
    }
}
