/*
 * Typed holder for the bike registration layout that collects an IMEI. It keeps included toolbar
 * and progress bindings, a next button, scroll and frame containers, and the root
 * ConstraintLayout. It also keeps a form container with a barcode icon, three edit texts for IMEI,
 * serial and model, and success and error Lottie animations. Bound variables are a submit-enabled
 * flag and a LoadView model, both set through abstract setters that a concrete subclass
 * implements. Instances come from the inflate helpers for the registration layout resource.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.stella.stella.R;

public abstract class RegisterBikeImeiBinding extends ViewDataBinding {
  public final ProgressBarsBinding toolbarInclude;

  public final InfoRowBinding progressInclude;

  public final AppCompatButton nextButton;

  public final FrameLayout frameContainer;

  public final ScrollView scrollContainer;

  public final LinearLayoutCompat formContainer;

  public final AppCompatImageView barcodeIcon;

  public final AppCompatEditText imeiField;

  public final AppCompatEditText serialField;

  public final AppCompatEditText modelField;

  public final LottieAnimationView successAnimation;

  public final LottieAnimationView errorAnimation;

  public final ConstraintLayout rootLayout;

  /**
   * Primitive, so it starts as false rather than null.
   */
  protected boolean mSubmitEnabled;

  protected com.privalio.bike.register.view.LoadView mImeiModel;

  protected boolean mLoading;

  /**
   * The thirteen view arguments are positional. The three AppCompatEditText fields share a type,
   * as do the two LottieAnimationView fields, so a misordered call still compiles but binds the
   * wrong widget.
   */
  protected RegisterBikeImeiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBarsBinding toolbarInclude, InfoRowBinding progressInclude,
      AppCompatButton nextButton, FrameLayout frameContainer, ScrollView scrollContainer,
      LinearLayoutCompat formContainer, AppCompatImageView barcodeIcon,
      AppCompatEditText imeiField, AppCompatEditText serialField, AppCompatEditText modelField,
      LottieAnimationView successAnimation, LottieAnimationView errorAnimation,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarInclude = toolbarInclude;
    this.progressInclude = progressInclude;
    this.nextButton = nextButton;
    this.frameContainer = frameContainer;
    this.scrollContainer = scrollContainer;
    this.formContainer = formContainer;
    this.barcodeIcon = barcodeIcon;
    this.imeiField = imeiField;
    this.serialField = serialField;
    this.modelField = modelField;
    this.successAnimation = successAnimation;
    this.errorAnimation = errorAnimation;
    this.rootLayout = rootLayout;
  }

  public static RegisterBikeImeiBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component on to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegisterBikeImeiBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_register_bike_imei_no, root, attachToRoot, component);
  }

  public abstract void setSubmitEnabled(boolean submitEnabled);

  /**
   * Abstract, so setting the LoadView model takes effect only through the concrete subclass.
   */
  public abstract void setImeiModel(com.privalio.bike.register.view.LoadView imeiModel);
}
