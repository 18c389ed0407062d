/*
 * Wraps the delete-bike REST call of the shared configurator's call interface.
 */
package com.privalio.network.requests.bike;

import com.privalio.ctkit.sdk.data.ActiveState;
import com.privalio.services.RestService;

import io.reactivex.Observable;

/**
 * Removes a bike from the user's account by setting its active state to 2.
 */
public final class BikeDeleteRequest {

    /**
     * Emits the removed bike's own id once the call succeeds.
     */
    public final Observable<Integer> execute(int bikeId) {
        // The response is discarded and replaced by the given id, so subscribers learn which bike
        // was removed without parsing the answer.
        return RestService.configurator.getCalls().deleteBike(bikeId, new ActiveState(2)).map(it -> bikeId);
    }
}
