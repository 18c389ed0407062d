/*
 * Reports to one optional listener whenever a scroll leaves the WebView within bottomThreshold
 * pixels of the end of its content. The check runs in onScrollChanged before the base class
 * handles the scroll, and it fires on every qualifying scroll event, not once per arrival at the
 * bottom.
 */
package com.privalio.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

/**
 * Dynamic scrollview component, contains methods to listen for scroll state and trigger an event (callback)
 */
public final class CustomWebView extends WebView {
    private OnBottomReachedListener bottomReachedListener;
    private int bottomThreshold;

    public final OnBottomReachedListener getMOnBottomReachedListener() {
        return this.bottomReachedListener;
    }

    public CustomWebView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public CustomWebView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The remaining distance is scroll range minus the viewport's bottom edge: for range 2000,
        // height 800 and t 1200 it is 0, which is at or below a threshold of 0, so the listener
        // fires.
        if(this.bottomReachedListener != null && this.computeVerticalScrollRange() - (this.getHeight() + t) <= this.bottomThreshold) {
            OnBottomReachedListener listener = this.bottomReachedListener;
            if(listener != null) {
                listener.onBottomReached(this);
            }
        }

        super.onScrollChanged(l, t, oldl, oldt);
    }

    public final void setMOnBottomReachedListener(OnBottomReachedListener listener) {
        this.bottomReachedListener = listener;
    }

    public interface OnBottomReachedListener {
        void onBottomReached(View view);
    }
}
