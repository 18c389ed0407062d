/*
 * Declares a card with a message text and two buttons. The four view fields are fixed at
 * construction. The loading flag and the dialogState listener are stored state whose setters a
 * concrete subclass implements.
 */
package com.privalio.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.privalio.activity.callbacks.ScreenListener;

public abstract class ButtonCardBinding2 extends ViewDataBinding {

    protected boolean loading;

    protected ScreenListener dialogState;

    public final AppCompatButton positiveButton;

    public final AppCompatButton negativeButton;

    public final CardView cardView;

    public final AppCompatTextView messageText;

    /**
     * Each view is stored as passed with no null check; positiveButton and negativeButton share a
     * type, so swapping them compiles but wires the wrong button.
     */
    protected ButtonCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppCompatButton positiveButton, AppCompatButton negativeButton,
                                 CardView cardView, AppCompatTextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.cardView = cardView;
        this.messageText = messageText;
    }

    public abstract void setLoading(boolean loading);

    public abstract void setDialogState(ScreenListener state);
}
