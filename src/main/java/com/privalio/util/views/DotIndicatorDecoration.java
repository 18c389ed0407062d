/*
 * Draws a row of page dots centered under a RecyclerView, and draws the dot of the first visible
 * item again in a second color. getItemOffsets reserves bottomMargin pixels under every item.
 * onDrawOver then paints into that band after the children are drawn: drawDots draws the full row
 * in the primary paint, and drawSelectedDot repaints one dot in the secondary paint. Both helpers
 * use the same radius, spacing and start x, so the highlight lands exactly on a base dot.
 */
package com.privalio.util.views;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class DotIndicatorDecoration extends RecyclerView.ItemDecoration {
    /**
     * Used for every dot in the row; secondaryPaint is used only for the highlighted one.
     */
    private final Paint primaryPaint;
    private final Paint secondaryPaint;
    private final int radius;
    private final int spacing;
    private final int bottomMargin;

    /**
     * @param spacing px
     * @param bottomMargin px
     */
    public DotIndicatorDecoration(int radius, int spacing, int bottomMargin, int primaryColor, int secondaryColor) {
        primaryPaint = new Paint();
        secondaryPaint = new Paint();

        float strokeWidth = 1 * Resources.getSystem().getDisplayMetrics().density;

        this.radius = radius;
        primaryPaint.setStrokeCap(Paint.Cap.ROUND);
        primaryPaint.setStrokeWidth(strokeWidth);
        primaryPaint.setStyle(Paint.Style.FILL);
        primaryPaint.setAntiAlias(true);
        primaryPaint.setColor(primaryColor);

        secondaryPaint.setStrokeCap(Paint.Cap.ROUND);
        secondaryPaint.setStrokeWidth(strokeWidth);
        secondaryPaint.setStyle(Paint.Style.FILL);
        secondaryPaint.setAntiAlias(true);
        secondaryPaint.setColor(secondaryColor);

        this.spacing = spacing;

        this.bottomMargin = bottomMargin;
    }

    private void drawSelectedDot(Canvas c, float dotsLeft, float dotsTop, int currentPosition) {
        // Uses the same step as drawDots, one diameter plus spacing per index. With radius 4 and
        // spacing 8, index 2 is shifted 32 px, so its center is at dotsLeft + 36.
        float centerX = dotsLeft + radius + (((radius * 2) + spacing) * currentPosition);
        float centerY = dotsTop;

        c.drawCircle(centerX, centerY, radius, secondaryPaint);
    }

    private void drawDots(Canvas c, float dotsLeft, float dotsTop, int count) {
        float itemWidth = (radius * 2) + spacing;

        float centerX = dotsLeft + radius;
        for (int i = 0; i < count; ++i) {
            c.drawCircle(centerX, dotsTop, radius, primaryPaint);
            centerX += itemWidth;
        }
    }

    // draw indicators below items

    @Override
    public void getItemOffsets(
        @NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent,
        @NotNull RecyclerView.State state
    ) {
        super.getItemOffsets(outRect, view, parent, state);

        // The default implementation leaves outRect at zero, so only the bottom is set. Every
        // item, not just the last, gets this inset, which forms the band the dots are drawn in.
        outRect.bottom = bottomMargin;
    }

    @Override
    public void onDrawOver(@NotNull Canvas c, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }

        int itemCount = adapter.getItemCount();

        // center horizontally, calculate width and subtract half from center
        float totalLength = (this.radius * 2 * itemCount);
        // There is one gap fewer than there are dots, and max keeps an empty adapter at width
        // zero. With 5 dots, radius 4 and spacing 8, the row is 40 + 32 = 72 px wide. On a 360 px
        // wide list it starts at x 144, and the middle dot is centered at 180.
        float paddingBetweenItems = Math.max(0, itemCount - 1) * this.spacing;
        float indicatorTotalWidth = totalLength + paddingBetweenItems;
        float indicatorStartX = (parent.getWidth() - indicatorTotalWidth) / 2.0F;

        // center vertically in the allotted space
        float indicatorPosY = parent.getHeight() - bottomMargin / 2.0F;
        // The base dots are drawn before any early return, so the row appears even when no
        // highlight can be found.
        drawDots(c, indicatorStartX, indicatorPosY, itemCount);

        LinearLayoutManager layoutManager;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            layoutManager = (GridLayoutManager) parent.getLayoutManager();
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        } else {
            // Any other layout manager gets the plain row without a highlight, because the
            // position lookup below needs a LinearLayoutManager.
            return;
        }

        Intrinsics.checkNotNull(layoutManager);

        // find active page (which should be highlighted)
        int activePosition = layoutManager.findFirstVisibleItemPosition();
        // When several items are partly visible, the leftmost visible one is highlighted. An empty
        // list returns here.
        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }

        // skip highlighting when the layout manager has nothing at the active position
        Intrinsics.checkNotNull(parent.getLayoutManager());

        View activeChild = parent.getLayoutManager().findViewByPosition(activePosition);
        if (activeChild == null) {
            return;
        }

        drawSelectedDot(c, indicatorStartX, indicatorPosY, activePosition);
    }
}
