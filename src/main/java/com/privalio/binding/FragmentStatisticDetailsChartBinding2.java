/*
 * Fills the statistic details chart layout from fourteen variables: nine strings go to text views,
 * loading toggles the progress bar, and showBars together with showChart toggles the bar chart.
 * Each setter stores its value, raises one bit from 0x1 to 0x2000 in mDirtyFlags and requests a
 * rebind. Bit 0x4000 means a full rebind and is set by invalidateAll from the constructor.
 * executeBindings takes and clears the bits, then tests each view against its own bit plus 0x4000,
 * so a single setter call refreshes only its own view.
 */
package com.privalio.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.github.mikephil.charting.charts.BarChart;
import com.privalio.dashboard.callbacks.DashboardCallback;
import com.stella.stella.R;

/**
 * Concrete binding of fragment_statistic_details_chart for FragmentStatisticDetailsChartBinding.
 * Each variable has its own dirty bit; the highest bit asks for a full rebind.
 */
public class FragmentStatisticDetailsChartBinding2 extends FragmentStatisticDetailsChartBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    // intervalRadioGroup and dummyChart have ids but no bindings, so mapBindings finds them by id
    // and puts them in slots 11 and 12, and their tags are left alone.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.intervalRadioGroup, 11);
    sViewsWithIds.put(R.id.dummyChart, 12);
  }

  private final View rootView;

  private final AppCompatTextView mboundView13;

  /**
   * Starts with every bit set, so a pending rebind is reported before the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentStatisticDetailsChartBinding2(DataBindingComponent bindingComponent, View root) {
    // Fourteen slots: 0 is the root, 1 to 10 are the bound chart, texts and progress bar, 11 and
    // 12 are the id-only views, and 13 is a bound text view that the base class does not expose,
    // kept here as mboundView13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private FragmentStatisticDetailsChartBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RadioGroup) bindings[11]
        , (BarChart) bindings[1]
        , (BarChart) bindings[12]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[8]
        , (AppCompatTextView) bindings[9]
        , (ContentLoadingProgressBar) bindings[10]
        );
    this.rootView = (View) bindings[0];
    this.rootView.setTag(null);
    this.mboundView13 = (AppCompatTextView) bindings[13];
    this.mboundView13.setTag(null);
    this.statisticDetailsBarChart.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.yearLabelText.setTag(null);
    this.xAxisLabelText.setTag(null);
    this.footerText.setTag(null);
    this.emptyMessageText.setTag(null);
    this.errorMessageText.setTag(null);
    this.selectedTabText.setTag(null);
    this.progressBar.setTag(null);
    setRootTag(root);
    // This overwrites the initial -1 with 0x4000 alone, which still matches every mask, so the
    // first pass writes all eleven bound views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4000L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Ids are matched one by one, and an unknown id returns false without touching any field.
    // String variables accept null, while the boolean ones unbox and throw NullPointerException on
    // null.
    boolean variableSet = true;
    if (44 == variableId) {
      setTitle((String) variable);
    }
    else if (45 == variableId) {
      setSubtitle((String) variable);
    }
    else if (282 == variableId) {
      setYearLabel((String) variable);
    }
    else if (283 == variableId) {
      setXAxisLabel((String) variable);
    }
    else if (284 == variableId) {
      setFooter((String) variable);
    }
    else if (285 == variableId) {
      setEmptyMessage((String) variable);
    }
    else if (286 == variableId) {
      setErrorMessage((String) variable);
    }
    else if (287 == variableId) {
      setSelectedTab((String) variable);
    }
    else if (288 == variableId) {
      setSelectedRange((String) variable);
    }
    else if (155 == variableId) {
      setLoading((boolean) variable);
    }
    else if (290 == variableId) {
      setShowBars((boolean) variable);
    }
    else if (291 == variableId) {
      setShowLines((boolean) variable);
    }
    else if (292 == variableId) {
      setShowChart((boolean) variable);
    }
    else if (293 == variableId) {
      setChartState((DashboardCallback) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(String Title) {
    this.mTitle = Title;
    synchronized(this) {
      // Bit 0x1 pairs with the 0x4001 test in executeBindings. Each following setter takes the
      // next power of two, up to 0x2000 for chartState.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(String Subtitle) {
    this.mSubtitle = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  public void setYearLabel(String YearLabel) {
    this.mYearLabel = YearLabel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(282);
    super.requestRebind();
  }

  @Override
  public void setXAxisLabel(String XAxisLabel) {
    this.mXAxisLabel = XAxisLabel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(283);
    super.requestRebind();
  }

  @Override
  public void setFooter(String Footer) {
    this.mFooter = Footer;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(284);
    super.requestRebind();
  }

  @Override
  public void setEmptyMessage(String EmptyMessage) {
    this.mEmptyMessage = EmptyMessage;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(285);
    super.requestRebind();
  }

  @Override
  public void setErrorMessage(String ErrorMessage) {
    this.mErrorMessage = ErrorMessage;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(286);
    super.requestRebind();
  }

  @Override
  public void setSelectedTab(String SelectedTab) {
    this.mSelectedTab = SelectedTab;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(287);
    super.requestRebind();
  }

  @Override
  public void setSelectedRange(String SelectedRange) {
    this.mSelectedRange = SelectedRange;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(288);
    super.requestRebind();
  }

  @Override
  public void setLoading(boolean Loading) {
    this.mLoading = Loading;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(155);
    super.requestRebind();
  }

  @Override
  public void setShowBars(boolean ShowBars) {
    this.mShowBars = ShowBars;
    synchronized(this) {
      // showBars's 0x400 and showChart's 0x1000 are both in the chart-visibility mask, so either
      // setter makes the next pass re-evaluate the chart.
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(290);
    super.requestRebind();
  }

  @Override
  public void setShowLines(boolean ShowLines) {
    this.mShowLines = ShowLines;
    synchronized(this) {
      mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(291);
    super.requestRebind();
  }

  @Override
  public void setShowChart(boolean ShowChart) {
    this.mShowChart = ShowChart;
    synchronized(this) {
      mDirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(292);
    super.requestRebind();
  }

  @Override
  public void setChartState(DashboardCallback ChartState) {
    this.mChartState = ChartState;
    synchronized(this) {
      mDirtyFlags |= 0x2000L;
    }
    notifyPropertyChanged(293);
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
      // Copying and clearing under the lock means a setter called during this pass sets its bit
      // again for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each variable is read once into a local, so every test below works on the same snapshot of
    // the fields.
    String title = this.mTitle;
    String subtitle = this.mSubtitle;
    String yearLabel = this.mYearLabel;
    String xAxisLabel = this.mXAxisLabel;
    String footer = this.mFooter;
    String emptyMessage = this.mEmptyMessage;
    String errorMessage = this.mErrorMessage;
    String selectedTab = this.mSelectedTab;
    String selectedRange = this.mSelectedRange;
    boolean showBars = this.mShowBars;
    boolean loading = this.mLoading;
    boolean showChart = this.mShowChart;
    // 0x4001 is the title bit plus the full bit. Flags of 0x1, left after only setTitle, pass this
    // test and no other.
    if ((dirtyFlags & 0x4001L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, title);
    }
    if ((dirtyFlags & 0x4002L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleText, subtitle);
    }
    if ((dirtyFlags & 0x4004L) != 0) {
      TextViewBindingAdapter.setText(this.yearLabelText, yearLabel);
    }
    if ((dirtyFlags & 0x4008L) != 0) {
      TextViewBindingAdapter.setText(this.xAxisLabelText, xAxisLabel);
    }
    if ((dirtyFlags & 0x4010L) != 0) {
      TextViewBindingAdapter.setText(this.footerText, footer);
    }
    if ((dirtyFlags & 0x4020L) != 0) {
      TextViewBindingAdapter.setText(this.emptyMessageText, emptyMessage);
    }
    if ((dirtyFlags & 0x4040L) != 0) {
      TextViewBindingAdapter.setText(this.errorMessageText, errorMessage);
    }
    if ((dirtyFlags & 0x4080L) != 0) {
      TextViewBindingAdapter.setText(this.selectedTabText, selectedTab);
    }
    // selectedRange is the only variable written into mboundView13, under bit 0x100.
    if ((dirtyFlags & 0x4100L) != 0) {
      // the metric the chart was opened for is the screen's title
      TextViewBindingAdapter.setText(this.mboundView13, selectedRange);
    }
    if ((dirtyFlags & 0x4200L) != 0) {
      // GONE also frees the progress bar's layout space while loading is false.
      this.progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
    // 0x5400 is the full bit 0x4000 plus showChart's 0x1000 and showBars's 0x400. With showBars
    // false and showChart true the chart is VISIBLE; it is GONE only when both are false.
    if ((dirtyFlags & 0x5400L) != 0) {
      this.statisticDetailsBarChart.setVisibility(showBars || showChart ? View.VISIBLE : View.GONE);
    }
  }
}
