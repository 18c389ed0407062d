/*
 * Binds the scanner screen: a root layout, an included dealer-info binding and a ZBar barcode
 * scanner view. A title and an UpdateView view model are set through abstract setters. Unlike most
 * bindings here, it also has getters that return the last title and view model stored.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.register.view.UpdateView;
import com.stella.stella.R;

import me.dm7.barcodescanner.zbar.ZBarScannerView;

public abstract class FragmentScannerBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  /**
   * A nested binding for an included layout, so the views of that layout are reached through it
   * rather than as fields here.
   */
  public final DealerInfoBinding dealerInfo;

  public final ZBarScannerView scannerView;

  protected String title;

  protected UpdateView viewModel;

  protected FragmentScannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, DealerInfoBinding dealerInfo, ZBarScannerView scannerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.dealerInfo = dealerInfo;
    this.scannerView = scannerView;
  }

  public abstract void setTitle(String title);

  public abstract void setViewModel(UpdateView viewModel);

  /**
   * Inflates R.layout.fragment_scanner with the default component, which also builds the included
   * dealer-info binding.
   */
  public static FragmentScannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_scanner, root, attachToRoot, component);
  }

  /**
   * Returns null until a subclass stores a title.
   */
  public String getTitle() {
    return title;
  }

  public UpdateView getViewModel() {
    return viewModel;
  }
}
