/*
 * Declares a card binding with a switch inside a frame layout, plus an InviteView handler that a
 * concrete subclass receives through setHandler.
 */
package com.privalio.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.privalio.invite.view.InviteView;

/**
 * Has no static inflate here. handler stays null until setHandler is called, and no
 * getter exposes it.
 */
public abstract class ToggleCardBinding extends ViewDataBinding {

    protected InviteView handler;

    public final CardView cardView;

    public final FrameLayout containerLayout;

    public final SwitchCompat statusSwitch;

    /**
     * Arguments are stored in order; the three have different types, so a swap fails to compile
     * rather than wiring the wrong view.
     */
    protected ToggleCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                CardView cardView, FrameLayout containerLayout,
                                SwitchCompat statusSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.containerLayout = containerLayout;
        this.statusSwitch = statusSwitch;
    }

    /**
     * Abstract, so how the handler reaches the card or switch is up to the subclass.
     */
    public abstract void setHandler(InviteView handler);
}
