/*
 * Reads a bike's current state and switches single flags on the server. fetchState reduces the
 * server's list of states to one model. Each setter sends a one-entry map whose key names the flag
 * to change.
 */
package com.privalio.repository;

import com.privalio.api.BikeStateService;
import com.privalio.ctkit.sdk.data.CTBikeStateModel;
import com.privalio.services.RestService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public final class BikeStateRepository implements BikeStateService {

    /**
     * The server answers with a list; its first entry is the current state. An empty list gives a
     * state with nothing reported.
     */
    @Override
    public Observable<CTBikeStateModel> fetchState(int id) {
        return RestService.configurator.getCalls().fetchState(id).map(BikeStateRepository::currentState);
    }

    private static CTBikeStateModel currentState(List<CTBikeStateModel> states) {
        // Example: [] gives a fresh CTBikeStateModel, and [a, b] gives a. Later entries are
        // ignored.
        return states.isEmpty() ? new CTBikeStateModel() : states.get(0);
    }

    /**
     * Emits the states the server stored, keyed as sent.
     */
    public final Observable<HashMap<String, Boolean>> setEcuLocked(int bikeId, boolean locked) {
        return setState(bikeId, "ecu_locked", locked);
    }

    public final Observable<HashMap<String, Boolean>> setPoweredOn(int bikeId, boolean poweredOn) {
        // Sends {"powered_on": poweredOn} and emits the stored states.
        return setState(bikeId, "powered_on", poweredOn);
    }

    private Observable<HashMap<String, Boolean>> setState(int bikeId, String key, boolean value) {
        // A new map is built on every call, so two requests never share a body.
        HashMap<String, Boolean> state = new HashMap<>();
        state.put(key, value);
        return RestService.configurator.getCalls().setState(bikeId, state);
    }
}
