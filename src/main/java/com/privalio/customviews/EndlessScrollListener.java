/*
 * Triggers paged loading for a RecyclerView with a linear layout. onScrolled asks for the next
 * page once the first visible item is within five of the last item that fits, then blocks further
 * requests until the adapter's item count grows past the count it last recorded.
 */
package com.privalio.customviews;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager layoutManager;
    private int previousTotalItemCount;
    private boolean loading;
    private int currentPage;

    public abstract void onLoadMore(int page);

    // Requests the next page once the list is scrolled near its end.
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = this.layoutManager.getItemCount();
        int firstVisibleItem = this.layoutManager.findFirstVisibleItemPosition();
        // Because loading starts true, the first request can only follow a rise in item count
        // above 0, and each later one follows growth past the count recorded at the previous
        // unblock.
        if (this.loading && totalItemCount > this.previousTotalItemCount) {
            this.loading = false;
            this.previousTotalItemCount = totalItemCount;
        }

        int visibleThreshold = 5;
        // Example: 20 items, 10 visible and first visible 5 gives 20 - 10 <= 5 + 5, so page 2 is
        // requested and loading is set.
        if (!this.loading && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
            ++this.currentPage;
            this.onLoadMore(this.currentPage);
            this.loading = true;
        }

    }

    public EndlessScrollListener(LinearLayoutManager mLinearLayoutManager) {
        super();
        this.layoutManager = mLinearLayoutManager;
        this.loading = true;
        // Pages start at 1 and are incremented before the callback, so the first onLoadMore
        // receives 2.
        this.currentPage = 1;
    }
}
