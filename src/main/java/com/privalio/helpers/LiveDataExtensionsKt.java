/*
 * Adds a one-shot observe: the caller's observer is wrapped in one that removes itself after the
 * first value it receives.
 */
package com.privalio.helpers;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public final class LiveDataExtensionsKt {
    /**
     * Delivers a single value to the observer, then stops observing.
     */
    public static final <T> void observeOnce(LiveData<T> liveData, LifecycleOwner lifecycleOwner, Observer<T> observer) {
        liveData.observe(lifecycleOwner, new Observer<T>() {
            @Override
            public void onChanged(T value) {
                observer.onChanged(value);
                // Here this is the anonymous wrapper, which is the object actually registered, not
                // the caller's observer.
                liveData.removeObserver(this);
            }
        });
    }
}
