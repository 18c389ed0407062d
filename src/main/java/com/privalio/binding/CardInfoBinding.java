/*
 * Base data binding for a card with a container, a text view, a caption and a divider, driven by a
 * selected flag and a text string. The constructor only stores the views it receives, and the
 * abstract setters setSelected and setText are where subclasses take the two values.
 */
package com.privalio.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CardInfoBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat container;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView textView;
    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView card;
    @androidx.annotation.NonNull
    public final View divider;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView caption;

    /**
     * Java default false until assigned.
     */
    protected boolean mSelected;

    /**
     * Nullable, since setText accepts null.
     */
    protected String mText;

    protected CardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.LinearLayoutCompat container, androidx.appcompat.widget.AppCompatTextView textView, androidx.cardview.widget.CardView card, View divider, androidx.appcompat.widget.AppCompatTextView caption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.textView = textView;
        this.card = card;
        this.divider = divider;
        this.caption = caption;
    }
    public abstract void setSelected(boolean selected);

    public abstract void setText(@androidx.annotation.Nullable String text);

}
