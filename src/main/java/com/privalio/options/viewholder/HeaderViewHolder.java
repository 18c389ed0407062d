/*
 * Header holder for a sticky-header grid that keeps the generated binding and writes a section
 * title into its header text view. A recycled header takes a new title with another setTitle call.
 */
package com.privalio.options.viewholder;

import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter;
import com.privalio.binding.SettingsHeaderBinding;

/**
 * Section header of the grouped options list; shows the section title.
 */
public final class HeaderViewHolder extends StickyHeaderGridAdapter.HeaderViewHolder {
    private final SettingsHeaderBinding binding;

    public HeaderViewHolder(SettingsHeaderBinding binding) {
        // The binding's root view is the view this holder wraps.
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void setTitle(String title) {
        this.binding.headerText.setText(title);
    }
}
