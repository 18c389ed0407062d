/*
 * Fills and positions the pop-up that the chart library shows over a highlighted entry of a
 * statistics chart. On each highlight, refreshContent uses the entry's x value to pick a Statistic
 * from the list given here. That Statistic's dates become the date text, the y value goes through
 * a metric-specific string pattern into the value text, and exactly one of three tail images is
 * shown. The same call stores offsetFactor, which getOffset later reads to shift the marker left
 * by its width divided by that factor and up by its full height, so refreshContent has to run
 * before getOffset for the offset to match the entry.
 */
package com.privalio.statistics.marker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.privalio.state.ChartPeriod;
import com.privalio.state.StatisticMetric;
import com.privalio.ctkit.sdk.data.Statistic;
import com.privalio.helpers.AppHelper;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.stella.stella.R;

import java.util.Date;
import java.util.List;

/**
 * Marker for a statistics chart. It has no XML-inflatable constructor, so it must be built in
 * code; the x value of each entry indexes into the statistics list passed here.
 */
@SuppressLint("ViewConstructor")
public final class StatisticMarkerView extends MarkerView {
    private final Context context;
    private final List<Statistic> statistics;
    private final StatisticMetric statType;
    private final ChartPeriod period;
    // Divisor of the marker width that positions the marker horizontally next to the highlighted bar
    private float offsetFactor;
    /**
     * These views are looked up once in the constructor and are null when the inflated layout
     * lacks their id; every use below checks for null first.
     */
    private AppCompatTextView dateTextView;
    private AppCompatTextView valueTextView;
    private LinearLayoutCompat markerLayout;
    private AppCompatImageView leftTail;
    private AppCompatImageView centerTail;
    private AppCompatImageView rightTail;

    /**
     * The layout named by layoutResource is inflated by MarkerView, so the findViewById lookups
     * that follow can only find views defined in that layout.
     */
    public StatisticMarkerView(Context mContext, int layoutResource,
                               StatisticMetric type, List<Statistic> stats, ChartPeriod period) {
        super(mContext, layoutResource);
        this.context = mContext;
        this.statType = type;
        this.statistics = stats;
        this.period = period;
        dateTextView = findViewById(R.id.statDateTextView);
        valueTextView = findViewById(R.id.statTextView);
        markerLayout = findViewById(R.id.statMarkerMainLayout);
        leftTail = findViewById(R.id.leftTailImageView);
        centerTail = findViewById(R.id.centerTailImageView);
        rightTail = findViewById(R.id.rightTailImageView);
    }

    /**
     * Each of the three tail helpers makes one tail VISIBLE and sets the other two to GONE, so
     * they take no space and only the chosen tail points at the bar.
     */
    private void showCenterTail(){
        if(leftTail != null){
            leftTail.setVisibility(View.GONE);
        }
        if(rightTail != null){
            rightTail.setVisibility(View.GONE);
        }
        if(centerTail != null){
            centerTail.setVisibility(View.VISIBLE);
        }
    }

    private void showLeftTail(){
        if(leftTail != null){
            leftTail.setVisibility(View.VISIBLE);
        }
        if(rightTail != null){
            rightTail.setVisibility(View.GONE);
        }
        if(centerTail != null){
            centerTail.setVisibility(View.GONE);
        }
    }

    private void showRightTail(){
        if(leftTail != null){
            leftTail.setVisibility(View.GONE);
        }
        if(rightTail != null){
            rightTail.setVisibility(View.VISIBLE);
        }
        if(centerTail != null){
            centerTail.setVisibility(View.GONE);
        }
    }

