/*
 * Holds the root and four text views of the location_callout layout, each found once by id.
 * inflate builds the view tree and hands it to bind. bind looks up each view in turn and either
 * wraps them all in a new instance or throws, naming the first id it could not find. The root must
 * be a LinearLayout, because bind casts it.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.stella.stella.R;

/**
 * View binding of the location callout on the map: the bike name, the time and date of the
 * location and an info text. The layout has no variables, so its views are found by id.
 */
public final class LocationInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final AppCompatTextView infoText;

  private LocationInfoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView nameText,
      @NonNull AppCompatTextView timeText, @NonNull AppCompatTextView dateText,
      @NonNull AppCompatTextView infoText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.timeText = timeText;
    this.dateText = dateText;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and added by hand afterwards, so the root returned is
    // always the callout itself and never the parent. Passing attachToParent as true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.location_callout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the views by id.
   *
   * @throws NullPointerException if one of them is missing from the layout
   */
  @NonNull
  public static LocationInfoBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so a failed lookup names the missing view; for
    // example, a missing dateText leaves id at R.id.dateText.
    int id = R.id.nameText;
    AppCompatTextView nameText = rootView.findViewById(id);
    if (nameText != null) {
      id = R.id.timeText;
      AppCompatTextView timeText = rootView.findViewById(id);
      if (timeText != null) {
        id = R.id.dateText;
        AppCompatTextView dateText = rootView.findViewById(id);
        if (dateText != null) {
          id = R.id.infoText;
          AppCompatTextView infoText = rootView.findViewById(id);
          if (infoText != null) {
            return new LocationInfoBinding((LinearLayout) rootView, nameText, timeText, dateText,
                infoText);
          }
        }
      }
    }
    // Reached only when one of the lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
