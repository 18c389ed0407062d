package com.privalio.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Only the headerBarView view has an id. Title and subtitle reach the layout through their setters, and
 * both accept null.
 */
public abstract class CardTextBinding2 extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView headerBarView;

    protected String mTitle;

    protected String mSubtitle;

    protected CardTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView headerBarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBarView = headerBarView;
    }
    public abstract void setTitle(@androidx.annotation.Nullable String title);

    public abstract void setSubtitle(@androidx.annotation.Nullable String subtitle);

}
