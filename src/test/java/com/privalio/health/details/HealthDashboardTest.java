package com.privalio.health.details;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.BarDataSet;
import com.privalio.binding.BikeNameCardBinding;
import com.privalio.binding.FragmentStatisticDetailsChartBinding;
import com.privalio.binding.FragmentWeekPickerBinding;
import com.privalio.binding.HealthDashboardItemBinding;
import com.privalio.binding.StatisticWeekReportBinding;
import com.privalio.d.ui.MapJobs;
import com.stella.stella.R;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 72 to 74: the statistics of a connected bike's rides, one of them by month, and last week's report. */
public class HealthDashboardTest extends MapJobs {

    @Test
    public void theStatsTabChartsTheRidesOfThisMonthAndReportsLastWeek() {
        // a bike registered a year ago: its weekly reports go back a long way
        int bike;
        try {
            backend().setClock(() -> System.currentTimeMillis() - 365 * DAY);
            bike = connectedRider("hea72@example.com", "FR-7201");
        } finally {
            backend().setClock(System::currentTimeMillis);
        }
        // the same ride a week ago
        long t = System.currentTimeMillis() - 7 * DAY;
        backend().rides.addLocation(bike, 52.3731, 4.8926, new Date(t), 15);
        backend().rides.addLocation(bike, 52.3831, 4.9026, new Date(t + 600_000), 15);
        backend().rides.addRide(bike, new Date(t - 1000), new Date(t + 601_000));
        signIn("hea72@example.com", "secret1");
        launch();
        tap(R.id.navigation_stats);
        // job 72: a bar a day of this month, today's the metres ridden (the cards: the report, calories, speed, distance)
        RecyclerView cards = first(shown(HealthDashboardFragment.class).requireView(), RecyclerView.class);
        HealthDashboardItemBinding distance = DataBindingUtil.getBinding(cards.getChildAt(3));
        Calendar today = Calendar.getInstance();
        assertEquals(1303, ((BarDataSet) distance.statisticDashboardItemBarChart.getData().getDataSetByIndex(0))
                .getValues().get(today.get(Calendar.DAY_OF_MONTH) - 1).getY(), 1);
        // job 73: the distance by month, its total this month's rides
        distance.healthContainer.performClick();
        idle();
        StatisticDetailsFragment details = shown(StatisticDetailsFragment.class);
        details.requireView().findViewById(R.id.monthRadioButton).performClick();
        idle();
        Calendar weekAgo = Calendar.getInstance();
        weekAgo.setTimeInMillis(t);
        boolean bothThisMonth = weekAgo.get(Calendar.MONTH) == today.get(Calendar.MONTH);
        assertTrue(hasText(details.requireView(), bothThisMonth ? "2606.0 km" : "1303.0 km"));
        // titled by its metric, its bars shown
        assertTrue(shows(string(R.string.distance_health_dashboard)));
        assertTrue(DataBindingUtil.<FragmentStatisticDetailsChartBinding>getBinding(details.requireView()).statisticDetailsBarChart.isShown());
        // the speed's details give their top line in km/h
        activity.onBackPressed();
        idle();
        cards = first(shown(HealthDashboardFragment.class).requireView(), RecyclerView.class);
        ((HealthDashboardItemBinding) DataBindingUtil.getBinding(cards.getChildAt(2))).healthContainer.performClick();
        idle();
        details = shown(StatisticDetailsFragment.class);
        details.requireView().findViewById(R.id.monthRadioButton).performClick();
        idle();
        String top = DataBindingUtil.<FragmentStatisticDetailsChartBinding>getBinding(details.requireView()).errorMessageText.getText().toString();
        assertTrue(top, top.endsWith(" km/h"));
        // job 74: last week's report, one ride of 1 km
        activity.onBackPressed();
        idle();
        cards = first(shown(HealthDashboardFragment.class).requireView(), RecyclerView.class);
        ((BikeNameCardBinding) DataBindingUtil.getBinding(cards.getChildAt(0))).reportButton.performClick();
        idle();
        StatisticWeekReportBinding report = DataBindingUtil.getBinding(shown(WeeklyReportFragment.class).requireView());
        assertEquals("1", report.distanceLabel.getText().toString());
        int rides = 0;
        for (com.privalio.binding.ClippedRowBinding row : new com.privalio.binding.ClippedRowBinding[]{
                report.summaryInclude, report.tripInclude, report.weekInclude, report.monthInclude}) {
            rides += Integer.parseInt(row.rowValue.getText().toString());
            // the only rider is the average rider
            assertEquals(activity.getString(R.string.weekly_report_average_rider, row.rowValue.getText()), row.rowNote.getText().toString());
        }
        assertEquals(1, rides);
        assertTrue(report.graphInclude.clippedText.getText().toString().endsWith(" kcal"));
        // the weekday power card shows once the report is in
        assertTrue(report.legendInclude.cardView.isShown());
        // the week picker opens on the report's week, the last of its list
        report.subtitleText.performClick();
        idle();
        RecyclerView weeks = DataBindingUtil.<FragmentWeekPickerBinding>getBinding(shown(WeekPickerFragment.class).requireView()).weekList;
        layOut(weeks);
        assertEquals(weeks.getAdapter().getItemCount() - 1, ((LinearLayoutManager) weeks.getLayoutManager()).findLastVisibleItemPosition());
    }
}
