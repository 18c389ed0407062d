package com.privalio.customviews;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class WrapContentLinearLayoutManager extends LinearLayoutManager {
    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void c1(RecyclerView.w recycler, RecyclerView.a0 state) {
        try {
            // An IndexOutOfBoundsException from super.c1 is passed to m.a.a.c and swallowed, so
            // the rest of that pass is skipped instead of crashing.
            super.c1(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            m.a.a.c("meet a IOOBE in RecyclerView");
        }

    }
}
