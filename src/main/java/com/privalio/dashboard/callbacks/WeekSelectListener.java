/*
 * Receives the WeekPickerModel that a week row passes on when it is clicked.
 */
package com.privalio.dashboard.callbacks;

import com.privalio.statistics.model.WeekPickerModel;

public interface WeekSelectListener {

    public void onWeekSelected(WeekPickerModel week);

}
