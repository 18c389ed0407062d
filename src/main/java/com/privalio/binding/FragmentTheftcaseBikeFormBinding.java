/*
 * Holds every view of the theft-case bike form as a final field and inflates the form from
 * R.layout.fragment_theftcase_bike_form. A caller inflates, then hands over a User, a color-count
 * string and a theft ConfirmationListener. The three RecyclerViews and the frame cards are exposed
 * so that adapters and click handling can be attached to them from outside or by the concrete
 * binding.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.ctkit.sdk.data.User;
import com.privalio.theft.listener.ConfirmationListener;
import com.google.android.material.card.MaterialCardView;
import com.stella.stella.R;

public abstract class FragmentTheftcaseBikeFormBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final AppCompatTextView userNameText;

  public final AppCompatTextView bikeModelTextView;

  public final AppCompatTextView bikeIdTextView;

  public final AppCompatTextView colorCountText;

  public final AppCompatTextView timeTextView;

  public final AppCompatTextView dateTextView;

  /**
   * identifierList, photoList and colorList are plain RecyclerViews. This class sets no adapter or
   * layout manager on them, so they show nothing until one is attached.
   */
  public final RecyclerView identifierList;

  public final MaterialCardView highFrameCard;

  public final LinearLayoutCompat detailsLayout;

  public final MaterialCardView lowFrameCard;

  public final AppCompatImageView highFrameImage;

  public final AppCompatTextView highFrameLabel;

  public final RecyclerView photoList;

  public final AppCompatTextView lowFrameLabel;

  public final AppCompatTextView notesTextView;

  public final RecyclerView colorList;

  public final MaterialCardView removedPhotoCard;

  public final AppCompatImageView closeImageView;

  /**
   * Typed as a text view, not a Button, so only text view APIs are available through this field.
   */
  public final AppCompatTextView saveButton;

  public final AppCompatImageView lowFrameImage;

  /**
   * Layout variables. user, selectedColorCount and listener reach the views only through their
   * setters, which the concrete binding implements.
   */
  protected User user;

  /**
   * Held as a String rather than a number, so whoever calls the setter formats the count.
   */
  protected String selectedColorCount;

  /**
   * The listener type comes from com.privalio.theft.listener, not the account ConfirmationListener
   * with the same simple name.
   */
  protected ConfirmationListener listener;

  /**
   * Stores each view found in the inflated root unchanged, in the order the parameters list them.
   * _localFieldCount is the number of observable fields the base class tracks.
   */
  protected FragmentTheftcaseBikeFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, AppCompatTextView userNameText,
      AppCompatTextView bikeModelTextView, AppCompatTextView bikeIdTextView,
      AppCompatTextView colorCountText, AppCompatTextView timeTextView,
      AppCompatTextView dateTextView, RecyclerView identifierList,
      MaterialCardView highFrameCard, LinearLayoutCompat detailsLayout, MaterialCardView lowFrameCard,
      AppCompatImageView highFrameImage, AppCompatTextView highFrameLabel,
      RecyclerView photoList, AppCompatTextView lowFrameLabel,
      AppCompatTextView notesTextView, RecyclerView colorList,
      MaterialCardView removedPhotoCard, AppCompatImageView closeImageView,
      AppCompatTextView saveButton, AppCompatImageView lowFrameImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.userNameText = userNameText;
    this.bikeModelTextView = bikeModelTextView;
    this.bikeIdTextView = bikeIdTextView;
    this.colorCountText = colorCountText;
    this.timeTextView = timeTextView;
    this.dateTextView = dateTextView;
    this.identifierList = identifierList;
    this.highFrameCard = highFrameCard;
    this.detailsLayout = detailsLayout;
    this.lowFrameCard = lowFrameCard;
    this.highFrameImage = highFrameImage;
    this.highFrameLabel = highFrameLabel;
    this.photoList = photoList;
    this.lowFrameLabel = lowFrameLabel;
    this.notesTextView = notesTextView;
    this.colorList = colorList;
    this.removedPhotoCard = removedPhotoCard;
    this.closeImageView = closeImageView;
    this.saveButton = saveButton;
    this.lowFrameImage = lowFrameImage;
  }

  public abstract void setUser(User user);

  public abstract void setSelectedColorCount(String selectedColorCount);

  /**
   * The high and low frame cards, the removed-photo card, the save text and the close icon report
   * their clicks to the listener.
   */
  public abstract void setListener(ConfirmationListener listener);

  /**
   * Uses the data binding default component and forwards the parent and attachToRoot to the
   * four-argument form.
   */
  public static FragmentTheftcaseBikeFormBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.fragment_theftcase_bike_form and returns its binding. It is deprecated, so
   * callers normally use the three-argument form.
   */
  @Deprecated
  public static FragmentTheftcaseBikeFormBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_theftcase_bike_form, root, attachToRoot, component);
  }
}
