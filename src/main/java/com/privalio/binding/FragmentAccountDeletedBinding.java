/*
 * Abstract binding for the fragment_account_deleted layout. It keeps ten view references: four
 * cards, a close button, the root layout, an icon and three texts. It declares setters for a
 * DeleteReason and a DeleteAccountListener, and a getter for the DeleteReason. The static inflate
 * pair builds the binding from the layout through the data-binding library, and the three-argument
 * form supplies the default binding component.
 */
package com.privalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.privalio.account.callback.DeleteAccountListener;
import com.privalio.account.model.DeleteReason;
import com.google.android.material.card.MaterialCardView;
import com.stella.stella.R;

public abstract class FragmentAccountDeletedBinding extends ViewDataBinding {
  public final MaterialCardView cancelCard;

  public final MaterialCardView confirmCard;

  public final MaterialCardView infoCard;

  public final MaterialCardView iconCard;

  public final AppCompatButton closeButton;

  public final ConstraintLayout rootLayout;

  public final AppCompatImageView iconView;

  public final AppCompatTextView titleText;

  public final AppCompatTextView messageText;

  public final AppCompatTextView footerText;

  protected DeleteReason mAccountModel;

  protected DeleteAccountListener mDeleteModel;

  protected FragmentAccountDeletedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cancelCard, MaterialCardView confirmCard, MaterialCardView infoCard,
      MaterialCardView iconCard, AppCompatButton closeButton, ConstraintLayout rootLayout,
      AppCompatImageView iconView, AppCompatTextView titleText, AppCompatTextView messageText,
      AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelCard = cancelCard;
    this.confirmCard = confirmCard;
    this.infoCard = infoCard;
    this.iconCard = iconCard;
    this.closeButton = closeButton;
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.footerText = footerText;
  }

  public abstract void setAccountModel(DeleteReason accountModel);

  /**
   * Returns mAccountModel as a subclass stored it. The value is null until a subclass assigns it,
   * because this class never writes the field.
   */
  public DeleteReason getAccountModel() {
    return mAccountModel;
  }

  public abstract void setDeleteModel(DeleteAccountListener deleteModel);

  public static FragmentAccountDeletedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() returns whatever component was set as the app default,
    // so callers without a component of their own use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountDeletedBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout by its id and adds it to root when attachToRoot is true.
    // The cast throws ClassCastException if the binding produced for that layout is not a
    // FragmentAccountDeletedBinding.
    return (FragmentAccountDeletedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_deleted, root, attachToRoot, component);
  }
}
