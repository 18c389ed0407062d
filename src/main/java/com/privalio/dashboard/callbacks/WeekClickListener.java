/*
 * Single-method week click callback; WeekViewHolder implements it to report its week.
 */
package com.privalio.dashboard.callbacks;

public interface WeekClickListener {

    void onWeekClick();

}
