/*
 * Declares the binding for one bike image row in layout bike_form_image_row: an image view inside
 * a card, plus a path flag and a BikeActionListener that subclasses receive through the abstract
 * setters. The static inflate methods build a concrete binding from that layout. The
 * three-argument form passes the default DataBindingComponent on to the four-argument form.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.privalio.theft.listener.BikeActionListener;
import com.stella.stella.R;

/**
 * Binding base for one bike image slot in the bike form.
 */
public abstract class ItemImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialCardView bikeImageCard;

  @Nullable
  protected Boolean mHasPath;

  @Nullable
  protected BikeActionListener mListener;

  protected ItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image, MaterialCardView bikeImageCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.bikeImageCard = bikeImageCard;
  }

  public abstract void setHasPath(@Nullable Boolean hasPath);

  public abstract void setListener(@Nullable BikeActionListener listener);

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast to ItemImageBinding holds only if the layout's binding class extends this type.
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<ItemImageBinding>inflateInternal(inflater, R.layout.bike_form_image_row, root,
        attachToRoot, component);
  }
}
