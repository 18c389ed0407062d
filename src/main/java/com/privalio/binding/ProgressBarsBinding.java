/*
 * Base data binding for a LinearLayoutCompat holding six progress views, three CntProgressBar and
 * three ProgressBar, plus one loading flag. The constructor stores each view and sets progressBar
 * to the same object as firstProgress. setActive simply forwards to the abstract setLoading.
 */
package com.privalio.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.privalio.customviews.CntProgressBar;

public abstract class ProgressBarsBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final CntProgressBar firstProgress;

    /**
     * The first step bar under the name the activation screen uses.
     */
    @NonNull
    public final CntProgressBar progressBar;
    @androidx.annotation.NonNull
    public final CntProgressBar secondProgress;
    @androidx.annotation.NonNull
    public final ProgressBar thirdProgress;
    @androidx.annotation.NonNull
    public final CntProgressBar fourthProgress;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat progressContainer;
    @androidx.annotation.NonNull
    public final ProgressBar fifthProgress;
    @androidx.annotation.NonNull
    public final ProgressBar sixthProgress;

    /**
     * Java default false until assigned.
     */
    protected boolean mLoading;

    protected ProgressBarsBinding(Object _bindingComponent, View _root, int _localFieldCount, CntProgressBar firstProgress, CntProgressBar secondProgress, ProgressBar thirdProgress, CntProgressBar fourthProgress, androidx.appcompat.widget.LinearLayoutCompat progressContainer, ProgressBar fifthProgress, ProgressBar sixthProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstProgress = firstProgress;
        // progressBar is not a separate view: both fields hold the one firstProgress object, so a
        // change made through either name shows on the same bar.
        this.progressBar = firstProgress;
        this.secondProgress = secondProgress;
        this.thirdProgress = thirdProgress;
        this.fourthProgress = fourthProgress;
        this.progressContainer = progressContainer;
        this.fifthProgress = fifthProgress;
        this.sixthProgress = sixthProgress;
    }
    public abstract void setLoading(boolean loading);

    /**
     * The same as setLoading, under the name the registration steps use.
     */
    public void setActive(boolean active) {
        setLoading(active);
    }

}
