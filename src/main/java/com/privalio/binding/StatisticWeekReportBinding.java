/*
 * Binds fragment_statistic_week_report to a driving report screen made of cards and rows, many of
 * them included layouts exposed as nested bindings. Nineteen protected values hold the report:
 * five integer scores, three counts, four label strings, three report models, loading and hasData
 * flags, bike features and a report-type callback. Each arrives through an abstract setter
 * implemented by a subclass, and this class declares no getters for them. The static inflate
 * methods inflate the layout and return the result cast to this type.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.ctkit.sdk.data.CTDrivingBehaviourReportModel;
import com.privalio.customviews.TextViewNoClipping;
import com.privalio.dashboard.callbacks.DrivingReportCallback;
import com.stella.stella.R;

/**
 * Binding for the fragment_statistic_week_report layout.
 */
public abstract class StatisticWeekReportBinding extends ViewDataBinding {

    /**
     * Plain ints that start at 0 with no range check here; because the setters are abstract, any
     * limit on a score belongs to the subclass.
     */
    protected int safeDrivingScore;
    protected int ecoScore;
    protected int speedScore;
    protected int brakeScore;
    protected int accelScore;
    /**
     * Starts false, as hasData does, so before either setter runs both flags read false.
     */
    protected boolean loading;
    /**
     * An object reference, so it is null until setReportType runs.
     */
    protected DrivingReportCallback reportType;
    protected String weekLabel;
    protected String dateRange;
    /**
     * These are Strings held for binding; the views they are easy to confuse with are
     * distanceLabel and durationLabel.
     */
    protected String distanceText;
    protected String durationText;
    protected BikeFeatures bikeFeatures;
    /**
     * All three report models start null until their setters run.
     */
    protected CTDrivingBehaviourReportModel currentReport;
    protected CTDrivingBehaviourReportModel dailyReport;
    protected CTDrivingBehaviourReportModel averageReport;
    protected boolean hasData;
    /**
     * Counts start at 0, like the scores, and are checked for no range here.
     */
    protected int tripCount;
    protected int warningCount;
    protected int alertCount;

    public final View emptyView;

    /**
     * A nested binding for an included layout; its views are reached through it, not directly.
     */
    public final ClippedRowBinding summaryInclude;

    /**
     * The four average cells share the IconBinding type with the four day cells below, so their
     * constructor positions alone tell them apart.
     */
    public final IconBinding averageAfternoonCell;

    public final IconBinding averageEveningCell;

    public final IconBinding averageMorningCell;

    public final IconBinding averageNightCell;

    public final CardView chartCard;

    public final LinearLayoutCompat chartContainer;

    public final AppCompatTextView titleText;

    /**
     * A nested binding of a type different from the row includes, so mixing it up with them fails
     * to compile.
     */
    public final SettingsCardBinding legendInclude;

    public final AppCompatTextView subtitleText;

    public final View dividerTop;

    public final View dividerBottom;

    public final ClippedRowBinding tripInclude;

    public final CardView tripCard;

    /**
     * graphInclude and speedGraph share TextCardBinding2, so their argument order decides which
     * include each one names.
     */
    public final TextCardBinding2 graphInclude;

    public final TextCardBinding2 speedGraph;

    public final ConstraintLayout contentLayout;

    public final View spacer;

    public final ClippedRowBinding weekInclude;

    public final ClippedRowBinding monthInclude;

    /**
     * The four day labels share a type; each field is bound to whichever view fills its
     * constructor slot.
     */
    public final AppCompatTextView mondayText;

    public final AppCompatTextView tuesdayText;

    public final AppCompatTextView wednesdayText;

    public final AppCompatTextView thursdayText;

    public final CardView weekCard;

    public final CardInfoBinding detailInclude;

    public final View footerDivider;

    public final LinearLayoutCompat weekRow;

    public final IconBinding dayCellOne;

    public final IconBinding dayCellTwo;

    public final IconBinding dayCellThree;

    public final IconBinding dayCellFour;

    public final CardView summaryCard;

    public final LinearLayoutCompat summaryRow;

    public final TextViewNoClipping scoreText;

    public final AppCompatTextView distanceLabel;

    public final AppCompatTextView durationLabel;

    /**
     * A nested binding for an included layout, reached the same way as the other includes.
     */
    public final LoadingBarBinding barInclude;

    public final NestedScrollView scrollView;

    public final TextViewNoClipping notesText;

