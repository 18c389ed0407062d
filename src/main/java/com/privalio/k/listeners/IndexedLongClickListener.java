/*
 * Forwards a long click to the owner's onLongClick2 with the stored position. It returns the
 * owner's result, which Android treats as whether the long click was consumed.
 */
package com.privalio.k.listeners;

import android.view.View;

import androidx.annotation.NonNull;

public final class IndexedLongClickListener implements View.OnLongClickListener {

    final LongClickCallback owner;
    final int position;

    public IndexedLongClickListener(@NonNull LongClickCallback owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        return this.owner.onLongClick2(this.position, view);
    }

    public interface LongClickCallback {
        boolean onLongClick2(int position, View view);
    }
}
