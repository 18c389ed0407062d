/*
 * Holds the views of a header layout, including a nested CardTextBinding2 for its bar, and
 * declares setters for a title, a subtitle and a note that a subclass must implement.
 */
package com.privalio.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderInfoBinding extends ViewDataBinding {
  public final CardTextBinding2 headerBar;

  public final AppCompatTextView title;

  public final AppCompatTextView subtitleText;

  /**
   * Protected so the implementing subclass can keep the strings its setters receive.
   */
  protected String headerTitle;

  protected String headerSubtitle;

  protected String headerNote;

  protected HeaderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardTextBinding2 headerBar, AppCompatTextView title, AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBar = headerBar;
    this.title = title;
    this.subtitleText = subtitleText;
  }

  public abstract void setHeaderTitle(String headerTitle);

  public abstract void setHeaderSubtitle(String headerSubtitle);

  public abstract void setHeaderNote(String headerNote);
}
