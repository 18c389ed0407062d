/*
 * Base data binding for a card with an icon, a label and a ConstraintLayout container, carrying an
 * InviteView handler and a title string. The constructor only keeps the four view references;
 * subclasses implement setHandler and setTitle, and both accept null.
 */
package com.privalio.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.privalio.invite.view.InviteView;

public abstract class InfoCardBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon;
    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView card;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView label;

    /**
     * Stored by setHandler.
     */
    protected InviteView mHandler;

    /**
     * Null until assigned; setTitle is declared to accept null, so bound code has to tolerate a
     * missing title.
     */
    protected String mTitle;

    protected InfoCardBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView icon, androidx.cardview.widget.CardView card, androidx.constraintlayout.widget.ConstraintLayout container, androidx.appcompat.widget.AppCompatTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.card = card;
        this.container = container;
        this.label = label;
    }
    public abstract void setHandler(@androidx.annotation.Nullable InviteView item);

    public abstract void setTitle(@androidx.annotation.Nullable String title);

}
