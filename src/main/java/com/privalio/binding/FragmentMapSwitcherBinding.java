/*
 * Binds the fragment_map_switcher layout: a floating add button, a card and a RecyclerView. No
 * binding variables are declared, so the binding only hands out these views.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stella.stella.R;

public abstract class FragmentMapSwitcherBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton addButton;
  @NonNull
  public final androidx.cardview.widget.CardView card;
  @NonNull
  public final RecyclerView recyclerView;
  /**
   * All three parameter types differ, so passing the views in the wrong order fails to compile
   * rather than binding the wrong view.
   */
  protected FragmentMapSwitcherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.floatingactionbutton.FloatingActionButton addButton,
      androidx.cardview.widget.CardView card, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.card = card;
    this.recyclerView = recyclerView;
  }
  @NonNull
  public static FragmentMapSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shortcut for the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentMapSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the returned root is not yet in root's hierarchy and the caller
    // adds it.
    return inflateInternal(inflater, R.layout.fragment_map_switcher, root, attachToRoot, component);
  }
}
