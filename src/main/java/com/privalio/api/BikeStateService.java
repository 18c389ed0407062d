/*
 * Declares a reactive fetch of one bike state model by integer id.
 */
package com.privalio.api;

import com.privalio.ctkit.sdk.data.CTBikeStateModel;

import io.reactivex.Observable;

public interface BikeStateService {
    Observable<CTBikeStateModel> fetchState(int id);
}
