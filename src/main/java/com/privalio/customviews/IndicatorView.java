/*
 * Shows one image indicator per ViewPager page in a centered horizontal row and keeps the
 * indicator of the current page selected. setViewPager must run first: it requires an adapter
 * implementing IndicatorViewAdapter, registers this view as page-change listener and as data-set
 * observer, and builds the row. Every adapter change rebuilds all indicators, asking the adapter
 * for each page's image resource, and detaching the view unregisters the observer.
 */
package com.privalio.customviews;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class IndicatorView extends FrameLayout implements ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    private LinearLayout indicatorContainer;
    private List<View> indicatorViews;
    private IndicatorViewAdapter adapter;
    private boolean observerDetached = false;
    /**
     * Rebuilds the row whenever the adapter reports a change, so the number of indicators follows
     * the number of pages.
     */
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            IndicatorView.this.updateIndicators();
            super.onChanged();
        }
    };

    public IndicatorView(Context context, AttributeSet attr) {
        super(context, attr);
        this.initViews();
    }

    private void initViews() {
        this.indicatorContainer = new LinearLayout(this.getContext());
        // -2 is WRAP_CONTENT, gravity 17 is CENTER and orientation 0 is HORIZONTAL, so the row is
        // sized to its indicators and centered in this frame.
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(-2, -2);
        layoutParams.gravity = 17;
        this.indicatorContainer.setLayoutParams(layoutParams);
        this.indicatorContainer.setGravity(17);
        this.indicatorContainer.setOrientation(0);
        this.addView(this.indicatorContainer);
        this.indicatorViews = new ArrayList<>();
    }

    private void updateIndicators() {
        // Both the container and the list are emptied first, so repeated updates never duplicate
        // indicators.
        this.indicatorContainer.removeAllViews();
        this.indicatorViews.clear();

        if (this.viewPager.getAdapter() != null) {
            int i = this.viewPager.getAdapter().getCount();
            int padding;

            for (int position = 0; position < i; ++position) {
                ImageView indicator = new AppCompatImageView(this.getContext());
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
                // Converts 2 dp to pixels (unit 1 is dip), for example 4 px at density 2, used as
                // both margin and padding.
                padding = Math.round(TypedValue.applyDimension(1, 2.0F, this.getResources().getDisplayMetrics()));
                layoutParams.setMargins(padding, padding, padding, padding);
                indicator.setPadding(padding, padding, padding, padding);
                indicator.setLayoutParams(layoutParams);
                // Uses the adapter cached in setViewPager, which was the pager's adapter at that
                // time.
                indicator.setImageResource(this.adapter.getImageResource(position));
                // Only the first indicator starts selected after a rebuild, whichever page the
                // pager currently shows.
                if (position == 0) {
                    indicator.setSelected(true);
                }
                this.indicatorViews.add(indicator);
                this.indicatorContainer.addView(indicator);
            }
            this.postInvalidate();
        }

    }

    // Page scrolled: nothing to do.
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){}

    // Marks only the indicator of the given page as selected.
    @Override
    public void onPageSelected(int position) {
        for (View child : this.indicatorViews) {
            child.setSelected(false);
        }

        // Indexes the list built at the last update, so a position at or past the number of
        // indicators throws IndexOutOfBoundsException.
        this.indicatorViews.get(position).setSelected(true);
        this.postInvalidate();
    }

    // Scroll state changed: nothing to do.
    @Override
    public void onPageScrollStateChanged(int state){}

    @Override
    protected void onDetachedFromWindow() {
        ViewPager pager = this.viewPager;
        // The flag lets the observer be unregistered at most once for this view.
        if (pager != null && pager.getAdapter() != null && !this.observerDetached) {
            this.observerDetached = true;
            this.viewPager.getAdapter().unregisterDataSetObserver(this.adapterObserver);
        }
        super.onDetachedFromWindow();
    }

    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        // A pager with no adapter also fails this check, so the adapter must be set on the pager
        // before this call.
        if (!(pager.getAdapter() instanceof IndicatorViewAdapter)) {
            throw new IllegalStateException("Adapter must implement IndicatorViewAdapter");
        }

        this.adapter = (IndicatorViewAdapter)this.viewPager.getAdapter();
        if (pager.getAdapter() != null) {
            pager.addOnPageChangeListener(this);
            // The same observer instance is later unregistered in onDetachedFromWindow.
            pager.getAdapter().registerDataSetObserver(this.adapterObserver);
            // Builds the row at once, because the observer only fires on later adapter changes.
            this.updateIndicators();
        }
    }

    public interface IndicatorViewAdapter {
        int getImageResource(int position);
    }
}