    /**
     * All forty-one arguments are stored in order. Many share a type: eight IconBinding, eight
     * AppCompatTextView, four ClippedRowBinding, four CardView, five View and two
     * TextCardBinding2. A swap within any of these groups compiles but wires the wrong view.
     */
    protected StatisticWeekReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         View emptyView, ClippedRowBinding summaryInclude,
                                         IconBinding averageAfternoonCell, IconBinding averageEveningCell,
                                         IconBinding averageMorningCell, IconBinding averageNightCell,
                                         CardView chartCard, LinearLayoutCompat chartContainer,
                                         AppCompatTextView titleText, SettingsCardBinding legendInclude,
                                         AppCompatTextView subtitleText, View dividerTop,
                                         View dividerBottom, ClippedRowBinding tripInclude,
                                         CardView tripCard, TextCardBinding2 graphInclude,
                                         TextCardBinding2 speedGraph, ConstraintLayout contentLayout,
                                         View spacer, ClippedRowBinding weekInclude,
                                         ClippedRowBinding monthInclude, AppCompatTextView mondayText,
                                         AppCompatTextView tuesdayText, AppCompatTextView wednesdayText,
                                         AppCompatTextView thursdayText, CardView weekCard,
                                         CardInfoBinding detailInclude, View footerDivider,
                                         LinearLayoutCompat weekRow, IconBinding dayCellOne,
                                         IconBinding dayCellTwo, IconBinding dayCellThree,
                                         IconBinding dayCellFour, CardView summaryCard,
                                         LinearLayoutCompat summaryRow, TextViewNoClipping scoreText,
                                         AppCompatTextView distanceLabel, AppCompatTextView durationLabel,
                                         LoadingBarBinding barInclude, NestedScrollView scrollView,
                                         TextViewNoClipping notesText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.summaryInclude = summaryInclude;
        this.averageAfternoonCell = averageAfternoonCell;
        this.averageEveningCell = averageEveningCell;
        this.averageMorningCell = averageMorningCell;
        this.averageNightCell = averageNightCell;
        this.chartCard = chartCard;
        this.chartContainer = chartContainer;
        this.titleText = titleText;
        this.legendInclude = legendInclude;
        this.subtitleText = subtitleText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.tripInclude = tripInclude;
        this.tripCard = tripCard;
        this.graphInclude = graphInclude;
        this.speedGraph = speedGraph;
        this.contentLayout = contentLayout;
        this.spacer = spacer;
        this.weekInclude = weekInclude;
        this.monthInclude = monthInclude;
        this.mondayText = mondayText;
        this.tuesdayText = tuesdayText;
        this.wednesdayText = wednesdayText;
        this.thursdayText = thursdayText;
        this.weekCard = weekCard;
        this.detailInclude = detailInclude;
        this.footerDivider = footerDivider;
        this.weekRow = weekRow;
        this.dayCellOne = dayCellOne;
        this.dayCellTwo = dayCellTwo;
        this.dayCellThree = dayCellThree;
        this.dayCellFour = dayCellFour;
        this.summaryCard = summaryCard;
        this.summaryRow = summaryRow;
        this.scoreText = scoreText;
        this.distanceLabel = distanceLabel;
        this.durationLabel = durationLabel;
        this.barInclude = barInclude;
        this.scrollView = scrollView;
        this.notesText = notesText;
    }

    public static StatisticWeekReportBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot) {
        // Delegates with the library's default binding component, which is null unless one was
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StatisticWeekReportBinding inflate(LayoutInflater inflater,
                                                     ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only while fragment_statistic_week_report generates a binding of this
        // class.
        return (StatisticWeekReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_statistic_week_report, root,
                attachToRoot, component);
    }

    /**
     * Every setter is abstract; this class sets no order in which they must be called.
     */
    public abstract void setAccelScore(int accelScore);

    public abstract void setAverageReport(CTDrivingBehaviourReportModel average);

    public abstract void setDateRange(String dateRange);

    public abstract void setAlertCount(int count);

    public abstract void setBrakeScore(int brakeScore);

    public abstract void setEcoScore(int ecoScore);

    public abstract void setBikeFeatures(BikeFeatures features);

    public abstract void setCurrentReport(CTDrivingBehaviourReportModel current);

    public abstract void setDistanceText(String distanceText);

    public abstract void setHasData(boolean hasData);

    public abstract void setLoading(boolean loading);

    public abstract void setSafeDrivingScore(int safeDrivingScore);

    public abstract void setDailyReport(CTDrivingBehaviourReportModel previous);

    public abstract void setDurationText(String durationText);

    public abstract void setSpeedScore(int speedScore);

    public abstract void setTripCount(int count);

    public abstract void setWarningCount(int count);

    public abstract void setReportType(DrivingReportCallback reportType);

    public abstract void setWeekLabel(String weekLabel);
}
