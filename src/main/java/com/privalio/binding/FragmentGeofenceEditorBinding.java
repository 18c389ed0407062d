/*
 * Abstract binding for the fragment_geofence_editor layout. The layout combines a Mapbox MapView,
 * its container and an overlay with a name input, a radius text, save and delete buttons and an
 * included action bar. Four variables are declared: a GeofenceEditFragment.Mode, a name string, a
 * radius string and a GeofenceEditView model. Views arrive through the constructor in one fixed
 * order. Several parameters share a type, so a subclass that swaps two of them still compiles.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.geofence.edit.GeofenceEditFragment;
import com.privalio.geofence.view.GeofenceEditView;
import com.mapbox.mapboxsdk.maps.MapView;
import com.stella.stella.R;

public abstract class FragmentGeofenceEditorBinding extends ViewDataBinding {
  public final View bottomAnchor;

  public final AppCompatTextView titleText;

  public final CardView infoCard;

  public final AppCompatButton saveButton;

  public final ActionBarBinding actionBar;

  public final AppCompatTextView nameLabel;

  public final AppCompatImageView centerMarker;

  /**
   * The editable name field. The name variable is a separate String, and nothing in this class
   * ties it to this input's content.
   */
  public final AppCompatEditText nameInput;

  public final AppCompatImageView geofenceCircle;

  public final ConstraintLayout rootLayout;

  /**
   * The MapView is only referenced here. Mapbox map views need their lifecycle calls forwarded by
   * the host, and this binding does none of that forwarding.
   */
  public final MapView mapView;

  public final View mapOverlay;

  public final FrameLayout mapContainer;

  public final View radiusDivider;

  public final FrameLayout radiusContainer;

  public final AppCompatButton deleteButton;

  public final AppCompatTextView radiusText;

  public final View bottomDivider;

  public final AppCompatTextView headerAction;

  /**
   * Unlike the other variable fields, this one has no m prefix, so it shares its name with the
   * setGeofence parameter. A subclass setter must write this.geofence to reach the field instead
   * of the parameter.
   */
  protected GeofenceEditFragment.Mode geofence;

  protected String mName;

  protected GeofenceEditView mEditModel;

  protected String mRadius;

  protected FragmentGeofenceEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomAnchor, AppCompatTextView titleText, CardView infoCard, AppCompatButton saveButton,
      ActionBarBinding actionBar, AppCompatTextView nameLabel, AppCompatImageView centerMarker,
      AppCompatEditText nameInput, AppCompatImageView geofenceCircle,
      ConstraintLayout rootLayout, MapView mapView, View mapOverlay, FrameLayout mapContainer,
      View radiusDivider, FrameLayout radiusContainer, AppCompatButton deleteButton,
      AppCompatTextView radiusText, View bottomDivider, AppCompatTextView headerAction) {
    // The base ViewDataBinding receives the component, root and local field count. The nineteen
    // views that follow are stored exactly as given, with no null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomAnchor = bottomAnchor;
    this.titleText = titleText;
    this.infoCard = infoCard;
    this.saveButton = saveButton;
    this.actionBar = actionBar;
    this.nameLabel = nameLabel;
    this.centerMarker = centerMarker;
    this.nameInput = nameInput;
    this.geofenceCircle = geofenceCircle;
    this.rootLayout = rootLayout;
    this.mapView = mapView;
    this.mapOverlay = mapOverlay;
    this.mapContainer = mapContainer;
    this.radiusDivider = radiusDivider;
    this.radiusContainer = radiusContainer;
    this.deleteButton = deleteButton;
    this.radiusText = radiusText;
    this.bottomDivider = bottomDivider;
    this.headerAction = headerAction;
  }

  public abstract void setGeofence(GeofenceEditFragment.Mode geofence);

  public abstract void setName(String name);

  public abstract void setEditModel(GeofenceEditView editModel);

  public abstract void setRadius(String radius);

  public static FragmentGeofenceEditorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The default component is fetched here, so most callers never touch the deprecated
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGeofenceEditorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates fragment_geofence_editor and returns a binding for it. The cast
    // fails with ClassCastException if that binding is not a FragmentGeofenceEditorBinding.
    return (FragmentGeofenceEditorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_geofence_editor, root, attachToRoot, component);
  }
}
