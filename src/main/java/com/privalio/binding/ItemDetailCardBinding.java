/*
 * Declares a binding base for a detail card: an icon, five text views, an action button and the
 * CardView, all received in one constructor. It also holds two boxed Boolean state fields. It
 * offers no inflate helper, so an instance comes only from a subclass constructor.
 */
package com.privalio.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDetailCardBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final AppCompatTextView captionText;
    @NonNull
    public final AppCompatTextView hintText;
    @NonNull
    public final CardView cardView;

    /**
     * The state fields are boxed and start null rather than false, so unboxing them before they
     * are assigned throws NullPointerException.
     */
    protected Boolean selected;
    protected Boolean expanded;

    /**
     * The parameters follow the same order as the field declarations, and each is assigned
     * unchanged.
     */
    protected ItemDetailCardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView icon,
                                    AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView valueText,
                                    AppCompatButton actionButton, AppCompatTextView captionText, AppCompatTextView hintText,
                                    CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.actionButton = actionButton;
        this.captionText = captionText;
        this.hintText = hintText;
        this.cardView = cardView;
    }
}
