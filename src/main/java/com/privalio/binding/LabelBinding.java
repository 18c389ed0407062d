/*
 * Declares a binding with one text view, plus title and subtitle strings that a concrete subclass
 * receives through abstract setters.
 */
package com.privalio.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding extends ViewDataBinding {

    protected String title;

    protected String subtitle;

    public final TextView textView;

    /**
     * textView is stored as passed, with no null check.
     */
    protected LabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public abstract void setSubtitle(String subtitle);

    public abstract void setTitle(String title);
}
