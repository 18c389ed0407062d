/*
 * Implements BikeHealthRepository by passing the bike id straight to the configured REST call and
 * returning its list unchanged.
 */
package com.privalio.repository;

import com.privalio.ctkit.sdk.data.CTBikeHealthModel;
import com.privalio.services.RestService;

import io.reactivex.Observable;

import java.util.ArrayList;

public final class BikeHealthRepositoryImpl implements BikeHealthRepository {

    @Override
    public Observable<ArrayList<CTBikeHealthModel>> fetchBikeHealthItems(int bikeId) {
        return RestService.configurator.getCalls().fetchBikeHealthItems(bikeId);
    }
}
