// Stand-in for codewaves stickyheadergrid (com.codewaves.stickyheadergrid), written from the app's
// callers: an adapter over sections, each a header followed by its items, laid out flat as
// header 0, items of 0, header 1, items of 1, ...
package com.codewaves.stickyheadergrid;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class StickyHeaderGridAdapter extends RecyclerView.Adapter<StickyHeaderGridAdapter.ViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    /** Holder of a header or an item. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public boolean isHeader() {
            return false;
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public boolean isHeader() {
            return true;
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public int getSectionCount() {
        return 0;
    }

    public int getSectionItemCount(int section) {
        return 0;
    }

    /** The app's own view type of a section's header (0 unless overridden). */
    public int getSectionHeaderViewType(int section) {
        return 0;
    }

    /** The app's own view type of an item (0 unless overridden). */
    public int getSectionItemViewType(int section, int offset) {
        return 0;
    }

    public abstract HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType);

    public abstract ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType);

    public abstract void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int section);

    public abstract void onBindItemViewHolder(ItemViewHolder viewHolder, int section, int offset);

    @Override
    public int getItemCount() {
        int count = 0;
        int sections = getSectionCount();
        for (int s = 0; s < sections; s++) {
            count += 1 + getSectionItemCount(s);
        }
        return count;
    }

    /** The section the flat position belongs to; -1 when it is out of range. */
    public int getAdapterPositionSection(int position) {
        if (position < 0) {
            return -1;
        }
        int start = 0;
        int sections = getSectionCount();
        for (int s = 0; s < sections; s++) {
            int end = start + 1 + getSectionItemCount(s);
            if (position < end) {
                return s;
            }
            start = end;
        }
        return -1;
    }

    /** The flat position of a section's header. */
    public int getSectionHeaderPosition(int section) {
        int position = 0;
        for (int s = 0; s < section; s++) {
            position += 1 + getSectionItemCount(s);
        }
        return position;
    }

    /** The flat position of an item of a section. */
    public int getSectionItemPosition(int section, int offset) {
        return getSectionHeaderPosition(section) + 1 + offset;
    }

    /** The item's index within its section for a flat position, or -1 for the header. */
    public int getItemSectionOffset(int section, int position) {
        return position - getSectionHeaderPosition(section) - 1;
    }

    public boolean isHeaderPosition(int position) {
        int section = getAdapterPositionSection(position);
        return section >= 0 && position == getSectionHeaderPosition(section);
    }

    // The type the RecyclerView sees keeps header/item in the lowest bit and the app's type above it
    private static int encodeType(int internal, int external) {
        return (external << 1) | internal;
    }

    @Override
    public final int getItemViewType(int position) {
        int section = getAdapterPositionSection(position);
        if (section < 0) {
            throw new IndexOutOfBoundsException("No section holds position " + position);
        }
        int offset = getItemSectionOffset(section, position);
        if (offset < 0) {
            return encodeType(TYPE_HEADER, getSectionHeaderViewType(section));
        }
        return encodeType(TYPE_ITEM, getSectionItemViewType(section, offset));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int internal = viewType & 1;
        int external = viewType >> 1;
        if (internal == TYPE_HEADER) {
            return onCreateHeaderViewHolder(parent, external);
        }
        return onCreateItemViewHolder(parent, external);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        int section = getAdapterPositionSection(position);
        int offset = getItemSectionOffset(section, position);
        if (offset < 0) {
            onBindHeaderViewHolder((HeaderViewHolder) holder, section);
        } else {
            onBindItemViewHolder((ItemViewHolder) holder, section, offset);
        }
    }

    public void notifyAllSectionsDataSetChanged() {
        notifyDataSetChanged();
    }

    public void notifySectionDataSetChanged(int section) {
        notifyItemRangeChanged(getSectionHeaderPosition(section), 1 + getSectionItemCount(section));
    }

    public void notifySectionItemChanged(int section, int offset) {
        notifyItemChanged(getSectionItemPosition(section, offset));
    }
}
