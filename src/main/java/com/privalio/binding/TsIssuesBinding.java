/*
 * Declares the views of the troubleshooting issues screen: content and footer layouts, a pager
 * with a page indicator, and two buttons. A ProgressView issueList and a title are set through
 * abstract setters. stepperPrevious and submitButton are second names for issueSlider and
 * actionButton, so each pair refers to one button. getTitle returns the stored title, and the
 * inflate methods build the binding from fragment_ts_issues.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.privalio.customviews.IndicatorView;
import com.privalio.troubleshooting.view.ProgressView;
import com.stella.stella.R;

public abstract class TsIssuesBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatButton issueSlider;

  /**
   * The button that steps back, under the name the fragment uses.
   */
  @NonNull
  public final AppCompatButton stepperPrevious;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatButton actionButton;

  /**
   * The action button under the name the fragment uses.
   */
  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final ViewPager issuePager;

  @NonNull
  public final IndicatorView pageIndicator;

  protected ProgressView mIssueList;

  /**
   * getTitle reads this directly, so it holds only what an implementation of setTitle stores, and
   * it is null before that.
   */
  protected String mTitle;

  /**
   * Six views come in but eight fields are set, because two fields reuse a parameter.
   */
  protected TsIssuesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, AppCompatButton issueSlider, ConstraintLayout footerLayout,
      AppCompatButton actionButton, ViewPager issuePager, IndicatorView pageIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.issueSlider = issueSlider;
    // The same object as issueSlider, so a listener or text set through either name applies to the
    // one button.
    this.stepperPrevious = issueSlider;
    this.footerLayout = footerLayout;
    this.actionButton = actionButton;
    // The same object as actionButton.
    this.submitButton = actionButton;
    this.issuePager = issuePager;
    this.pageIndicator = pageIndicator;
  }

  public abstract void setIssueList(@Nullable ProgressView issueList);

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static TsIssuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TsIssuesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Casts the binding inflated from fragment_ts_issues to this type.
    return (TsIssuesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ts_issues, root, attachToRoot, component);
  }
}
