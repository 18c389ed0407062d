/*
 * Shows one week of ride statistics for the current bike and compares the user's figures with
 * average figures. onCreate builds the presenter and reads the bike from it. onViewCreated picks
 * the week from the newest notification date and calls setSelectedDate, which fills the header and
 * legend, attaches this fragment to the presenter and asks it to load reports for weekStart to
 * weekEnd. The presenter answers through onReportsLoaded, which pulls per-slot ride counts and
 * per-day power values out of the reports and binds them, or through onError. The week fields and
 * the binding are state shared by all of these steps.
 */
package com.privalio.health.details;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import com.privalio.activity.DashboardActivity;
import com.privalio.base.BaseFragment;
import com.privalio.binding.SettingsCardBinding;
import com.privalio.binding.StatisticWeekReportBinding;
import com.privalio.binding.TextCardBinding2;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.ctkit.sdk.data.CTDrivingBehaviourModel;
import com.privalio.ctkit.sdk.data.CTDrivingBehaviourReportModel;
import com.privalio.customviews.StyledTypefaceSpan;
import com.privalio.model.enums.ScheduleSlot;
import com.privalio.features.FeatureManager;
import com.privalio.features.HealthDashboardFeature;
import com.privalio.helpers.AppHelper;
import com.privalio.analytics.Analytics;
import com.privalio.level.LevelUtil;
import com.privalio.dashboard.callbacks.DrivingReportCallback;
import com.privalio.statistics.presenter.WeeklyReportPresenter;
import com.privalio.util.views.AnimationHelper;
import com.stella.stella.R;

import java.text.DateFormatSymbols;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.NoSuchElementException;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import org.joda.time.DateTime;

/**
 * Acts as the presenter's DrivingReportCallback, so the report results and the week-picker request
 * arrive through the overridden callback methods below.
 */
public final class WeeklyReportFragment extends BaseFragment<Object> implements DrivingReportCallback {

