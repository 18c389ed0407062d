/*
 * Abstract data-binding class for the fragment_imei_error layout. It holds typed references to
 * that layout's views and its included binding, plus the two variables a concrete subclass binds.
 * The static inflate methods go through ViewDataBinding.inflateInternal, which builds the concrete
 * class registered for this layout with the mapped views and returns it as this type. Callers then
 * set the variables through setViewModel and setShowError, and the subclass redraws from them on
 * its next binding pass.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.base.BackHandler;
import com.stella.stella.R;

/**
 * Binding base for the wrong IMEI screen: the entered code split into groups and the error
 * texts.
 */
public abstract class FragmentImeiErrorBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView detailText1;

  @NonNull
  public final AppCompatTextView detailText2;

  @NonNull
  public final AppCompatTextView detailText3;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final LinearLayoutCompat errorLayout;

  /**
   * The included error texts that explain what is wrong with the IMEI.
   */
  @NonNull
  public final TwoLineTextBinding2 detailsSection;

  /**
   * Set only through setViewModel, and may be null.
   */
  @Nullable
  protected BackHandler mViewModel;

  /**
   * Read by the subclass's binding pass to show or hide errorLayout. It is false until
   * setShowError is called.
   */
  protected boolean mShowError;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The concrete class
   * passes 0, so no observable value ever triggers a redraw.
   */
  protected FragmentImeiErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootFrame, AppCompatTextView titleText, AppCompatTextView messageText,
      AppCompatTextView detailText1, AppCompatTextView detailText2, AppCompatTextView detailText3,
      AppCompatTextView footerText, LinearLayoutCompat errorLayout,
      TwoLineTextBinding2 detailsSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.titleText = titleText;
    this.messageText = messageText;
    this.detailText1 = detailText1;
    this.detailText2 = detailText2;
    this.detailText3 = detailText3;
    this.footerText = footerText;
    this.errorLayout = errorLayout;
    this.detailsSection = detailsSection;
  }

  public abstract void setViewModel(@Nullable BackHandler viewModel);

  public abstract void setShowError(boolean showError);

  @NonNull
  public static FragmentImeiErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component. That component
    // may be null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImeiErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the concrete binding for it. With attachToRoot true, the
    // inflated views are added to root.
    return ViewDataBinding.<FragmentImeiErrorBinding>inflateInternal(inflater, R.layout.fragment_imei_error, root,
        attachToRoot, component);
  }
}
