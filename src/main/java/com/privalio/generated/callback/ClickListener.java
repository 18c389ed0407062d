/*
 * Lets one ClickCallback serve many views: each listener carries a fixed int, and onClick2 can
 * branch on it.
 */
package com.privalio.generated.callback;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Passes each click to the owning binding with the source id it was built with, so one binding can
 * tell which view fired.
 */
public final class ClickListener implements View.OnClickListener {

    final ClickCallback owner;
    final int sourceId;

    public ClickListener(@NonNull ClickCallback owner, int sourceId) {
        this.owner = owner;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed along too, but the id alone tells which listener fired.
        this.owner.onClick2(this.sourceId, view);
    }

    public interface ClickCallback {
        void onClick2(int sourceId, View view);
    }
}
