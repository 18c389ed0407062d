/*
 * Binds the fragment_ts_diagnosis_card layout, exposing buttons, text, containers and a card. It
 * holds five bindable values: a DealerListView view model and title, subtitle, value and label
 * strings. Title and subtitle also have getters that return the stored fields; value and label can
 * be set but not read back here. inflate resolves the layout through
 * ViewDataBinding.inflateInternal and casts the result.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privalio.troubleshooting.view.DealerListView;
import com.stella.stella.R;

public abstract class TsDiagnosisCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final CardView cardView;

  /**
   * The card view under the name the dialog uses.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final AppCompatTextView labelText;

  @Bindable
  protected DealerListView mViewModel;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected String mValue;

  @Bindable
  protected String mLabel;

  /**
   * The constructor takes eight views but fills nine fields, because the one CardView parameter is
   * stored in both cardView and card.
   */
  protected TsDiagnosisCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton primaryButton, ConstraintLayout container, AppCompatButton secondaryButton,
      AppCompatTextView titleText, CardView cardView, View divider, ConstraintLayout detailLayout,
      AppCompatTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.container = container;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.cardView = cardView;
    // card and cardView point to the same object, so a change made through either field shows on
    // the one view.
    this.card = cardView;
    this.divider = divider;
    this.detailLayout = detailLayout;
    this.labelText = labelText;
  }

  public abstract void setViewModel(@Nullable DealerListView viewModel);

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    // Returns the field as stored, which stays null until a title is assigned to mTitle;
    // getSubtitle below works the same way for mSubtitle.
    return mTitle;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  public abstract void setValue(@Nullable String value);

  public abstract void setLabel(@Nullable String label);

  @NonNull
  public static TsDiagnosisCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TsDiagnosisCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root leaves the view unattached regardless of attachToRoot.
    return (TsDiagnosisCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ts_diagnosis_card, root, attachToRoot, component);
  }
}
