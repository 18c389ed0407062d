/*
 * Holds the views of a card layout with a title, a subtitle, two buttons and a divider, plus a
 * SelectionListener item model, as a base for a data binding. The constructor only stores the view
 * references it is handed and passes the component, root and local field count up to
 * ViewDataBinding. Subclasses supply setItemModel, the one declared way for the model to enter the
 * binding.
 */
package com.privalio.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.privalio.invite.contract.SelectionListener;

public abstract class CardActionBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView card;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton secondaryButton;
    @androidx.annotation.NonNull
    public final View divider;

    /**
     * Protected so a subclass's setItemModel and its bindings can read it; null until assigned.
     */
    protected SelectionListener mItemModel;

    protected CardActionBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatButton actionButton, androidx.cardview.widget.CardView card, androidx.appcompat.widget.AppCompatTextView titleText, androidx.appcompat.widget.AppCompatTextView subtitleText, androidx.appcompat.widget.AppCompatButton secondaryButton, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.card = card;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.secondaryButton = secondaryButton;
        this.divider = divider;
    }
    public abstract void setItemModel(@androidx.annotation.Nullable SelectionListener itemModel);

}
