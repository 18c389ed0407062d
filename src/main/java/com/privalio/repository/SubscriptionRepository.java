/*
 * Fetches the subscriptions for a bike by its IMEI string, using the subscriptions service's calls
 * rather than the main REST calls.
 */
package com.privalio.repository;

import com.privalio.ctkit.sdk.data.CTNewSubscriptionModel;
import com.privalio.services.SubscriptionsService;

import io.reactivex.Observable;

import java.util.List;

public final class SubscriptionRepository {

    public final Observable<List<CTNewSubscriptionModel>> getSubscriptions(String imei) {
        return SubscriptionsService.configurator.getCalls().getSubscriptionForBike(imei);
    }
}
