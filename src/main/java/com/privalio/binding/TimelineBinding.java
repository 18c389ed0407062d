/*
 * Inflates one timeline entry, an icon in a frame with title, date and status texts. It declares
 * setters for a visibility flag and an entry text, which a subclass implements.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.stella.stella.R;

public abstract class TimelineBinding extends ViewDataBinding {
  public final AppCompatImageView timelineIcon;

  public final FrameLayout timelineContainer;

  public final AppCompatTextView timelineTitle;

  public final AppCompatTextView timelineDate;

  public final AppCompatTextView timelineStatus;

  /**
   * A boxed Boolean, so it can be null as well as true or false; unboxing it without a null check
   * throws NullPointerException.
   */
  protected Boolean visible;

  protected String timelineText;

  protected TimelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView timelineIcon, FrameLayout timelineContainer,
      AppCompatTextView timelineTitle, AppCompatTextView timelineDate,
      AppCompatTextView timelineStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timelineIcon = timelineIcon;
    this.timelineContainer = timelineContainer;
    this.timelineTitle = timelineTitle;
    this.timelineDate = timelineDate;
    this.timelineStatus = timelineStatus;
  }

  public abstract void setVisible(Boolean visible);

  public abstract void setTimelineText(String timelineText);

  public static TimelineBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimelineBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates layout_timeline; with attachToRoot false the caller must add the returned root view
    // itself.
    return ViewDataBinding.<TimelineBinding>inflateInternal(inflater, R.layout.layout_timeline, root, attachToRoot, component);
  }
}