    /**
     * Set in onCreateView; every method that touches the view checks it for null, because
     * callbacks may arrive before the view exists.
     */
    private StatisticWeekReportBinding binding;
    /**
     * Created in onCreate, so it is non-null from then on; the null checks elsewhere only guard
     * calls made before onCreate.
     */
    private WeeklyReportPresenter presenter;
    private AnimationHelper helper;
    private Bike bike;
    private BikeFeatures bikeFeatures;
    /**
     * Defaults to the previous week's Monday at 00:00:00. For example, if today is a Wednesday,
     * minusWeeks(1) gives last week's Wednesday, and withDayOfWeek(1) moves back to that week's
     * ISO Monday.
     */
    private Date weekStart = DateTime.now().minusWeeks(1).withDayOfWeek(1).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).toDate();
    /**
     * Defaults to the previous week's Sunday (ISO day 7) at 23:59:59, so weekStart and weekEnd
     * span the same Monday-to-Sunday week.
     */
    private Date weekEnd = DateTime.now().minusWeeks(1).withDayOfWeek(7).withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59).toDate();
    /**
     * ISO week number of the default week; it is shown in the header text built from
     * R.string.week_no.
     */
    private int weekOfWeek = DateTime.now().minusWeeks(1).getWeekOfWeekyear();
    /**
     * Formatted date range for the current week. It is rebuilt by updateWeekTitle every time the
     * week changes.
     */
    private String weekLabel;
    /**
     * Passed to the week picker in onLoadStart as the latest date it offers.
     */
    private Date selectedDate;


    /**
     * Starts at the current time, so the picker has an upper bound even if setSelectedDate never
     * receives a date.
     */
    public WeeklyReportFragment() {
        selectedDate = new Date();
    }

    /**
     * Companion-style holder that gives callers a create() method for new instances.
     */
    public static final Factory Companion = new Factory(null);

    /**
     * Set the weight of a given view in a LinearLayout
     *
     * @param view   view to set the weight on
     * @param weight Weight value to set for the view
     */
    private void setViewWeight(View view, float weight) {
        // The weight is applied only when the existing params are of the compat type; any other
        // params type leaves the view unchanged.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        LinearLayout.LayoutParams layoutParams = null;
        if (params instanceof LinearLayoutCompat.LayoutParams) {
            layoutParams = (LinearLayoutCompat.LayoutParams) params;
        }
        if (layoutParams != null) {
            layoutParams.weight = weight;
            // Setting the params again is what makes the parent lay out the view with the new
            // weight.
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Bind the power distribution bars with the data of the user for the last week compared with the average data
     */
    private void bindPowerBars(int userMondayPower, int averageMondayPower, int userTuesdayPower, int averageTuesdayPower, int userWednesdayPower, int averageWednesdayPower, int userThursdayPower, int averageThursdayPower, int userFridayPower, int averageFridayPower, int userSaturdayPower, int averageSaturdayPower, int userSundayPower, int averageSundayPower) {
        // Copied to a local so one null check covers every bar update below.
        StatisticWeekReportBinding binding = this.binding;
        if (binding != null) {
            SettingsCardBinding legendInclude = binding.legendInclude;
            if (legendInclude != null) {
                // Each bar value is the inverted percentage scaled to 0..1. For example, a user
                // power of 30 gives (100 - 30) / 100f = 0.7.
                legendInclude.mondayBar.setRotation((100 - userMondayPower) / 100f);
                legendInclude.mondayBar.setProgress((100 - averageMondayPower) / 100f);
                // DateFormatSymbols short weekday indexes follow the Calendar numbering (1 is
                // Sunday, 2 is Monday), which is why Monday uses 2 here.
                legendInclude.mondayLabel.setText(shortWeekdayLetter(2));

                legendInclude.tuesdayBar.setRotation((100 - userTuesdayPower) / 100f);
                legendInclude.tuesdayBar.setProgress((100 - averageTuesdayPower) / 100f);
                legendInclude.tuesdayLabel.setText(shortWeekdayLetter(3));

                legendInclude.wednesdayBar.setRotation((100 - userWednesdayPower) / 100f);
                legendInclude.wednesdayBar.setProgress((100 - averageWednesdayPower) / 100f);
                legendInclude.wednesdayLabel.setText(shortWeekdayLetter(4));

                legendInclude.thursdayBar.setRotation((100 - userThursdayPower) / 100f);
                legendInclude.thursdayBar.setProgress((100 - averageThursdayPower) / 100f);
                legendInclude.thursdayLabel.setText(shortWeekdayLetter(5));

                legendInclude.fridayBar.setRotation((100 - userFridayPower) / 100f);
                legendInclude.fridayBar.setProgress((100 - averageFridayPower) / 100f);
                legendInclude.fridayLabel.setText(shortWeekdayLetter(6));

                legendInclude.saturdayBar.setRotation((100 - userSaturdayPower) / 100f);
                legendInclude.saturdayBar.setProgress((100 - averageSaturdayPower) / 100f);
                legendInclude.saturdayLabel.setText(shortWeekdayLetter(7));

                legendInclude.sundayBar.setRotation((100 - userSundayPower) / 100f);
                legendInclude.sundayBar.setProgress((100 - averageSundayPower) / 100f);
                // Sunday is Calendar index 1, even though it is the last bar in the row.
                legendInclude.sundayLabel.setText(shortWeekdayLetter(1));
            }
        }
    }

    /**
     * Bind the ride summary values with the data of the user for the last week and the average data
     */
    private void bindRideSummary(
            CTDrivingBehaviourReportModel averageDrivingBehaviour,
            CTDrivingBehaviourReportModel userDrivingBehaviour,
            CTDrivingBehaviourReportModel userDailyDrivingBehaviour,
            int userMorningRides,
            int userAfternoonRides,
            int userEveningRides,
            int userNightRides,
            int averageMorningRides,
            int averageAfternoonRides,
            int averageEveningRides,
            int averageNightRides) {
        // Both totals are read before the binding check because they serve as the denominators for
        // the bar weights below.
        int userTotalRides = userDrivingBehaviour.getTotalRides();
        int averageTotalRides = averageDrivingBehaviour.getTotalRides();


        // The report models and the eight slot counts go into the data-binding variables. The
        // layout expressions decide how each one is displayed.
        StatisticWeekReportBinding binding = this.binding;
        if (binding != null) {
            binding.setCurrentReport(averageDrivingBehaviour);
            binding.setAverageReport(userDrivingBehaviour);
            binding.setDailyReport(userDailyDrivingBehaviour);
            binding.setWarningCount(userMorningRides);
            binding.setAccelScore(userAfternoonRides);
            binding.setTripCount(userEveningRides);
            binding.setAlertCount(userNightRides);
            binding.setSpeedScore(averageMorningRides);
            binding.setSafeDrivingScore(averageAfternoonRides);
            binding.setEcoScore(averageEveningRides);
            binding.setBrakeScore(averageNightRides);
            // Total distance is divided by 1000 before formatting. NumberFormat.getInstance() then
            // applies the device locale's grouping and decimal symbols.
            binding.setDistanceText(NumberFormat.getInstance().format(userDrivingBehaviour.getTotalDistance() / 1000));
            binding.setWeekLabel(NumberFormat.getInstance().format(averageDrivingBehaviour.getTotalDistance() / 1000));

            // Skipped when there were no rides, which avoids dividing by zero. In that case the
            // holder bars keep their previous weights.
            if (userTotalRides > 0) {
                FrameLayout userMorningHolderFrameLayout = binding.dayCellThree.holderBar;
                // Each weight is the slot's share of all rides as a percentage. For example, 3
                // morning rides out of 12 gives 3 / 12f * 100 = 25.
                setViewWeight(userMorningHolderFrameLayout, (userMorningRides / ((float) userTotalRides)) * 100);
                FrameLayout userAfternoonHolderFrameLayout = binding.dayCellOne.holderBar;
                setViewWeight(userAfternoonHolderFrameLayout, (userAfternoonRides / ((float) userTotalRides)) * 100);
                FrameLayout userEveningHolderFrameLayout = binding.dayCellTwo.holderBar;
                setViewWeight(userEveningHolderFrameLayout, (userEveningRides / ((float) userTotalRides)) * 100);
                FrameLayout userNightHolderFrameLayout = binding.dayCellFour.holderBar;
                setViewWeight(userNightHolderFrameLayout, (userNightRides / ((float) userTotalRides)) * 100);
            }

            // Same zero guard for the average rides: with no average rides, the average bars are
            // left as they are.
            if (averageTotalRides > 0) {
                FrameLayout avgMorningHolderFrameLayout = binding.averageMorningCell.holderBar;
                setViewWeight(avgMorningHolderFrameLayout, (averageMorningRides / ((float) averageTotalRides)) * 100);
                FrameLayout avgAfternoonHolderFrameLayout = binding.averageAfternoonCell.holderBar;
                setViewWeight(avgAfternoonHolderFrameLayout, (averageAfternoonRides / ((float) averageTotalRides)) * 100);
                FrameLayout avgEveningHolderFrameLayout = binding.averageEveningCell.holderBar;
                setViewWeight(avgEveningHolderFrameLayout, (averageEveningRides / ((float) averageTotalRides)) * 100);
                FrameLayout avgNightHolderFrameLayout = binding.averageNightCell.holderBar;
                setViewWeight(avgNightHolderFrameLayout, (averageNightRides / ((float) averageTotalRides)) * 100);
            }
            binding.setHasData(false);
        }
    }

    /**
     * Update the week title
     */
    private void updateWeekTitle() {
        // A detached fragment has no context for resources, so the title is only rebuilt while the
        // fragment is attached.
        if (getContext() != null) {
            AppHelper appHelper = AppHelper.INSTANCE;
            Context requireContext = requireContext();
            // Builds the label from the week-duration string and the weekly-report date pattern,
            // using the current weekStart and weekEnd.
            this.weekLabel = appHelper.formatDates(requireContext, R.string.week_duration, R.string.date_pattern_weekly_report, this.weekStart, this.weekEnd);
            StatisticWeekReportBinding statisticWeekReportBinding = this.binding;
            if (statisticWeekReportBinding != null) {
                statisticWeekReportBinding.setDateRange(this.weekLabel);
            }
        }
    }

    /**
     * Utility method to get the short weekday format letter of a given day of week
     *
     * @param weekday Day of week to obtain the one letter short format string
     */
    private String shortWeekdayLetter(int weekday) {
        // Takes the first character of the locale's short weekday name. The caller must pass a
        // Calendar weekday between 1 and 7.
        String substring = new DateFormatSymbols().getShortWeekdays()[weekday].substring(0, 1);
        return substring;
    }

    /**
     * Method to find the CTDrivingBehaviourItems by ScheduleSlot
     *
     * @param drivingReportModel  CTDrivingBehaviourReportModel to get the CTDrivingBehaviourModels from
     * @param scheduleSlot The ScheduleSlot of the item we want to return
     * @return the first CTDrivingBehaviourModel with the given ScheduleSlot
     * @throws NoSuchElementException if no item has the given ScheduleSlot
     */
    private CTDrivingBehaviourModel findGroupedItem(CTDrivingBehaviourReportModel drivingReportModel, ScheduleSlot scheduleSlot) {
        // Linear scan that returns the first model whose grouping equals the requested slot. Enum
        // identity makes the == comparison sufficient.
        for (CTDrivingBehaviourModel reportItem : drivingReportModel.getGroupedItem()) {
            if (reportItem.getGrouping() == scheduleSlot) {
                return reportItem;
            }
        }
        // Propagates to the caller, so onReportsLoaded fails if any expected slot or weekday is
        // missing from a report.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * Method that sets the value of the start and endDates that we should attempt to get the data from
     * @param selectedDate: DateTime of the selected date
     */
    public void setSelectedDate(DateTime selectedDate) {
        // A null date keeps the current week fields, so the previous week defaults (or an earlier
        // selection) stay in effect while the view still refreshes.
        if (selectedDate != null) {
            this.selectedDate = selectedDate.toDate();
            // Snaps the chosen date to the Monday 00:00:00 and Sunday 23:59:59 of its ISO week,
            // the same way the field defaults are built.
            this.weekStart = selectedDate.withDayOfWeek(1).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).toDate();
            this.weekEnd = selectedDate.withDayOfWeek(7).withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59).toDate();
            this.weekOfWeek = selectedDate.getWeekOfWeekyear();
        }

        // Runs before the binding work so the date range is already up to date when the rest of
        // the header is filled.
        updateWeekTitle();
        StatisticWeekReportBinding binding = this.binding;
        if (binding != null) {
            binding.setReportType(this);
            // Sets hasData to true before loading starts; onError and bindRideSummary later set it
            // back to false.
            binding.setHasData(true);

            // Fills the week-number string with weekOfWeek. The single-element array becomes the
            // format's varargs.
            String format = String.format(getString(R.string.week_no), Arrays.copyOf(new Object[]{Integer.valueOf(this.weekOfWeek)}, 1));
            binding.setDurationText(format);

            // Bike data comes from onCreate, so these bindings are skipped when the presenter had
            // no bike.
            BikeFeatures bikeFeatures = this.bikeFeatures;
            if (bikeFeatures != null) {
                binding.setBikeFeatures(bikeFeatures);
            }
            Bike bike = this.bike;
            if (bike != null) {
                // The loading flag is derived from comparing the week-of-year of the bike's
                // creation date with that of the previous week.
                binding.setLoading(!Objects.equals(new DateTime(bike.getCreationDate()).weekOfWeekyear(), DateTime.now().minusWeeks(1).weekOfWeekyear()));
            }


            // The two phrases are inserted into the legend sentence, then located again so each
            // one can be styled on its own.
            String avgDeliveredPowerList = getString(R.string.delivered_power_spanned_msg);

            String avgPowerYouHaveGenerated = getString(R.string.power_you_have_generated_spanned_msg);

            String legendLabelText = getString(R.string.bike_effort_vs_user_effort_msg, avgDeliveredPowerList, avgPowerYouHaveGenerated);

            SpannableStringBuilder spannableString = new SpannableStringBuilder(legendLabelText);

            // Case-sensitive search from index 0. Each phrase must appear in the formatted
            // sentence; otherwise the index is -1 and setSpan rejects the negative range.
            int indexForBikeEffort = StringsKt.indexOf(legendLabelText, avgDeliveredPowerList, 0, false);
            int indexForBikeEffortEnd = avgDeliveredPowerList.length() + indexForBikeEffort;
            int indexForUserEffort = StringsKt.indexOf(legendLabelText, avgPowerYouHaveGenerated, 0, false);
            int indexForUserEffortEnd = avgPowerYouHaveGenerated.length() + indexForUserEffort;
            // One bold typeface is shared by both phrases; only the colour distinguishes the bike
            // effort from the user effort.
            Typeface boldRoboto = ResourcesCompat.getFont(requireContext(), R.font.roboto_bold);
            int bikeEffortBarColor = ContextCompat.getColor(requireContext(), R.color.bikeEffortBarColor);
            int userEffortBarColor = ContextCompat.getColor(requireContext(), R.color.userEffortBarColor);
            // Flag 34 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE, so text appended right after a phrase
            // would take on its style.
            spannableString.setSpan(new StyledTypefaceSpan(boldRoboto, bikeEffortBarColor), indexForBikeEffort, indexForBikeEffortEnd, 34);
            spannableString.setSpan(new StyledTypefaceSpan(boldRoboto, userEffortBarColor), indexForUserEffort, indexForUserEffortEnd, 34);

            binding.legendInclude.legendText.setText(spannableString);
        }

        // Attaching must happen before loadReports so the presenter has this fragment as its
        // callback when results arrive.
        WeeklyReportPresenter weeklyReportPresenter = this.presenter;
        if (weeklyReportPresenter != null) {
            weeklyReportPresenter.attach(this);
        }

        WeeklyReportPresenter weeklyReportPresenter2 = this.presenter;
        if (weeklyReportPresenter2 != null) {
            // Loads the reports for the week boundaries set above; the results come back through
            // onReportsLoaded or onError.
            weeklyReportPresenter2.loadReports(this.weekStart, this.weekEnd);
        }
    }

    /**
     * Opens the week picker, ranging from the first week of the bike to the selected date
     */
    @Override
    public void onLoadStart() {
        // Without a bike there is no first week to offer, so the picker is not opened.
        Bike bike = this.bike;
        if (bike != null) {
            AppHelper appHelper = AppHelper.INSTANCE;
            Context context = requireContext();
            // The earliest selectable week is computed from the bike by AppHelper and passed to
            // the picker as milliseconds.
            long firstWeek = appHelper.getWeekStartDate(context, bike).getTime();
            FragmentActivity activity = requireActivity();
            // Shows the picker in the level container under the tag "week_picker", limited to the
            // range from the bike's first week to selectedDate.
            LevelUtil.Companion.navigateToFragment(activity, WeekPickerFragment.Companion.getFactory().newInstance(firstWeek, this.selectedDate.getTime()), "week_picker", null, R.id.level_container);
        }
    }

    /**
     * Callback method for when the reports are done loading
     */
    @Override
    public void onReportsLoaded(CTDrivingBehaviourReportModel averageDrivingBehaviour, CTDrivingBehaviourReportModel userDrivingBehaviour, CTDrivingBehaviourReportModel averageDailyDrivingBehaviour, CTDrivingBehaviourReportModel userDailyDrivingBehaviour) {
        // find the total amount rides for a given grouped scheduleSlot within the grouped items of a given drivingReportModel
        int userMorningRides = findGroupedItem(userDrivingBehaviour, ScheduleSlot.MORNING).getNumRides();
        // Each lookup can throw NoSuchElementException. Because all lookups run before any
        // binding, a missing slot leaves the view untouched.
        int userAfternoonRides = findGroupedItem(userDrivingBehaviour, ScheduleSlot.AFTERNOON).getNumRides();
        int userEveningRides = findGroupedItem(userDrivingBehaviour, ScheduleSlot.EVENING).getNumRides();
        int userNightRides = findGroupedItem(userDrivingBehaviour, ScheduleSlot.NIGHT).getNumRides();

        // The same four time slots are read from the average report so user and average bars can
        // be drawn side by side.
        int averageMorningRides = findGroupedItem(averageDrivingBehaviour, ScheduleSlot.MORNING).getNumRides();
        int averageAfternoonRides = findGroupedItem(averageDrivingBehaviour, ScheduleSlot.AFTERNOON).getNumRides();
        int averageEveningRides = findGroupedItem(averageDrivingBehaviour, ScheduleSlot.EVENING).getNumRides();
        int averageNightRides = findGroupedItem(averageDrivingBehaviour, ScheduleSlot.NIGHT).getNumRides();

        // Power values come from the daily reports, which are grouped by weekday slots instead of
        // time-of-day slots.
        int userMondayPower = findGroupedItem(userDailyDrivingBehaviour, ScheduleSlot.MONDAY).getAvgPowerDistribution();
        int userTuesdayPower = findGroupedItem(userDailyDrivingBehaviour, ScheduleSlot.TUESDAY).getAvgPowerDistribution();
        int userWednesdayPower = findGroupedItem(userDailyDrivingBehaviour, ScheduleSlot.WEDNESDAY).getAvgPowerDistribution();
        int userThursdayPower = findGroupedItem(userDailyDrivingBehaviour, ScheduleSlot.THURSDAY).getAvgPowerDistribution();
        int userFridayPower = findGroupedItem(userDailyDrivingBehaviour, ScheduleSlot.FRIDAY).getAvgPowerDistribution();
        int userSaturdayPower = findGroupedItem(userDailyDrivingBehaviour, ScheduleSlot.SATURDAY).getAvgPowerDistribution();
        int userSundayPower = findGroupedItem(userDailyDrivingBehaviour, ScheduleSlot.SUNDAY).getAvgPowerDistribution();

        int averageMondayPower = findGroupedItem(averageDailyDrivingBehaviour, ScheduleSlot.MONDAY).getAvgPowerDistribution();
        int averageTuesdayPower = findGroupedItem(averageDailyDrivingBehaviour, ScheduleSlot.TUESDAY).getAvgPowerDistribution();
        int averageWednesdayPower = findGroupedItem(averageDailyDrivingBehaviour, ScheduleSlot.WEDNESDAY).getAvgPowerDistribution();
        int averageThursdayPower = findGroupedItem(averageDailyDrivingBehaviour, ScheduleSlot.THURSDAY).getAvgPowerDistribution();
        int averageFridayPower = findGroupedItem(averageDailyDrivingBehaviour, ScheduleSlot.FRIDAY).getAvgPowerDistribution();
        int averageSaturdayPower = findGroupedItem(averageDailyDrivingBehaviour, ScheduleSlot.SATURDAY).getAvgPowerDistribution();
        int averageSundayPower = findGroupedItem(averageDailyDrivingBehaviour, ScheduleSlot.SUNDAY).getAvgPowerDistribution();

        // The averageDailyDrivingBehaviour parameter is not forwarded; only the user's daily
        // report reaches the ride summary.
        bindRideSummary(averageDrivingBehaviour, userDrivingBehaviour, userDailyDrivingBehaviour, userMorningRides, userAfternoonRides, userEveningRides, userNightRides, averageMorningRides, averageAfternoonRides, averageEveningRides, averageNightRides);

        // Arguments are paired per day (user first, then average) in the order bindPowerBars
        // declares them.
        bindPowerBars(userMondayPower, averageMondayPower, userTuesdayPower, averageTuesdayPower, userWednesdayPower, averageWednesdayPower, userThursdayPower, averageThursdayPower, userFridayPower, averageFridayPower, userSaturdayPower, averageSaturdayPower, userSundayPower, averageSundayPower);
    }

    /**
     * Callback method for when the reports fail to load correctly
     */
    @Override
    public void onError(Throwable t) {
        // The error is only printed; nothing retries the load.
        t.printStackTrace();

        StatisticWeekReportBinding statisticWeekReportBinding = this.binding;
        if (statisticWeekReportBinding != null) {
            // Marks the view as having no data so the layout can show its empty state.
            statisticWeekReportBinding.setHasData(false);
        }
    }

    /**
     *  Standard on create method, this is where we start to initialize.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter and helper are created here, before any view exists, so they last across
        // view recreation.
        super.onCreate(savedInstanceState);

        // A fresh presenter is made for each fragment instance and is attached only later, in
        // setSelectedDate.
        this.presenter = new WeeklyReportPresenter();
        this.helper = new AnimationHelper();

        WeeklyReportPresenter weeklyReportPresenter = this.presenter;
        // Bike and bike features are read once at creation; later changes in the presenter are not
        // picked up.
        this.bike = weeklyReportPresenter != null ? weeklyReportPresenter.getBike() : null;
        WeeklyReportPresenter weeklyReportPresenter2 = this.presenter;
        this.bikeFeatures = weeklyReportPresenter2 != null ? weeklyReportPresenter2.getBikeFeatures() : null;
    }

    /**
     * When the root view is created, we will initialize the binding and return its root view
     * @param inflater: The inflator to use for the xml file to display
     * @param container: The viewgroup in which this view should be put
     * @param savedInstanceState: State instance of a previous created view
     * @return The view to display as the root view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment manager adds the returned root
        // itself.
        this.binding = StatisticWeekReportBinding.inflate(inflater, container, false);
        StatisticWeekReportBinding statisticWeekReportBinding = this.binding;
        if (statisticWeekReportBinding != null) {
            View root = statisticWeekReportBinding.getRoot();
            if (root != null) {
                // Applies LevelUtil's setup to the new root view, using the activity and default
                // options.
                LevelUtil.Companion.setLevel(root, requireActivity(), null, null, false, null);
            }
        }
        StatisticWeekReportBinding binding = this.binding;
        View rootView = binding != null ? binding.getRoot() : null;

        // Null only if inflation produced no binding.
        return rootView;
    }

    /**
     * Detaching stops the presenter from calling back into a fragment whose view is gone.
     * setSelectedDate attaches it again when a new view is created.
     */
    @Override
    public void onDestroyView() {
        // The binding field is kept here. Later callbacks still reach it through the existing null
        // checks.
        super.onDestroyView();
        WeeklyReportPresenter weeklyReportPresenter = this.presenter;
        if (weeklyReportPresenter != null) {
            weeklyReportPresenter.detach();
        }
    }

    /**
     * This fragment will set its own values of date selected, start week and end week. The actual loading is then dealt with in the setSelectedDate function which is called in this method.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        FrameLayout frameLayout;
        TextCardBinding2 textCardBinding2;
        FrameLayout frameLayout2;
        super.onViewCreated(view, savedInstanceState);

        // Logs the screen view once per view creation.
        Analytics.INSTANCE.logScreenView("health.reportDetails");

        DashboardActivity.Companion companion = DashboardActivity.Companion;
        Number newestNotificationDate = companion.getNewestNotificationDate();
        // Picks the week of the newest notification when there is one; otherwise null keeps last
        // week's defaults.
        setSelectedDate(newestNotificationDate != null ? new DateTime(newestNotificationDate.longValue()) : null);

        FeatureManager.FeatureManagerFactory companion2 = FeatureManager.Companion;
        FeatureManager companion3 = companion2.getInstance();
        // The feature manager or its switch feature can be missing, and then both cards keep the
        // visibility set in the layout.
        if (companion3 != null) {
            HealthDashboardFeature healthDashboardFeature = companion3.getSwitchFeature();
            if (healthDashboardFeature != null) {
                StatisticWeekReportBinding statisticWeekReportBinding = this.binding;
                if (!(statisticWeekReportBinding == null || (textCardBinding2 = statisticWeekReportBinding.graphInclude) == null || (frameLayout2 = textCardBinding2.cardView) == null)) {
                    // Visibility 0 and 8 are View.VISIBLE and View.GONE. GONE also removes the
                    // calories card from layout space.
                    frameLayout2.setVisibility(healthDashboardFeature.getCalories() ? 0 : 8);
                }
                StatisticWeekReportBinding statisticWeekReportBinding2 = this.binding;
                if (!(statisticWeekReportBinding2 == null || (textCardBinding2 = statisticWeekReportBinding2.speedGraph) == null || (frameLayout = textCardBinding2.cardView) == null)) {
                    frameLayout.setVisibility(healthDashboardFeature.getDistance() ? 0 : 8);
                }
            }
        }
        // The seen week is stored only when a bike is known, because the preference key includes
        // the bike id.
        Bike bike = this.bike;
        if (bike != null) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
            SharedPreferences.Editor edit = preferences.edit();
            // Stores the ISO week of the newest notification under a key made from
            // "weeklyReportSeenWeek" and the bike id. If that date is null, Joda treats null as
            // now, so the current week is stored.
            edit.putInt("weeklyReportSeenWeek" + bike.getId(), new DateTime(companion.getNewestNotificationDate()).getWeekOfWeekyear()).apply();
        }
    }

    /**
     * Companion object, used for creating new object
     */
    public static final class Factory {
        /**
         * Private so that callers outside the class go through the public constructor.
         */
        private Factory() {
        }

        /**
         * The marker argument is ignored; it only separates this constructor from the private one.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Creates a fragment with default state; its week is chosen later, in onViewCreated.
         */
        public final WeeklyReportFragment create() {
            return new WeeklyReportFragment();
        }

    }
}
