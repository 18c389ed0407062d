/*
 * Gives a view an outline shaped as a rectangle with rounded corners over its full bounds, with
 * the radius taken from a dimension resource.
 */
package com.privalio.util.views;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.stella.stella.R;

public class RoundedOutlineProvider extends ViewOutlineProvider {

    private final Context context;

    public RoundedOutlineProvider(Context context) {
        this.context = context;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // The radius is read on each call, and the size comes from the view's width and height at
        // that moment.
        int cornerRadius =  context.getResources().getDimensionPixelSize(R.dimen.cornerRadiusEditText);
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
    }
}
