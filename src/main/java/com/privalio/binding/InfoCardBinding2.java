package com.privalio.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.privalio.bike.contract.Refreshable;

/**
 * Has no static inflate here. selected is a Boolean, so it has three states: null before any set,
 * then true or false.
 */
public abstract class InfoCardBinding2 extends ViewDataBinding {

    protected Boolean selected;

    protected String title;

    protected Refreshable itemModel;

    public final AppCompatTextView primaryText;

    public final AppCompatTextView secondaryText;

    public final CardView cardView;

    /**
     * primaryText and secondaryText share a type, so their order decides which text fills which
     * view.
     */
    protected InfoCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                              AppCompatTextView primaryText, AppCompatTextView secondaryText,
                              CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.cardView = cardView;
    }

    public abstract void setSelected(Boolean selected);

    public abstract void setTitle(String title);

    public abstract void setItemModel(Refreshable model);
}
