/*
 * Declares a dealer info layout's frame, inner linear layout and name text, plus a name string and
 * an UpdateView variable whose abstract setters a subclass implements.
 */
package com.privalio.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.register.view.UpdateView;

public abstract class DealerInfoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final AppCompatTextView nameText;

  protected String mName;

  protected UpdateView mDealerInfo;

  protected DealerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, LinearLayoutCompat linearLayoutCompat, AppCompatTextView nameText) {
    // Passes the local observed field count to ViewDataBinding, then stores the views in final
    // fields that are set once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.linearLayoutCompat = linearLayoutCompat;
    this.nameText = nameText;
  }

  public abstract void setName(@Nullable String name);

  public abstract void setDealerInfo(@Nullable UpdateView dealerInfo);
}
