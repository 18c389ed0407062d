package com.privalio.repository;

import com.privalio.ctkit.sdk.data.CTNewSubscriptionModel;
import com.privalio.services.SubscriptionsConfigurator;

import f.c.m_2;

import java.util.List;

public final class SubscriptionRepository {

    /**
     * Subscriptions come from SubscriptionsConfigurator, not CTKit, and are keyed by IMEI.
     */
    public final m_2<List<CTNewSubscriptionModel>> getSubscriptions(String imei) {
        return SubscriptionsConfigurator.INSTANCE.getCalls().getSubscriptionForBike(imei);
    }
}
