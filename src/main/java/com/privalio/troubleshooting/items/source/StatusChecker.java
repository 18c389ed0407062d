package com.privalio.troubleshooting.items.source;

import android.content.Context;

import io.reactivex.Observable;

/**
 * Reports whether something is available for the given Context, wrapped in an Observable.
 */
public interface StatusChecker {
    Observable<Boolean> checkAvailable(Context context);
}
