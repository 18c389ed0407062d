/*
 * Abstract binding for the fragment_select_contact layout. It holds select-all and done buttons, a
 * header, a RecyclerView of contacts, an empty-state text and two included bindings. It declares a
 * select-all flag and an InviteContactsView model. Unlike most bindings here, it also returns that
 * model through getContactModel. Instances come from the inflate pair with this layout id.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.privalio.invite.view.InviteContactsView;
import com.stella.stella.R;

public abstract class FragmentSelectContactBinding extends ViewDataBinding {
  public final AppCompatButton selectAllButton;

  public final LinearLayoutCompat headerLayout;

  public final AppCompatButton doneButton;

  /**
   * Only the RecyclerView itself is held here. Its adapter and layout manager must be set by the
   * code that uses this binding.
   */
  public final RecyclerView contactList;

  public final ConstraintLayout contentLayout;

  public final AppCompatTextView emptyText;

  /**
   * An included LoadingBarBinding rather than a plain view, so its own views sit one level down
   * inside that binding.
   */
  public final LoadingBarBinding emptyIcon;

  public final SubHeaderWithLineBinding searchBar;

  protected InviteContactsView mContactModel;

  /**
   * Starts false by Java default, and only subclass code sets it.
   */
  protected boolean mSelectAll;

  protected FragmentSelectContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton selectAllButton, LinearLayoutCompat headerLayout, AppCompatButton doneButton,
      RecyclerView contactList, ConstraintLayout contentLayout, AppCompatTextView emptyText,
      LoadingBarBinding emptyIcon, SubHeaderWithLineBinding searchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectAllButton = selectAllButton;
    this.headerLayout = headerLayout;
    this.doneButton = doneButton;
    this.contactList = contactList;
    this.contentLayout = contentLayout;
    this.emptyText = emptyText;
    this.emptyIcon = emptyIcon;
    this.searchBar = searchBar;
  }

  public abstract void setSelectAll(boolean selectAll);

  public abstract void setContactModel(InviteContactsView contactModel);

  public static FragmentSelectContactBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectContactBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast to FragmentSelectContactBinding fails with ClassCastException if the binding
    // produced for this layout is of another type.
    return (FragmentSelectContactBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_contact, root, attachToRoot, component);
  }

  /**
   * Returns whatever a subclass last stored, or null before any setContactModel call. Reading it
   * neither triggers nor waits for a rebind.
   */
  public InviteContactsView getContactModel() {
    return mContactModel;
  }
}
