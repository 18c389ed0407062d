/*
 * Declares a reactive fetch of locations for one id between two dates.
 */
package com.privalio.api;

import com.privalio.ctkit.sdk.data.Location;

import io.reactivex.Observable;

import java.util.Date;
import java.util.List;

public interface LocationService {
    Observable<List<Location>> fetchLocations(int id, Date from, Date till);
}