    /**
     * A null entry leaves the marker unchanged. If an entry's y value truncates to 0, the body layout
     * is hidden, but the date and value texts are still updated.
     */
    @Override
    public void refreshContent(Entry value, Highlight highlight) {
        if(value != null){
            // The int cast truncates toward zero, so a y of 0.9 or -0.5 also hides the body.
            if((int) value.getY() == 0){
                if(markerLayout != null){
                    markerLayout.setVisibility(View.GONE);
                }
            }else{
                if(markerLayout != null){
                    markerLayout.setVisibility(View.VISIBLE);
                }
            }
            // The date stays empty when the Statistic has no from or no till date. In that case
            // offsetFactor and the visible tail also keep whatever the previous refresh set.
            String dateValue = "";
            // The x value indexes the statistics list, so it must be in range for that list.
            Statistic stat = statistics.get((int) value.getX());
            Date from = stat.getFrom();
            if(from != null){
                Date till = stat.getTill();
                if(till != null){
                    // Day charts show a range, with both ends formatted by the day marker pattern
                    // and joined by " - "; the other periods format only the from date.
                    if (period == ChartPeriod.DAY) {
                        AppHelper helper = AppHelper.INSTANCE;
                        dateValue = helper.formatDate(context, R.string.date_pattern_stat_details_day_marker, from)
                                + " - " + helper.formatDate(context, R.string.date_pattern_stat_details_day_marker, till);
                        // Worked example for a 200 px wide marker: factor 40 shifts it left by 5
                        // px, so it hangs to the right of an early bar. Factor 1.02 shifts it left
                        // by about 196 px, so it sits left of a late bar. Factor 2 shifts it left
                        // by 100 px, which centres it.
                        if (value.getX() < 5) {
                            offsetFactor = 40.0f;
                            showLeftTail();
                        } else if (value.getX() > 23) {
                            offsetFactor = 1.02f;
                            showRightTail();
                        } else {
                            offsetFactor = 2.0f;
                            showCenterTail();
                        }
                    } else if (period == ChartPeriod.WEEK) {
                        dateValue = AppHelper.INSTANCE.formatDate(context, R.string.date_pattern_stat_details_month_week_marker, from);
                        // For weeks, only x = 0 gets the left tail. With factor 18.5, a 200 px
                        // marker moves left by about 10.8 px.
                        if (value.getX() < 1) {
                            offsetFactor = 18.5f;
                            showLeftTail();
                        } else if (value.getX() > 7) {
                            offsetFactor = 1.02f;
                            showRightTail();
                        } else {
                            offsetFactor = 2.0f;
                            showCenterTail();
                        }
                    } else if (period == ChartPeriod.MONTH) {
                        dateValue = AppHelper.INSTANCE.formatDate(context, R.string.date_pattern_stat_details_month_week_marker, from);
                        // For months, the right tail starts at x = 27, later than the day
                        // threshold of 24.
                        if (value.getX() < 5) {
                            offsetFactor = 40.0f;
                            showLeftTail();
                        } else if (value.getX() > 26) {
                            offsetFactor = 1.02f;
                            showRightTail();
                        } else {
                            offsetFactor = 2.0f;
                            showCenterTail();
                        }
                    } else {
                        // Any other period, and a missing one, is shown as a year
                        dateValue = AppHelper.INSTANCE.formatDate(context, R.string.date_pattern_stat_details_year_marker, from);
                        // For years, x = 0 and x = 1 get the left tail, and x of 12 or more gets
                        // the right tail.
                        if (value.getX() < 2) {
                            offsetFactor = 18.5f;
                            showLeftTail();
                        } else if (value.getX() > 11) {
                            offsetFactor = 1.02f;
                            showRightTail();
                        } else {
                            offsetFactor = 2.0f;
                            showCenterTail();
                        }
                    }
                }
            }

            if(dateTextView != null){
                dateTextView.setText(dateValue);
            }
            // SPEED, DISTANCE and CALORIES each have their own pattern; any other metric,
            // including a null one, falls through to the CO2 pattern.
            final String valuePattern = context.getString(
                    statType == StatisticMetric.SPEED ?
                            R.string.health_details_all_speed_most :
                            statType == StatisticMetric.DISTANCE ? R.string.health_details_all_distance_most :
                                    statType == StatisticMetric.CALORIES ? R.string.health_details_all_calories_most :
                                            R.string.health_details_all_co2_most
            );
            // value.getY() is a float, so each pattern must take a floating-point conversion; an
            // integer conversion such as %d would throw IllegalFormatConversionException.
            // Formatting uses the default locale.
            String valueText = String.format(valuePattern, value.getY());
            // For distance, the text built above is replaced by formatting again with the y value
            // divided by 1000; for example, 2500 becomes 2.5.
            if(statType == StatisticMetric.DISTANCE){
                // Distance is stored in metres and shown in kilometres
                valueText = String.format(valuePattern, value.getY()/1000);
            }
            if(valueTextView != null){
                valueTextView.setText(valueText);
            }
            // MarkerView's refreshContent measures and lays out the marker, so it runs after the
            // texts and visibilities are set. That way getWidth and getHeight in getOffset reflect
            // the new content.
            super.refreshContent(value, highlight);
        }
    }

    public final Context getMContext() {
        return this.context;
    }

    /**
     * A negative x moves the marker left of the touched point by width / offsetFactor, and -height
     * lifts it so its bottom edge, where the tail is, sits on the point.
     */
    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(this.getWidth() / offsetFactor), -this.getHeight());
    }

    public final StatisticMetric getType() {
        return this.statType;
    }
}
