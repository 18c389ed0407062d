/*
 * Wraps the REST calls for bikes: reading one bike or all bikes, registering a bike, searching
 * bikes that are not yet registered, patching changes and asking support for help. Each method
 * builds its request object and returns the call's stream without caching. Only fetchBikeFeatures
 * changes the answer, by filling in an empty BikeFeatures when the type or its features are
 * missing.
 */
package com.privalio.repository;

import com.privalio.ctkit.sdk.data.ArticleNumberBikeType;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.BikeFeatures;
import com.privalio.ctkit.sdk.data.BikeType;
import com.privalio.ctkit.sdk.data.RegisterBike;
import com.privalio.ctkit.sdk.data.SupportRequest;
import com.privalio.ctkit.sdk.data.UnregisteredBike;
import com.privalio.services.RestService;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

public final class BikeRepository {

    public final Observable<Bike> fetchBike(int bikeId) {
        return RestService.configurator.getCalls().fetchBikeWithId(bikeId);
    }

    public final Observable<List<Bike>> fetchAllBikes2() {
        return RestService.configurator.getCalls().fetchAllBikes();
    }

    /**
     * The features of the bike type that the article number belongs to. A type without features
     * gives a BikeFeatures with every flag null, meaning unknown.
     */
    public final Observable<BikeFeatures> fetchBikeFeatures(String articleNumber) {
        return RestService.configurator.getCalls().fetchBikeTypeArticleNumber(articleNumber)
                .map(BikeRepository::featuresOf);
    }

    /**
     * Example: if the article number has no bike type, or the type has null features, this returns
     * new BikeFeatures() rather than null, so the map step never emits null.
     */
    private static BikeFeatures featuresOf(ArticleNumberBikeType it) {
        BikeType bikeType = it.getBikeType();
        BikeFeatures features = bikeType != null ? bikeType.getFeatures() : null;
        return features != null ? features : new BikeFeatures();
    }

    /**
     * Saves what the app changed on the bike (name, picture, Bluetooth name, notifications).
     */
    public final Observable<Bike> patchBike(Bike bike) {
        // The bike's own id selects the resource, and the whole bike is sent as the body.
        return RestService.configurator.getCalls().patchBike(bike.getId(), bike);
    }

    /**
     * Registers a bike by its activation code; the new bike is named after its bike type.
     */
    public final Observable<Bike> registerBike(String bikeTypeName, String activationCode) {
        // The third RegisterBike argument is the IMEI. It is null here because this bike has no
        // tracker id.
        return RestService.configurator.getCalls().createBike(new RegisterBike(bikeTypeName, activationCode, null));
    }

    /**
     * Same as registerBike, for a bike that is also identified by the IMEI of its tracker.
     */
    public final Observable<Bike> registerBikeWithImei(String bikeTypeName, String imei, String activationCode) {
        return RestService.configurator.getCalls().createBike(new RegisterBike(bikeTypeName, activationCode, imei));
    }

    /**
     * The bikes not yet registered that match the code, such as a frame number.
     */
    public final Observable<List<UnregisteredBike>> searchUnregisteredBikes(String code) {
        return RestService.configurator.getCalls().searchBike(code);
    }

    /**
     * Asks support to activate the bike with this code.
     */
    public final Completable postSupportRequest2(String activationCode) {
        return RestService.configurator.getCalls().postSupportRequest(new SupportRequest(activationCode));
    }
}
