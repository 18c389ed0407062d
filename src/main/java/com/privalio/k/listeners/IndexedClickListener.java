/*
 * Turns a view click into a call to the owner's onClick2 with the position given at construction,
 * so one owner can tell several listeners apart. ContactRowBinding uses positions 2 and 3.
 */
package com.privalio.k.listeners;

import android.view.View;

import androidx.annotation.NonNull;

public final class IndexedClickListener implements View.OnClickListener {

    final ClickCallback owner;
    final int position;

    public IndexedClickListener(@NonNull ClickCallback owner, int position) {
        this.owner = owner;
        this.position = position;
    }



    @Override
    public void onClick(View view) {
        this.owner.onClick2(this.position, view);
    }

    public interface ClickCallback {
        void onClick2(int position, View view);
    }

}
