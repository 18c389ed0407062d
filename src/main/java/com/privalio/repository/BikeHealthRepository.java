/*
 * Defines the contract for reading a bike's health checks, so callers can depend on it instead of
 * the REST-backed class.
 */
package com.privalio.repository;

import com.privalio.ctkit.sdk.data.CTBikeHealthModel;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * Reads the health checks the server keeps for one bike.
 */
public interface BikeHealthRepository {
    Observable<ArrayList<CTBikeHealthModel>> fetchBikeHealthItems(int bikeId);
}
