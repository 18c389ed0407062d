/*
 * Runs a stepped fill animation on a progress bar. Each call raises progress by 20, capped at 100,
 * then schedules the next call on a timer whose result is delivered through the view's post, so
 * progress changes on the UI thread. Pending timers live in one CompositeDisposable that reset and
 * detaching clear, which ends the chain.
 */
package com.privalio.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CntProgressBar extends ProgressBar {
    private final CompositeDisposable disposables;

    public CntProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.disposables = new CompositeDisposable();
    }

    // Advances the progress in steps of 20 on a timer and runs then once the bar is full.
    public final void animateProgress(Function0<Unit> then) {
        if(this.getProgress() < 100) {
            int progress = this.getProgress() + 20;
            if(progress > 100) {
                progress = 100;
            }

            this.setProgress(progress);
            // The delay in milliseconds is the new progress divided by 10, so starting from 0 the
            // steps wait 2, 4, 6, 8 and 10 ms; the callback recurses until progress reaches 100,
            // then runs then.
            disposables.add(Observable.timer(progress / 10, TimeUnit.MILLISECONDS).observeOn(Schedulers.from(this::post)).subscribe(it -> animateProgress(then)));
        } else if(then != null) {
            then.invoke();
        }

    }

    public static void animateProgress$default(CntProgressBar bar, Function0 then, int mask, Object marker) {
        // When bit 1 of mask is set, then becomes null, so the bar fills with no follow-up action;
        // marker is not read.
        if((mask & 1) != 0) {
            then = null;
        }

        bar.animateProgress(then);
    }

    /**
     * Drops the pending steps and empties the bar.
     */
    public final void reset() {
        disposables.clear();
        setProgress(0);
    }

    @Override
    protected void onDetachedFromWindow() {
        this.disposables.clear();
        super.onDetachedFromWindow();
    }
}
