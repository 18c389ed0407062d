/*
 * Renders groups of settings items as a grid with sticky section headers. Each builder in the list
 * is one section, with its title as the header and its items as the rows. Counts and items are
 * read from the held list on every call, and every row holder gets the same listener.
 */
package com.privalio.ride.grouped;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter;
import com.privalio.binding.LayoutItemSettingsRowBinding;
import com.privalio.binding.SettingsHeaderBinding;
import com.privalio.settings.items.SettingsItem;
import com.privalio.settings.items.SettingsItemsBuilder;
import com.privalio.settings.view.SettingsItemListener;
import com.privalio.options.viewholder.HeaderViewHolder;
import com.privalio.options.viewholder.OptionItemViewHolder;

import java.util.ArrayList;

/**
 * Adapter class for rendering multiple groups with items
 * of various kinds of settings groups.
 */
public final class GroupedRidesAdapter extends StickyHeaderGridAdapter {
    private final SettingsItemListener mListener;
    private final ArrayList<SettingsItemsBuilder> mOptions;

    public GroupedRidesAdapter(ArrayList<SettingsItemsBuilder> options, SettingsItemListener listener) {
        super();
        mOptions = options;
        mListener = listener;
    }

    @Override
    public int getSectionCount() {
        return mOptions.size();
    }

    @Override
    public int getSectionItemCount(int section) {
        // ArrayList.get throws if the section is outside the list's range.
        return mOptions.get(section).getItems().size();
    }

    @Override
    public void onBindHeaderViewHolder(StickyHeaderGridAdapter.HeaderViewHolder viewHolder, int section) {
        // A null title skips setTitle, so a reused header holder keeps whatever text it showed
        // before.
        String title = mOptions.get(section).getTitle();
        if (title != null) {
            ((com.privalio.options.viewholder.HeaderViewHolder) viewHolder).setTitle(title);
        }
    }

    @Override
    public void onBindItemViewHolder(StickyHeaderGridAdapter.ItemViewHolder viewHolder, int section, int position) {
        OptionItemViewHolder optionItemViewHolder = (OptionItemViewHolder) viewHolder;
        // Each item must be a SettingsItem, or this cast throws ClassCastException.
        optionItemViewHolder.bindRow((SettingsItem) mOptions.get(section).getItems().get(position));
        optionItemViewHolder.setListener(mListener);
    }

    @Override
    public StickyHeaderGridAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup, int i) {
        // The view type is ignored: every header uses the same layout.
        SettingsHeaderBinding inflate = SettingsHeaderBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new com.privalio.options.viewholder.HeaderViewHolder(inflate);
    }

    @Override
    public StickyHeaderGridAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
        // Likewise, every row is a settings row holder, which matches the cast in
        // onBindItemViewHolder.
        LayoutItemSettingsRowBinding inflate = LayoutItemSettingsRowBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new OptionItemViewHolder(inflate);
    }
}
