// Stand-in for codewaves stickyheadergrid (com.codewaves.stickyheadergrid), written from the app's
// callers: a vertical grid where each section header takes a whole row and items take the spans
// their SpanSizeLookup gives; the header of the section at the top stays pinned over the list
// (drawn over it, pushed up by the next header).
package com.codewaves.stickyheadergrid;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Extends GridLayoutManager and paints the pinned header through an item decoration, whereas the
 * library's manager extends RecyclerView.LayoutManager and lays its headers out itself as child
 * views; here the pinned copy is only drawn and never attached, so it gets no touches.
 */
public class StickyHeaderGridLayoutManager extends GridLayoutManager {

    /** How many spans an item takes, by section and index within it. */
    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int section, int position);

        public int getSpanIndex(int section, int position, int spanCount) {
            int spanIndex = 0;
            for (int i = 0; i < position; i++) {
                int size = getSpanSize(section, i);
                spanIndex += size;
                if (spanIndex == spanCount) {
                    spanIndex = 0;
                } else if (spanIndex > spanCount) {
                    spanIndex = size;
                }
            }
            return spanIndex + getSpanSize(section, position) <= spanCount ? spanIndex : 0;
        }
    }

    private StickyHeaderGridAdapter mAdapter;
    private SpanSizeLookup mSectionSpanSizeLookup;
    private final StickyHeaderDecoration mStickyHeaderDecoration = new StickyHeaderDecoration();
    // Any change to the adapter's data makes the pinned header bind again
    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            mStickyHeaderDecoration.reset();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mStickyHeaderDecoration.reset();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mStickyHeaderDecoration.reset();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mStickyHeaderDecoration.reset();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            mStickyHeaderDecoration.reset();
        }
    };

    public StickyHeaderGridLayoutManager(int spanCount) {
        super(null, spanCount, RecyclerView.VERTICAL, false);
        super.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                StickyHeaderGridAdapter adapter = mAdapter;
                int spanCount = getSpanCount();
                if (adapter == null) {
                    return 1;
                }
                int section = adapter.getAdapterPositionSection(position);
                if (section < 0) {
                    return 1;
                }
                int offset = adapter.getItemSectionOffset(section, position);
                if (offset < 0) {
                    return spanCount;
                }
                int size = mSectionSpanSizeLookup == null ? 1 : mSectionSpanSizeLookup.getSpanSize(section, offset);
                return Math.max(1, Math.min(size, spanCount));
            }
        });
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        mSectionSpanSizeLookup = spanSizeLookup;
        requestLayout();
    }

    public SpanSizeLookup getSectionSpanSizeLookup() {
        return mSectionSpanSizeLookup;
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        super.onAdapterChanged(oldAdapter, newAdapter);
        setAdapter(newAdapter);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        setAdapter(view.getAdapter());
        view.removeItemDecoration(mStickyHeaderDecoration);
        view.addItemDecoration(mStickyHeaderDecoration);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        view.removeItemDecoration(mStickyHeaderDecoration);
        super.onDetachedFromWindow(view, recycler);
    }

    private void setAdapter(RecyclerView.Adapter adapter) {
        if (adapter != null && !(adapter instanceof StickyHeaderGridAdapter)) {
            throw new IllegalArgumentException("StickyHeaderGridLayoutManager needs a StickyHeaderGridAdapter");
        }
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mAdapter = (StickyHeaderGridAdapter) adapter;
        if (mAdapter != null) {
            mAdapter.registerAdapterDataObserver(mDataObserver);
        }
        mStickyHeaderDecoration.reset();
    }

    /** Draws the current section's header over the top of the list once its own row scrolled off. */
    private final class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
        private StickyHeaderGridAdapter.ViewHolder pinned;
        private int pinnedSection = -1;
        private int pinnedType;

        void reset() {
            pinned = null;
            pinnedSection = -1;
        }

        @Override
        public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            StickyHeaderGridAdapter adapter = mAdapter;
            if (adapter == null || parent.getChildCount() == 0 || adapter.getItemCount() == 0) {
                return;
            }
            View first = parent.getChildAt(0);
            int firstPosition = parent.getChildAdapterPosition(first);
            if (firstPosition == RecyclerView.NO_POSITION) {
                return;
            }
            int section = adapter.getAdapterPositionSection(firstPosition);
            if (section < 0) {
                return;
            }
            int headerPosition = adapter.getSectionHeaderPosition(section);
            if (firstPosition == headerPosition && first.getTop() >= parent.getPaddingTop()) {
                return;
            }
            View header = headerView(parent, adapter, section, headerPosition);
            if (header == null) {
                return;
            }
            int top = parent.getPaddingTop();
            // The next section's header pushes the pinned one up as it arrives
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                if (position != RecyclerView.NO_POSITION && position > headerPosition && adapter.isHeaderPosition(position)) {
                    if (child.getTop() < top + header.getHeight()) {
                        top = child.getTop() - header.getHeight();
                    }
                    break;
                }
            }
            int saveId = canvas.save();
            canvas.translate(parent.getPaddingLeft(), top);
            header.draw(canvas);
            canvas.restoreToCount(saveId);
        }

        private View headerView(RecyclerView parent, StickyHeaderGridAdapter adapter, int section, int headerPosition) {
            int type = adapter.getItemViewType(headerPosition);
            if (pinned == null || pinnedType != type) {
                pinned = adapter.createViewHolder(parent, type);
                pinnedType = type;
                pinnedSection = -1;
            }
            if (pinnedSection != section) {
                adapter.onBindHeaderViewHolder((StickyHeaderGridAdapter.HeaderViewHolder) pinned, section);
                pinnedSection = section;
            }
            View view = pinned.itemView;
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            ViewGroup.LayoutParams params = view.getLayoutParams();
            int heightSpec = params != null && params.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            return view;
        }
    }
}
