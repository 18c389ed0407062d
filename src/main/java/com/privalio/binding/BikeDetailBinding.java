/*
 * Abstract data-binding base for a bike detail layout. It stores four view references passed in by
 * a concrete subclass and declares setters for four layout variables: a title string, a Bike, a
 * BikeStatusModel and a BikeConnectionState.
 */
package com.privalio.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.status.BikeConnectionState;
import com.privalio.status.BikeStatusModel;

public abstract class BikeDetailBinding extends ViewDataBinding {
  public final LinearLayoutCompat secondaryAction;

  public final CardView detailCard;

  public final AppCompatTextView primaryText;

  public final AppCompatTextView ownerText;

  /**
   * The four protected fields are only declared here. Nothing in this class reads or writes them,
   * so any value they hold comes from a subclass.
   */
  protected Bike mBike;

  protected String mTitle;

  protected BikeStatusModel mPrimaryModel;

  protected BikeConnectionState mSecondaryModel;

  protected BikeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat secondaryAction, CardView detailCard, AppCompatTextView primaryText,
      AppCompatTextView ownerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondaryAction = secondaryAction;
    this.detailCard = detailCard;
    this.primaryText = primaryText;
    this.ownerText = ownerText;
  }

  public abstract void setTitle(String title);

  public abstract void setBike(Bike bike);

  public abstract void setPrimaryModel(BikeStatusModel primaryModel);

  public abstract void setSecondaryModel(BikeConnectionState secondaryModel);
}
