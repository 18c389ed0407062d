/*
 * Binds the fragment_activity_center layout and stores its two variables, an ActivityListCallback
 * view model and a loading flag. Callers inflate through one of the static methods, then push
 * values in through setViewModel and setLoading, which a subclass implements. The getters return
 * the protected fields, which hold whatever those subclass setters store.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.activitycenter.listener.ActivityListCallback;
import com.stella.stella.R;

/**
 * Holds the fragment_activity_center views plus two variables, viewModel and loading. Their
 * setters are implemented by subclasses.
 */
public abstract class FragmentActivityCenterBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;
  /**
   * Typed as another binding, so the views under it are reached through that object's own fields
   * rather than through this class.
   */
  @NonNull
  public final CardLayoutBinding toolbarLayout;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView emptyText;
  @NonNull
  public final RecyclerView listRecycler;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView footerText;
  @NonNull
  public final ContentLoadingProgressBar progressBar;
  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;
  /**
   * Null until setViewModel stores a value; getViewModel returns it as is.
   */
  protected ActivityListCallback mViewModel;
  /**
   * Boxed, so null is a third state distinct from false, and setLoading accepts null.
   */
  protected Boolean mLoading;
  protected FragmentActivityCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout container, CardLayoutBinding toolbarLayout,
      RecyclerView recyclerView, androidx.appcompat.widget.AppCompatTextView emptyText,
      RecyclerView listRecycler, androidx.appcompat.widget.AppCompatTextView footerText,
      ContentLoadingProgressBar progressBar, androidx.core.widget.NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbarLayout = toolbarLayout;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.listRecycler = listRecycler;
    this.footerText = footerText;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
  }
  /**
   * Uses the default DataBindingComponent. root supplies layout parameters, and attachToRoot
   * decides whether the inflated view is added to root.
   */
  @NonNull
  public static FragmentActivityCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentActivityCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with this class's layout id and returns the
    // result as this binding type.
    return inflateInternal(inflater, R.layout.fragment_activity_center, root, attachToRoot, component);
  }
  public abstract void setViewModel(@Nullable ActivityListCallback viewModel);
  public abstract void setLoading(@Nullable Boolean loading);

  public ActivityListCallback getViewModel() {
    return mViewModel;
  }

  /**
   * May return null. Unboxing it straight into a boolean throws NullPointerException, so test for
   * null first.
   */
  public Boolean getLoading() {
    return mLoading;
  }
}
