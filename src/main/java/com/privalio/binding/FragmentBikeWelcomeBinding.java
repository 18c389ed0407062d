/*
 * Declares the abstract binding for the fragment_welcome_tour layout. It holds the two text views
 * and the start button, plus a nullable EmptyStateView variable that a concrete subclass stores
 * and binds through setEmptyStateView. Callers get an instance from inflate, which hands this
 * layout id to ViewDataBinding.inflateInternal.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.register.view.EmptyStateView;
import com.stella.stella.R;

/**
 * Binding base for the bike registration welcome screen with its title and start button.
 */
public abstract class FragmentBikeWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatButton startButton;

  @Nullable
  protected EmptyStateView mEmptyStateView;

  /**
   * The views are stored as given and are final, so they stay fixed for the binding's whole life.
   */
  protected FragmentBikeWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView messageText, AppCompatButton startButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.messageText = messageText;
    this.startButton = startButton;
  }

  /**
   * Implementations are expected to store the value in mEmptyStateView; null is allowed.
   */
  public abstract void setEmptyStateView(@Nullable EmptyStateView emptyStateView);

  @NonNull
  public static FragmentBikeWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component, so both
    // paths inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBikeWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_welcome_tour into root and returns the binding
    // for it; with attachToRoot true the view is also added to root.
    return ViewDataBinding.<FragmentBikeWelcomeBinding>inflateInternal(inflater, R.layout.fragment_welcome_tour, root,
        attachToRoot, component);
  }
}
