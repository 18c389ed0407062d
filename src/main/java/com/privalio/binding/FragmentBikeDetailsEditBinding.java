/*
 * Ties the bike details edit layout to its views and to five bindable values: the Bike, an enabled
 * flag, a nickname, a distance string and a BikeActionCallback held as serviceType. The static
 * inflate methods build an instance from fragment_bike_details_edit. The constructor then keeps
 * each view as a final field, including seven nested TextPairBinding sections and a HeaderBinding
 * action bar. Values move only through the abstract setters, which a subclass implements to store
 * them and update the views; no getter reads them back.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.contract.BikeActionCallback;
import com.privalio.ctkit.sdk.data.Bike;
import com.stella.stella.R;

public abstract class FragmentBikeDetailsEditBinding extends ViewDataBinding {
  @NonNull
  public final TextPairBinding detailsSection;

  @NonNull
  public final TextPairBinding nameSection;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatImageView photoView;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final HeaderBinding actionBar;

  @NonNull
  public final CardView infoCard;

  @NonNull
  public final TextPairBinding specSection;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CardView footerCard;

  @NonNull
  public final TextPairBinding footerSection;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatTextView titleText;

  @Bindable
  protected Bike bike;

  /**
   * This is a boxed Boolean, so besides true and false it can hold null, which setEnabled accepts
   * to clear it.
   */
  @Bindable
  protected Boolean enabled;

  @Bindable
  protected String nickname;

  @Bindable
  protected String distance;

  /**
   * Holds a BikeActionCallback. From outside the binding, setServiceType is the only way to change
   * it.
   */
  @Bindable
  protected BikeActionCallback serviceType;

  @NonNull
  public final TextPairBinding headerSection;

  @NonNull
  public final TextPairBinding vinSection;

  @NonNull
  public final TextPairBinding serviceSection;

  @NonNull
  public final View divider;

  /**
   * The view parameters come in a different order from the field assignments below, so a subclass
   * must pass views by parameter position. For example, headerSection is the sixth argument but is
   * assigned near the end.
   */
  protected FragmentBikeDetailsEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextPairBinding detailsSection, TextPairBinding nameSection,
      TextPairBinding headerSection, TextPairBinding vinSection,
      AppCompatEditText nameInput, AppCompatTextView statusText, AppCompatImageView photoView,
      TextPairBinding serviceSection, AppCompatButton saveButton, HeaderBinding actionBar,
      CardView infoCard, TextPairBinding specSection, ConstraintLayout root, View divider,
      CardView footerCard, TextPairBinding footerSection, ContentLoadingProgressBar progressBar,
      AppCompatButton cancelButton, AppCompatTextView titleText) {
    // The base constructor receives the root view and the local field count before any view field
    // is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsSection = detailsSection;
    this.nameSection = nameSection;
    this.nameInput = nameInput;
    this.statusText = statusText;
    this.photoView = photoView;
    this.saveButton = saveButton;
    this.actionBar = actionBar;
    this.infoCard = infoCard;
    this.specSection = specSection;
    this.root = root;
    this.footerCard = footerCard;
    this.footerSection = footerSection;
    this.progressBar = progressBar;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.headerSection = headerSection;
    this.vinSection = vinSection;
    this.serviceSection = serviceSection;
    this.divider = divider;
  }

  public abstract void setBike(@Nullable Bike bike);

  public abstract void setNickname(@Nullable String nickname);

  public abstract void setDistance(@Nullable String distance);

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setServiceType(@Nullable BikeActionCallback serviceType);

  @NonNull
  public static FragmentBikeDetailsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, supplying DataBindingUtil's default component, so a
    // caller needs no component of its own.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_bike_details_edit through ViewDataBinding.inflateInternal and casts the
   * result. The cast holds only when that layout maps to this binding type. attachToRoot passes
   * straight through, so with true the inflated view is added to a non-null root.
   */
  @NonNull
  @Deprecated
  public static FragmentBikeDetailsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentBikeDetailsEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bike_details_edit, root, attachToRoot, component)
        ;
  }
}
