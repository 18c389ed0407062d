/*
 * Names bike search outcomes: none, one, many, a wrong bike, or still none found.
 */
package com.privalio.bikeregister.model;

public enum BikeSearchResult {
    NoBike,
    OneBikeFound,
    ManyBikes,
    WrongBike,
    StillNoBikesFound
}
