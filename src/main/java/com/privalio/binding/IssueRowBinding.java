/*
 * Declares the nine views of an issue row: two text views, four icons, a divider and two linear
 * layouts. There are no variables and no inflate helpers, so any binding is done elsewhere.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class IssueRowBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final AppCompatImageView leadingIcon;

  @NonNull
  public final AppCompatImageView trailingIcon;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final LinearLayoutCompat detailsLayout;

  @NonNull
  public final AppCompatImageView endIcon;

  protected IssueRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, LinearLayoutCompat contentLayout, AppCompatImageView leadingIcon,
      AppCompatImageView trailingIcon, AppCompatTextView titleText, AppCompatImageView statusIcon,
      AppCompatTextView subtitleText, LinearLayoutCompat detailsLayout, AppCompatImageView endIcon) {
    // Each view is stored in a final field. The two LinearLayoutCompat and four AppCompatImageView
    // parameters share types, so a caller passing them in the wrong order still compiles.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.leadingIcon = leadingIcon;
    this.trailingIcon = trailingIcon;
    this.titleText = titleText;
    this.statusIcon = statusIcon;
    this.subtitleText = subtitleText;
    this.detailsLayout = detailsLayout;
    this.endIcon = endIcon;
  }
}
