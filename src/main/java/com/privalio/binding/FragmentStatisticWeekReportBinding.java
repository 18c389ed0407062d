/*
 * Binds the weekly driving report: nineteen variables feed the date and week titles, the distance
 * and duration labels, seventeen included cards and the empty view. Each setter stores its value,
 * raises one bit from 0x1 to 0x40000 and requests a rebind. Bit 0x80000 marks a full rebind and is
 * the only time icons and fixed strings are loaded from resources. executeBindings takes and
 * clears the bits, writes this layout's own views, pushes values into the included bindings, and
 * only then runs each include's own pass so it draws what was just pushed. Invalidation and
 * pending checks reach every include in the same order.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.ctkit.sdk.data.CTDrivingBehaviourReportModel;
import com.privalio.customviews.TextViewNoClipping;
import com.privalio.dashboard.callbacks.DrivingReportCallback;
import com.stella.stella.R;

/**
 * Concrete binding of fragment_statistic_week_report for StatisticWeekReportBinding. Each variable
 * has its own dirty bit; the highest bit asks for a full rebind.
 */
public class FragmentStatisticWeekReportBinding extends StatisticWeekReportBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are 43 slots in all, and the include slot numbers 6 to 22 set below must match the
    // casts in the private constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(43);
    // the included cards sit in the level's main child, index 42
    sIncludes.setIncludes(42, new String[] {"layout_ride_type_weekly_report",
        "layout_ride_type_indicator_holder", "layout_ride_type_indicator_holder",
        "layout_ride_type_indicator_holder", "layout_ride_type_indicator_holder",
        "layout_stat_holder_card_weekly_report", "layout_ride_type_weekly_report",
        "layout_statistic_weekly_report", "layout_statistic_weekly_report",
        "layout_ride_type_weekly_report", "layout_ride_type_weekly_report",
        "layout_tip_weekly_report", "layout_ride_type_indicator_holder",
        "layout_ride_type_indicator_holder", "layout_ride_type_indicator_holder",
        "layout_ride_type_indicator_holder", "layout_loading_progessbar"},
        new int[] {6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22},
        new int[] {R.layout.layout_ride_type_weekly_report,
        R.layout.layout_ride_type_indicator_holder, R.layout.layout_ride_type_indicator_holder,
        R.layout.layout_ride_type_indicator_holder, R.layout.layout_ride_type_indicator_holder,
        R.layout.layout_stat_holder_card_weekly_report, R.layout.layout_ride_type_weekly_report,
        R.layout.layout_statistic_weekly_report, R.layout.layout_statistic_weekly_report,
        R.layout.layout_ride_type_weekly_report, R.layout.layout_ride_type_weekly_report,
        R.layout.layout_tip_weekly_report, R.layout.layout_ride_type_indicator_holder,
        R.layout.layout_ride_type_indicator_holder, R.layout.layout_ride_type_indicator_holder,
        R.layout.layout_ride_type_indicator_holder, R.layout.layout_loading_progessbar});
    // Slots 23 to 41 are views with ids but no binding expressions, so mapBindings finds them by
    // id and the constructor never clears their tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.chartCard, 23);
    sViewsWithIds.put(R.id.chartContainer, 24);
    sViewsWithIds.put(R.id.dividerTop, 25);
    sViewsWithIds.put(R.id.dividerBottom, 26);
    sViewsWithIds.put(R.id.tripCard, 27);
    sViewsWithIds.put(R.id.contentLayout, 28);
    sViewsWithIds.put(R.id.spacer, 29);
    sViewsWithIds.put(R.id.mondayText, 30);
    sViewsWithIds.put(R.id.tuesdayText, 31);
    sViewsWithIds.put(R.id.wednesdayText, 32);
    sViewsWithIds.put(R.id.thursdayText, 33);
    sViewsWithIds.put(R.id.weekCard, 34);
    sViewsWithIds.put(R.id.footerDivider, 35);
    sViewsWithIds.put(R.id.weekRow, 36);
    sViewsWithIds.put(R.id.summaryCard, 37);
    sViewsWithIds.put(R.id.summaryRow, 38);
    sViewsWithIds.put(R.id.scoreText, 39);
    sViewsWithIds.put(R.id.scrollView, 40);
    sViewsWithIds.put(R.id.notesText, 41);
  }

  private final View rootView;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentStatisticWeekReportBinding(DataBindingComponent bindingComponent, View root) {
    // Slot 0 holds the root and slot 42 its main child; the constructor does nothing to these two
    // except clear their tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
  }

  private FragmentStatisticWeekReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the base constructor's order, so the slot numbers here are out of
    // sequence and must stay in step with sIncludes and sViewsWithIds.
    super(bindingComponent, root, 17
        , (View) bindings[1]
        , (ClippedRowBinding) bindings[6]
        , (IconBinding) bindings[7]
        , (IconBinding) bindings[8]
        , (IconBinding) bindings[9]
        , (IconBinding) bindings[10]
        , (CardView) bindings[23]
        , (LinearLayoutCompat) bindings[24]
        , (AppCompatTextView) bindings[2]
        , (SettingsCardBinding) bindings[11]
        , (AppCompatTextView) bindings[3]
        , (View) bindings[25]
        , (View) bindings[26]
        , (ClippedRowBinding) bindings[12]
        , (CardView) bindings[27]
        , (TextCardBinding2) bindings[13]
        , (TextCardBinding2) bindings[14]
        , (ConstraintLayout) bindings[28]
        , (View) bindings[29]
        , (ClippedRowBinding) bindings[15]
        , (ClippedRowBinding) bindings[16]
        , (AppCompatTextView) bindings[30]
        , (AppCompatTextView) bindings[31]
        , (AppCompatTextView) bindings[32]
        , (AppCompatTextView) bindings[33]
        , (CardView) bindings[34]
        , (CardInfoBinding) bindings[17]
        , (View) bindings[35]
        , (LinearLayoutCompat) bindings[36]
        , (IconBinding) bindings[18]
        , (IconBinding) bindings[19]
        , (IconBinding) bindings[20]
        , (IconBinding) bindings[21]
        , (CardView) bindings[37]
        , (LinearLayoutCompat) bindings[38]
        , (TextViewNoClipping) bindings[39]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (LoadingBarBinding) bindings[22]
        , (NestedScrollView) bindings[40]
        , (TextViewNoClipping) bindings[41]
        );
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    ((View) bindings[42]).setTag(null);
    // Only views that carry binding expressions have their tags cleared.
    this.emptyView.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.distanceLabel.setTag(null);
    this.durationLabel.setTag(null);
    // Each include is registered as contained, so a rebind it requests is routed through this
    // binding. All seventeen are also listed in invalidateAll, hasPendingBindings and
    // executeBindings, so a new include needs an entry in all four places.
    setContainedBinding(this.summaryInclude);
    setContainedBinding(this.averageAfternoonCell);
    setContainedBinding(this.averageEveningCell);
    setContainedBinding(this.averageMorningCell);
    setContainedBinding(this.averageNightCell);
    setContainedBinding(this.legendInclude);
    setContainedBinding(this.tripInclude);
    setContainedBinding(this.graphInclude);
    setContainedBinding(this.speedGraph);
    setContainedBinding(this.weekInclude);
    setContainedBinding(this.monthInclude);
    setContainedBinding(this.detailInclude);
    setContainedBinding(this.dayCellOne);
    setContainedBinding(this.dayCellTwo);
    setContainedBinding(this.dayCellThree);
    setContainedBinding(this.dayCellFour);
    setContainedBinding(this.barInclude);
    setRootTag(root);
    // Replaces the initial -1 with the full bit 0x80000, so the first pass loads every resource
    // and writes every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment, not OR: 0x80000 is part of every mask in executeBindings, so the per-variable
      // bits are not needed after a full invalidation.
      mDirtyFlags = 0x80000L;
    }
    // Each include is invalidated too, so its next pass rewrites all of its views and not only the
    // values pushed from here.
    summaryInclude.invalidateAll();
    averageAfternoonCell.invalidateAll();
    averageEveningCell.invalidateAll();
    averageMorningCell.invalidateAll();
    averageNightCell.invalidateAll();
    legendInclude.invalidateAll();
    tripInclude.invalidateAll();
    graphInclude.invalidateAll();
    speedGraph.invalidateAll();
    weekInclude.invalidateAll();
    monthInclude.invalidateAll();
    detailInclude.invalidateAll();
    dayCellOne.invalidateAll();
    dayCellTwo.invalidateAll();
    dayCellThree.invalidateAll();
    dayCellFour.invalidateAll();
    barInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // The result is true as soon as this binding or any include has work. Includes are checked in
    // a fixed order, and the first dirty one ends the search.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (summaryInclude.hasPendingBindings()) {
      return true;
    }
    if (averageAfternoonCell.hasPendingBindings()) {
      return true;
    }
    if (averageEveningCell.hasPendingBindings()) {
      return true;
    }
    if (averageMorningCell.hasPendingBindings()) {
      return true;
    }
    if (averageNightCell.hasPendingBindings()) {
      return true;
    }
    if (legendInclude.hasPendingBindings()) {
      return true;
    }
    if (tripInclude.hasPendingBindings()) {
      return true;
    }
    if (graphInclude.hasPendingBindings()) {
      return true;
    }
    if (speedGraph.hasPendingBindings()) {
      return true;
    }
    if (weekInclude.hasPendingBindings()) {
      return true;
    }
    if (monthInclude.hasPendingBindings()) {
      return true;
    }
    if (detailInclude.hasPendingBindings()) {
      return true;
    }
    if (dayCellOne.hasPendingBindings()) {
      return true;
    }
    if (dayCellTwo.hasPendingBindings()) {
      return true;
    }
    if (dayCellThree.hasPendingBindings()) {
      return true;
    }
    if (dayCellFour.hasPendingBindings()) {
      return true;
    }
    if (barInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Ids 280 to 298 map to the setters in bit order, with loading using 155 instead of 290. An
    // unknown id returns false. int and boolean variables unbox, so a null value throws
    // NullPointerException.
    if (280 == variableId) {
      setAccelScore((int) variable);
    }
    else if (281 == variableId) {
      setAverageReport((CTDrivingBehaviourReportModel) variable);
    }
    else if (282 == variableId) {
      setDateRange((String) variable);
    }
    else if (283 == variableId) {
      setAlertCount((int) variable);
    }
    else if (284 == variableId) {
      setBrakeScore((int) variable);
    }
    else if (285 == variableId) {
      setEcoScore((int) variable);
    }
    else if (286 == variableId) {
      setBikeFeatures((BikeFeatures) variable);
    }
    else if (287 == variableId) {
      setCurrentReport((CTDrivingBehaviourReportModel) variable);
    }
    else if (288 == variableId) {
      setDistanceText((String) variable);
    }
    else if (289 == variableId) {
      setHasData((boolean) variable);
    }
    else if (155 == variableId) {
      setLoading((boolean) variable);
    }
    else if (291 == variableId) {
      setSafeDrivingScore((int) variable);
    }
    else if (292 == variableId) {
      setDailyReport((CTDrivingBehaviourReportModel) variable);
    }
    else if (293 == variableId) {
      setDurationText((String) variable);
    }
    else if (294 == variableId) {
      setSpeedScore((int) variable);
    }
    else if (295 == variableId) {
      setTripCount((int) variable);
    }
    else if (296 == variableId) {
      setWarningCount((int) variable);
    }
    else if (297 == variableId) {
      setReportType((DrivingReportCallback) variable);
    }
    else if (298 == variableId) {
      setWeekLabel((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAccelScore(int AccelScore) {
    this.accelScore = AccelScore;
    synchronized(this) {
      // Setters raise bits in the order setVariable lists them, from accelScore's 0x1 to
      // weekLabel's 0x40000. Each bit is a distinct power of two, so any mix of changes fits in
      // one long.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(280);
    super.requestRebind();
  }

  @Override
  public void setAverageReport(CTDrivingBehaviourReportModel AverageReport) {
    this.averageReport = AverageReport;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(281);
    super.requestRebind();
  }

  @Override
  public void setDateRange(String DateRange) {
    this.dateRange = DateRange;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(282);
    super.requestRebind();
  }

  @Override
  public void setAlertCount(int AlertCount) {
    this.alertCount = AlertCount;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(283);
    super.requestRebind();
  }

  @Override
  public void setBrakeScore(int BrakeScore) {
    this.brakeScore = BrakeScore;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(284);
    super.requestRebind();
  }

  @Override
  public void setEcoScore(int EcoScore) {
    this.ecoScore = EcoScore;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(285);
    super.requestRebind();
  }

  @Override
  public void setBikeFeatures(BikeFeatures BikeFeatures) {
    this.bikeFeatures = BikeFeatures;
    synchronized(this) {
      // bikeFeatures, under 0x40, decides only whether the tip card is shown.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(286);
    super.requestRebind();
  }

  @Override
  public void setCurrentReport(CTDrivingBehaviourReportModel CurrentReport) {
    this.currentReport = CurrentReport;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(287);
    super.requestRebind();
  }

  @Override
  public void setDistanceText(String DistanceText) {
    this.distanceText = DistanceText;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(288);
    super.requestRebind();
  }

  @Override
  public void setHasData(boolean HasData) {
    this.hasData = HasData;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(289);
    super.requestRebind();
  }

  @Override
  public void setLoading(boolean Loading) {
    this.loading = Loading;
    synchronized(this) {
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(155);
    super.requestRebind();
  }

  @Override
  public void setSafeDrivingScore(int SafeDrivingScore) {
    this.safeDrivingScore = SafeDrivingScore;
    synchronized(this) {
      mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(291);
    super.requestRebind();
  }

  @Override
  public void setDailyReport(CTDrivingBehaviourReportModel DailyReport) {
    this.dailyReport = DailyReport;
    synchronized(this) {
      mDirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(292);
    super.requestRebind();
  }

  @Override
  public void setDurationText(String DurationText) {
    this.durationText = DurationText;
    synchronized(this) {
      mDirtyFlags |= 0x2000L;
    }
    notifyPropertyChanged(293);
    super.requestRebind();
  }

  @Override
  public void setSpeedScore(int SpeedScore) {
    this.speedScore = SpeedScore;
    synchronized(this) {
      mDirtyFlags |= 0x4000L;
    }
    notifyPropertyChanged(294);
    super.requestRebind();
  }

  @Override
  public void setTripCount(int TripCount) {
    this.tripCount = TripCount;
    synchronized(this) {
      mDirtyFlags |= 0x8000L;
    }
    notifyPropertyChanged(295);
    super.requestRebind();
  }

  @Override
  public void setWarningCount(int WarningCount) {
    this.warningCount = WarningCount;
    synchronized(this) {
      mDirtyFlags |= 0x10000L;
    }
    notifyPropertyChanged(296);
    super.requestRebind();
  }

  @Override
  public void setReportType(DrivingReportCallback ReportType) {
    this.reportType = ReportType;
    synchronized(this) {
      // reportType's 0x20000 is tested only when the subtitle's click listener is set.
      mDirtyFlags |= 0x20000L;
    }
    notifyPropertyChanged(297);
    super.requestRebind();
  }

  @Override
  public void setWeekLabel(String WeekLabel) {
    this.weekLabel = WeekLabel;
    synchronized(this) {
      mDirtyFlags |= 0x40000L;
    }
    notifyPropertyChanged(298);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing in one locked step means a setter that runs during this pass raises
      // its bit again for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Strings and flags are copied to locals up front, while counts, scores and reports are read
    // from their fields inside the blocks that use them.
    String dateRange = this.dateRange;
    String distanceText = this.distanceText;
    boolean hasData = this.hasData;
    boolean loading = this.loading;
    String durationText = this.durationText;
    String weekLabel = this.weekLabel;
    // The root's context resolves all the strings and drawables used below.
    android.content.Context context = getRoot().getContext();
    // 0x80004 is the full bit plus dateRange's 0x4.
    if ((dirtyFlags & 0x80004L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleText, dateRange);
    }
    // 0xa0000 combines the full bit with reportType's 0x20000.
    if ((dirtyFlags & 0xa0000L) != 0) {
      // a tap on the week opens the week picker
      final com.privalio.dashboard.callbacks.DrivingReportCallback reportType = this.reportType;
      // The lambda captures the local reportType, so a tap calls the callback that was current at
      // bind time. A null reportType removes the listener, and taps then do nothing.
      this.subtitleText.setOnClickListener(reportType == null ? null : v -> reportType.onLoadStart());
    }
    // distanceText's 0x100 and durationText's 0x2000 each update one label.
    if ((dirtyFlags & 0x80100L) != 0) {
      TextViewBindingAdapter.setText(this.distanceLabel, distanceText);
    }
    // hasData true makes the empty view VISIBLE and hands legendInclude false; hasData false makes
    // the view GONE and hands the include true.
    if ((dirtyFlags & 0x80200L) != 0) {
      // hasData is set while a week's reports load: the weekday chart shows once they are in
      this.emptyView.setVisibility(hasData ? View.VISIBLE : View.GONE);
      this.legendInclude.setFlag(!hasData);
    }
    // The value is pushed into barInclude, whose own pass at the end of this method applies it.
    if ((dirtyFlags & 0x80400L) != 0) {
      this.barInclude.setLoading(loading);
    }
    if ((dirtyFlags & 0x82000L) != 0) {
      TextViewBindingAdapter.setText(this.durationLabel, durationText);
    }
    // 0xc0000 is the full bit plus weekLabel's 0x40000.
    if ((dirtyFlags & 0xc0000L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, weekLabel);
    }
    // Icons and labels do not depend on any variable, so they load only on a full rebind. Each
    // drawable is loaded once and set on one badge and two right icons.
    if ((dirtyFlags & 0x80000L) != 0) {
      // the rides by time of day, the rider's and the average: morning, afternoon, evening and night
      android.graphics.drawable.Drawable morning = AppCompatResources.getDrawable(context, R.drawable.ic_ridetype_morning);
      android.graphics.drawable.Drawable afternoon = AppCompatResources.getDrawable(context, R.drawable.ic_ridetype_afternoon);
      android.graphics.drawable.Drawable evening = AppCompatResources.getDrawable(context, R.drawable.ic_ridetype_evening);
      android.graphics.drawable.Drawable night = AppCompatResources.getDrawable(context, R.drawable.ic_ridetype_night);
      // The time-of-day labels go in the order morning, afternoon, evening, night to
      // summaryInclude, tripInclude, weekInclude and monthInclude, and their icons follow the same
      // order.
      summaryInclude.setLeadingText(context.getString(R.string.weekly_report_rides_morning));
      tripInclude.setLeadingText(context.getString(R.string.weekly_report_rides_afternoon));
      weekInclude.setLeadingText(context.getString(R.string.weekly_report_rides_evening));
      monthInclude.setLeadingText(context.getString(R.string.weekly_report_rides_night));
      summaryInclude.setBadgeIcon(morning);
      tripInclude.setBadgeIcon(afternoon);
      weekInclude.setBadgeIcon(evening);
      monthInclude.setBadgeIcon(night);
      dayCellThree.setRightIcon(morning);
      averageMorningCell.setRightIcon(morning);
      dayCellOne.setRightIcon(afternoon);
      averageAfternoonCell.setRightIcon(afternoon);
      dayCellTwo.setRightIcon(evening);
      averageEveningCell.setRightIcon(evening);
      dayCellFour.setRightIcon(night);
      averageNightCell.setRightIcon(night);
      // graphInclude and speedGraph get fixed titles here; their descriptions and subtitles come
      // later from the two reports.
      graphInclude.setTitle(context.getString(R.string.information_calories));
      speedGraph.setTitle(context.getString(R.string.health_details_label_speed_average));
    }
    // Each trailing text pairs one count's bit with the full bit. Here 0x90000 covers
    // warningCount's 0x10000, and String.valueOf turns a count of 3 into "3".
    if ((dirtyFlags & 0x90000L) != 0) {
      summaryInclude.setTrailingText(String.valueOf(this.warningCount));
    }
    // tripInclude's trailing text shows accelScore under 0x1, weekInclude's shows tripCount under
    // 0x8000, and monthInclude's shows alertCount under 0x8.
    if ((dirtyFlags & 0x80001L) != 0) {
      tripInclude.setTrailingText(String.valueOf(this.accelScore));
    }
    if ((dirtyFlags & 0x88000L) != 0) {
      weekInclude.setTrailingText(String.valueOf(this.tripCount));
    }
    if ((dirtyFlags & 0x80008L) != 0) {
      monthInclude.setTrailingText(String.valueOf(this.alertCount));
    }
    // beside each of the rider's counts, the average rider's
    if ((dirtyFlags & 0x84000L) != 0) {
      // The score reaches the format string as text: a speedScore of 72 becomes "72" first. The
      // mask 0x84000 pairs speedScore's 0x4000 with the full bit.
      summaryInclude.setBadgeText(context.getString(R.string.weekly_report_average_rider, String.valueOf(this.speedScore)));
    }
    // safeDrivingScore (0x800) feeds tripInclude's badge, ecoScore (0x20) feeds weekInclude's and
    // brakeScore (0x10) feeds monthInclude's, all with the same format.
    if ((dirtyFlags & 0x80800L) != 0) {
      tripInclude.setBadgeText(context.getString(R.string.weekly_report_average_rider, String.valueOf(this.safeDrivingScore)));
    }
    if ((dirtyFlags & 0x80020L) != 0) {
      weekInclude.setBadgeText(context.getString(R.string.weekly_report_average_rider, String.valueOf(this.ecoScore)));
    }
    if ((dirtyFlags & 0x80010L) != 0) {
      monthInclude.setBadgeText(context.getString(R.string.weekly_report_average_rider, String.valueOf(this.brakeScore)));
    }
    // the fragment hands the rider's own report as averageReport, the average rider's as currentReport
    final CTDrivingBehaviourReportModel rider = this.averageReport;
    final CTDrivingBehaviourReportModel average = this.currentReport;
    // 0x80002 is the full bit plus averageReport's 0x2. A null report sets the three texts to null
    // instead of formatting them.
    if ((dirtyFlags & 0x80002L) != 0) {
      graphInclude.setDescription(rider == null ? null : context.getString(R.string.health_details_all_calories_most, (float) rider.getCaloriesBurned()));
      speedGraph.setDescription(rider == null ? null : context.getString(R.string.health_details_all_speed_most, rider.getAverageSpeed()));
      detailInclude.setText(rider == null ? null : context.getString(R.string.weekly_report_shift_advice, rider.getShiftAdvice()));
    }
    // 0x80080 adds currentReport's 0x80. Its figures are formatted first and then wrapped in the
    // average-rider string, so each subtitle nests two getString calls.
    if ((dirtyFlags & 0x80080L) != 0) {
      graphInclude.setSubtitle(average == null ? null : context.getString(R.string.weekly_report_average_rider,
          context.getString(R.string.health_details_all_calories_most, (float) average.getCaloriesBurned())));
      speedGraph.setSubtitle(average == null ? null : context.getString(R.string.weekly_report_average_rider,
          context.getString(R.string.health_details_all_speed_most, average.getAverageSpeed())));
    }
    // safeUnbox maps a null getShiftAdvice() to false, so the card is GONE unless bikeFeatures is
    // set and its flag is true.
    if ((dirtyFlags & 0x80040L) != 0) {
      // the tip card gives the bike's shift advice, for a bike that gives it
      detailInclude.getRoot().setVisibility(bikeFeatures != null && safeUnbox(bikeFeatures.getShiftAdvice()) ? View.VISIBLE : View.GONE);
    }
    // Each include runs its own pass only after every value has been pushed into it above, so it
    // draws this pass's values; the order matches invalidateAll.
    executeBindingsOn(summaryInclude);
    executeBindingsOn(averageAfternoonCell);
    executeBindingsOn(averageEveningCell);
    executeBindingsOn(averageMorningCell);
    executeBindingsOn(averageNightCell);
    executeBindingsOn(legendInclude);
    executeBindingsOn(tripInclude);
    executeBindingsOn(graphInclude);
    executeBindingsOn(speedGraph);
    executeBindingsOn(weekInclude);
    executeBindingsOn(monthInclude);
    executeBindingsOn(detailInclude);
    executeBindingsOn(dayCellOne);
    executeBindingsOn(dayCellTwo);
    executeBindingsOn(dayCellThree);
    executeBindingsOn(dayCellFour);
    executeBindingsOn(barInclude);
  }
}
