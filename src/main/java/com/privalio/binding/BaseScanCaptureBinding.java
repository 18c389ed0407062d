/*
 * Holds the views of fragment_capture_picture and three bound values: flashEnabled, showPreview
 * and an UploadView stored as viewModel. The header is an included layout reached through
 * headerBinding, and the camera preview is an androidx.camera PreviewView. A concrete subclass
 * implements the setters. inflate builds the view tree together with its binding.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.view.UploadView;
import com.stella.stella.R;

/**
 * Binding base for the picture capture screen: the camera preview, the capture, flash and
 * gallery buttons and the included header.
 */
public abstract class BaseScanCaptureBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView centerButton;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatImageView flashIcon;

  @NonNull
  public final AppCompatImageView galleryIcon;

  /**
   * This is the binding of the included header layout, not a view, so its views are its own
   * fields.
   */
  @NonNull
  public final FrameHeaderBinding headerBinding;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final ContentLoadingProgressBar flashIndicator;

  @NonNull
  public final PreviewView previewView;

  /**
   * This is a boxed Boolean, so null is a third state that the setter accepts beside true and
   * false.
   */
  @Nullable
  protected Boolean flashEnabled;

  /**
   * Primitive, so it reads false until setShowPreview stores a value.
   */
  protected boolean showPreview;

  /**
   * Null until setViewModel stores a value.
   */
  @Nullable
  protected UploadView viewModel;

  protected BaseScanCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView centerButton, AppCompatTextView hintText, AppCompatImageView flashIcon,
      AppCompatImageView galleryIcon, FrameHeaderBinding headerBinding,
      AppCompatImageView statusIcon, ContentLoadingProgressBar flashIndicator,
      PreviewView previewView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerButton = centerButton;
    this.hintText = hintText;
    this.flashIcon = flashIcon;
    this.galleryIcon = galleryIcon;
    this.headerBinding = headerBinding;
    this.statusIcon = statusIcon;
    this.flashIndicator = flashIndicator;
    this.previewView = previewView;
  }

  public abstract void setFlashEnabled(@Nullable Boolean flashEnabled);

  public abstract void setShowPreview(boolean showPreview);

  public abstract void setViewModel(@Nullable UploadView viewModel);

  @NonNull
  public static BaseScanCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseScanCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_capture_picture. With attachToRoot true the tree is added to root;
    // otherwise root only lends layout parameters.
    return ViewDataBinding.<BaseScanCaptureBinding>inflateInternal(inflater, R.layout.fragment_capture_picture, root,
        attachToRoot, component);
  }
}
