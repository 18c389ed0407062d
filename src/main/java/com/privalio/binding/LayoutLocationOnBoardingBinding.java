/*
 * Binds the location on-boarding layout inflated from R.layout.layout_location_on_boarding. The
 * layout has an included section binding, a ViewPager with its page indicator, a card and a next
 * button. A FilterRowListener view model arrives through setViewModel. indicator and pager are
 * second names for indicatorView and viewPager, filled from the same constructor arguments.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.privalio.customviews.IndicatorView;
import com.privalio.filter.view.FilterRowListener;
import com.stella.stella.R;

public abstract class LayoutLocationOnBoardingBinding extends ViewDataBinding {
  /**
   * A nested binding for an included layout. Its views are reached through it rather than as
   * fields here.
   */
  public final SectionBinding section;

  public final IndicatorView indicatorView;

  /**
   * The page indicator under the name the fragment uses.
   */
  @NonNull
  public final IndicatorView indicator;

  public final CardView cardView;

  public final AppCompatButton nextButton;

  public final ViewPager viewPager;

  /**
   * The pager under the name the fragment uses.
   */
  @NonNull
  public final ViewPager pager;

  protected FilterRowListener viewModel;

  protected LayoutLocationOnBoardingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SectionBinding section, IndicatorView indicatorView, CardView cardView,
      AppCompatButton nextButton, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.section = section;
    this.indicatorView = indicatorView;
    // The same objects as indicatorView and viewPager (the pager alias is set below). An adapter
    // or page change made through one name shows through the other.
    this.indicator = indicatorView;
    this.cardView = cardView;
    this.nextButton = nextButton;
    this.viewPager = viewPager;
    this.pager = viewPager;
  }

  public abstract void setViewModel(FilterRowListener viewModel);

  /**
   * Uses the default component and forwards the parent and attachToRoot to the four-argument form.
   */
  public static LayoutLocationOnBoardingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.layout_location_on_boarding, including the nested section binding, and
   * returns the binding. It is deprecated in favour of the three-argument form.
   */
  @Deprecated
  public static LayoutLocationOnBoardingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_location_on_boarding, root, attachToRoot, component);
  }
}
