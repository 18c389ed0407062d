/*
 * Click listener that sends each click, with the position fixed when it was built, to one shared
 * Listener, so a single handler can serve many views and tell them apart.
 */
package com.privalio.k.listeners;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Passes each click to the listener with a fixed position, so one listener can tell which view
 * fired.
 */
public final class ClickCallback implements View.OnClickListener {

    final Listener listener;
    final int position;

    public ClickCallback(@NonNull Listener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is the one captured at construction, so it does not change if the view is
        // later reused for other data.
        this.listener.onClick2(this.position, view);
    }

    public interface Listener {
        void onClick2(int position, View view);
    }
}
