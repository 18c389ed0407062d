/*
 * Finds the recovery partner for a bike. The partner request asks for an insurance check only when
 * billing is configured and the bike has insurance products.
 */
package com.privalio.repository;

import com.privalio.ctkit.sdk.data.RecoveryPartner;
import com.privalio.services.BillingService;
import com.privalio.services.RestService;

import io.reactivex.Observable;

public final class RecoveryPartnerRepository {
    public final Observable<RecoveryPartner> getRecoveryPartner(int bikeId) {
        Observable<RecoveryPartner> partner;
        // With billing configured, the bike is fetched first and its returned id, not the
        // argument, queries the insurance products; a non-empty list turns the insurance check on.
        // Without billing, no bike fetch happens and the check is off.
        if (BillingService.configurator.isConfigured()) {
            partner = RestService.configurator.getCalls().fetchBikeWithId(bikeId).flatMap(bike -> {
                return new InsuranceService().getInsuranceProducts(bike.getId()).flatMap(list -> {
                        return this.fetchPartners(!list.isEmpty());
                });
            });
        } else {
            partner = this.fetchPartners(false);
        }

        return partner;
    }

    public final Observable<RecoveryPartner> fetchPartners(boolean checkForInsurance) {
        // The first partner; an empty list completes without one, as RxJava carries no null.
        Observable<RecoveryPartner> partner = RestService.configurator.getCalls().fetchPartner(checkForInsurance)
                .filter(partners -> !partners.isEmpty())
                .map(partners -> partners.get(0));
        return partner;
    }
}
