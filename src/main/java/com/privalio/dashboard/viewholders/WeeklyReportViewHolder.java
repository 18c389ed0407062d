/*
 * Binds a bike name card and, once at construction, decides whether its weekly report button and
 * indicator are active. It computes the current week number from Monday midnight, reads the last
 * week seen for this bike from the default shared preferences, and checks the rides list in the
 * app store. With no rides the button is disabled, the indicator hidden and the feature flag not
 * read. With rides, refreshReportState applies the weekly report feature flag, and the seen week
 * is compared with the current week and with the bike's report week to choose enabled or disabled.
 * The loading flag starts true until setLoading changes it, and details clicks go to the listener.
 */
package com.privalio.dashboard.viewholders;

import android.view.View;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.binding.BikeNameCardBinding;
import com.privalio.core.AppReducer;
import com.privalio.core.AppState;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.dashboard.callbacks.ReportCallback;
import com.privalio.dashboard.callbacks.WeeklyReportListener;
import com.privalio.features.FeatureManager;
import com.privalio.features.HealthDashboardFeature;
import com.privalio.helpers.AppHelper;

import java.util.Calendar;
import java.util.Date;

import org.joda.time.DateTime;

public final class WeeklyReportViewHolder extends RecyclerView.ViewHolder implements ReportCallback {

    private final BikeNameCardBinding binding;
    private final Bike bike;

    private WeeklyReportListener listener;

    public WeeklyReportViewHolder(BikeNameCardBinding binding, Bike bike) {
        super(binding.getRoot());
        this.binding = binding;
        this.bike = bike;
        this.binding.setBike(bike);

        // Start of the current week: Monday 00:00:00
        DateTime dateTime = DateTime.now()
                .withDayOfWeek(1)
                .withHourOfDay(0)
                .withMinuteOfHour(0)
                .withSecondOfMinute(0);
        // Only hours, minutes and seconds are reset, so the milliseconds of the current time
        // remain.
        Date weekStartDate = dateTime.toDate();

        Calendar weekStartCalendar = Calendar.getInstance();
        weekStartCalendar.setTime(weekStartDate);
        // Week number and year follow the default Calendar's locale rules, not Joda's Monday-based
        // week.
        int currentWeek = weekStartCalendar.get(Calendar.WEEK_OF_YEAR);
        int currentYear = weekStartCalendar.get(Calendar.YEAR);

        // The key is per bike id; -1 means no week has been saved for this bike.
        int seenWeek = PreferenceManager
                .getDefaultSharedPreferences(binding.bikeNameCardView.getContext())
                .getInt("weeklyReportSeenWeek" + bike.getId(), -1);
        this.binding.setCallback(this);
        // The card shows as loading until setLoading(false) is called.
        this.binding.setIsLoading(true);

        if (!((AppState) AppReducer.getStore().getState()).getRidesListState().getRides().isEmpty()) {
            // If the report was already seen this week, the button stays enabled and the indicator
            // visible.
            if (currentWeek == seenWeek || currentWeek == -1) {
                refreshReportState();
                this.binding.reportButton.setEnabled(true);
                this.binding.reportIndicator.setVisibility(View.VISIBLE);
                return;
            }

            // The current week calendar is reused and now holds the bike's report week start.
            Date behaviourReportDate = AppHelper.INSTANCE.getWeekStartDate(binding.bikeNameCardView.getContext(), bike);
            weekStartCalendar.setTime(behaviourReportDate);

            // Seen week 21 with report week 21 in the same year enables the button; seen 20 with
            // report week 21 meets none of the conditions and falls through to disabled.
            if (seenWeek == -1
                    || seenWeek >= weekStartCalendar.get(Calendar.WEEK_OF_YEAR)
                    || currentYear != weekStartCalendar.get(Calendar.YEAR)) {
                refreshReportState();
                this.binding.reportButton.setEnabled(true);
                this.binding.reportIndicator.setVisibility(View.VISIBLE);
                return;
            }

            // The feature flag is still applied before the button is disabled below.
            refreshReportState();
        }

        // Reached both when there are no rides and when the seen-week checks fail.
        this.binding.reportButton.setEnabled(false);
        this.binding.reportIndicator.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the weekly report only when the feature manager, its switch feature and that feature's
     * weekly report flag are all present and true.
     */
    private void refreshReportState() {
        BikeNameCardBinding b = this.binding;
        FeatureManager featureManager = FeatureManager.Companion.getInstance();
        HealthDashboardFeature switchFeature;
        boolean isEnabled = featureManager != null &&
                (switchFeature = featureManager.getSwitchFeature()) != null &&
                switchFeature.getWeeklyReport();
        b.setShowWeeklyReport(isEnabled);
    }

    @Override
    public void onDetailsClick() {
        if (this.listener != null) {
            this.listener.onDetailsClick();
        }
    }

    /**
     * Lets the owner end, or restart, the loading state set in the constructor.
     */
    public final void setLoading(boolean isLoading) {
        this.binding.setIsLoading(isLoading);
    }

    public final void setListener(WeeklyReportListener callback) {
        this.listener = callback;
    }
}
