/*
 * A clickable text span that opens the disclaimer screen when tapped and draws itself bold, in the
 * dark colour, without an underline. TheftTermsFragment puts one on each marked term in its
 * agreement text.
 */
package com.privalio.theftcase.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.privalio.disclaimer.fragment.DisclaimerFragment;
import com.privalio.level.LevelUtil;
import com.stella.stella.R;

public final class LinkSpan extends ClickableSpan {
    private final FragmentActivity activity;

    public LinkSpan(final FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View widget) {
        final LevelUtil.Companion companion = LevelUtil.Companion;
        final FragmentActivity activity = this.activity;
        final DisclaimerFragment.Companion companion2 = DisclaimerFragment.companion;
        // Pushes a new DisclaimerFragment into the activity's level_container view, under that
        // fragment's own tag.
        LevelUtil.Companion.navigateToFragment(activity, companion2.newInstance(), companion2.getTag(), null, R.id.level_container);
    }

    @Override
    public void updateDrawState(final TextPaint ds) {
        // Runs on each redraw, so this styling replaces the default ClickableSpan look of an
        // underline and the link colour every time the text is drawn.
        ds.setUnderlineText(false);
        ds.setColor(ContextCompat.getColor(this.activity, R.color.dark));
        ds.setTypeface(ResourcesCompat.getFont(this.activity, R.font.bold));
    }
}
