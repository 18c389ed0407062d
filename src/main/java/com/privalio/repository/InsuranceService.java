/*
 * Builds bike-insurance requests on the REST and billing configurators. Claiming a bike only
 * reaches the server for owners. Product types are fetched for a bike, and the insurance lookup
 * narrows them to active insurance entries.
 */
package com.privalio.repository;

import com.privalio.services.BillingService;
import com.privalio.services.RestService;
import com.privalio.model.enums.ProductType;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.CTProductTypeModel;
import com.privalio.ctkit.sdk.data.ClaimBikeId;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InsuranceService {
    public static final class Companion {
        private Companion() {
        }
    }

    public static final Companion Companion = new Companion();

    /**
     * Intrinsics.areEqual compares null-safely, so a null active flag counts as inactive rather
     * than throwing on unboxing.
     */
    private static final boolean isActiveInsurance(CTProductTypeModel it) {
        return it.getProductType() == ProductType.INSURANCE
                && Intrinsics.areEqual(it.getActive(), true);
    }

    public final Completable claimBike(Bike bike) {
        // only the owner claims the bike; others complete right away
        if (!bike.isOwner()) return Completable.complete();
        ClaimBikeId inp = new ClaimBikeId();
        inp.setBikeId(bike.getId());
        // The request body carries only the bike id, wrapped in a ClaimBikeId.
        return RestService.configurator.getCalls().claim(inp);
    }

    public final Observable<List<CTProductTypeModel>> fetchProductTypes(int bikeId) {
        // The same configurator supplies both the calls and the provider argument, so the two
        // always come from one billing setup.
        BillingService.BillingConfigurator configurator = BillingService.configurator;
        return configurator.getCalls().getProductType(configurator.getProvider(), bikeId)
                .map(InsuranceService::asList);
    }

    private final Observable<List<CTProductTypeModel>> fetchInsuranceProducts(int bikeId) {
        // flatMapIterable emits each product type on its own so the filter can test it. toList
        // then gathers the survivors into a single list once the upstream completes. If nothing
        // matches, the result is an empty list, not an error.
        return fetchProductTypes(bikeId).flatMapIterable(InsuranceService::asIterable)
                .filter(InsuranceService::isActiveInsurance)
                .toList().toObservable();
    }

    public final Observable<List<CTProductTypeModel>> getInsuranceProducts(int bikeId) {
        return fetchInsuranceProducts(bikeId);
    }

    private static final Iterable<CTProductTypeModel> asIterable(List<CTProductTypeModel> it) { return it; }
    private static final List<CTProductTypeModel> asList(List<CTProductTypeModel> it) { return it; }
}
