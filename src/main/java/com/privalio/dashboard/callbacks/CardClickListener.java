/*
 * Single-method callback for a card click, implemented by StatisticChartViewHolder.
 */
package com.privalio.dashboard.callbacks;

public interface CardClickListener {

    void onCardClick();
}
