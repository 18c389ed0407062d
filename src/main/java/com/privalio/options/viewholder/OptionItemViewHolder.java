/*
 * Row holder for a sticky-header grid. bindRow resolves the item's title and icon keys to app
 * resources by name and feeds the checked and enabled flags to the data binding. onUpdate passes
 * the bound item's name to the listener. The constructor registers the holder with the binding as
 * its row.
 */
package com.privalio.options.viewholder;

import android.content.Context;

import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter;
import com.privalio.binding.LayoutItemSettingsRowBinding;
import com.privalio.settings.items.SettingsItem;
import com.privalio.settings.view.SettingsItemListener;
import com.privalio.settings.view.SettingsUpdateListener;

/**
 * One row of the grouped options list. The title and icon are looked up by the item's resource
 * keys; a tap on the row hands the item's name to the listener.
 */
public final class OptionItemViewHolder extends StickyHeaderGridAdapter.ItemViewHolder implements SettingsUpdateListener {
    private final LayoutItemSettingsRowBinding binding;
    private SettingsItem item;
    private SettingsItemListener listener;

    public OptionItemViewHolder(LayoutItemSettingsRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        binding.setSettingsRow(this);
    }

    /**
     * An unavailable item is shown greyed out and without the arrow, but it still reports taps.
     */
    public final void bindRow(SettingsItem item) {
        this.item = item;
        Context context = this.binding.getRoot().getContext();
        // getIdentifier returns 0 when no string resource has that name, and the label then falls
        // back to the item's name.
        int titleId = context.getResources().getIdentifier(item.getTitleKey(), "string", context.getPackageName());
        this.binding.labelText.setText(titleId != 0 ? context.getString(titleId) : item.getName());
        int iconId = context.getResources().getIdentifier(item.getIconKey(), "drawable", context.getPackageName());
        // Without a matching drawable the call is skipped and the view keeps its current image.
        if (iconId != 0) {
            this.binding.optionItemLogo.setImageResource(iconId);
        }
        this.binding.setChecked(item.isSelected());
        this.binding.setEnabled(!item.isSelected());
        // Applies the new binding variables at once instead of on the next frame, so the row is
        // right before it is drawn.
        this.binding.executePendingBindings();
    }

    public final void setListener(SettingsItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onUpdate() {
        // Until bindRow and setListener have both run, an update is ignored.
        if (this.listener != null && this.item != null) {
            this.listener.onItemClicked(this.item.getName());
        }
    }
}
