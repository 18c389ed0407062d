/*
 * Declares a card with two text views, a selected state, a title and a Refreshable listener. The
 * setters are abstract, and the two getters return whatever the stored fields hold.
 */
package com.privalio.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.contract.Refreshable;

public abstract class InfoCardBinding2 extends ViewDataBinding {

    /**
     * A boxed Boolean, so it can be null as well as true or false, and it is null until
     * setSelected runs.
     */
    protected Boolean selected;

    protected String title;

    protected Refreshable listener;

    public final AppCompatTextView primaryText;

    public final AppCompatTextView linkText;

    public final CardView cardView;

    /**
     * primaryText and linkText share a type, so their order decides which text fills which
     * view.
     */
    protected InfoCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                              AppCompatTextView primaryText, AppCompatTextView linkText,
                              CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.linkText = linkText;
        this.cardView = cardView;
    }

    public abstract void setSelected(Boolean selected);

    public abstract void setTitle(String title);

    public abstract void setListener(Refreshable listener);

    /**
     * Returns null until a subclass assigns title.
     */
    public String getTitle() {
        return title;
    }

    /**
     * Returns null until a subclass assigns listener.
     */
    public Refreshable getListener() {
        return listener;
    }
}
