package com.privalio.repository;

import com.privalio.ctkit.sdk.data.RecoveryPartner;
import com.privalio.services.BillingConfigurator;
import com.privalio.kit.core.CTKit;

import f.c.m_2;

public final class RecoveryPartnerRepository {
    /**
     * With billing configured, insurance is checked only if the bike has at least one insurance
     * product. Without billing, partners are fetched with the check off.
     */
    public final m_2<RecoveryPartner> getRecoveryPartner(int bikeId) {
        m_2<RecoveryPartner> partner;
        if (BillingConfigurator.INSTANCE.isConfigured()) {
            partner = CTKit.INSTANCE.getRestCalls().fetchBikeWithId(bikeId).flatMap(bike -> {
                // Uses the bike id as returned by the server, not the argument.
                return new InsuranceService().getInsuranceProducts(bike.getId()).flatMap(list -> {
                        return this.fetchPartners(!list.isEmpty());
                });
            });
        } else {
            partner = this.fetchPartners(false);
        }

        return partner;
    }

    public final m_2<RecoveryPartner> fetchPartners(boolean checkForInsurance) {
        m_2<RecoveryPartner> partner = CTKit.INSTANCE.getRestCalls().fetchPartner(checkForInsurance).map(partners -> {
                // first partner, or null when the list is empty
                return kotlin.x.m_2.h(partners) >= 0 ? partners.get(0) : null;
        });
        return partner;
    }
}
