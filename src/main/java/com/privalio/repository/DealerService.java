package com.privalio.repository;

import com.privalio.services.RestService;
import com.privalio.core.services.api.DealerApi;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.ctkit.sdk.data.LinkDealerBody;
import com.privalio.ctkit.sdk.data.pagination.Envelope;

import f.c.m_2;

import java.util.List;

public final class DealerService implements DealerApi {

    @Override
    public m_2<Envelope<List<Dealer>>> fetchDealers(int page, int pageSize) {
        // Pages are 1-based and turned into an offset. Page 3 with pageSize 20 asks from offset
        // 40, and page 1 asks from 0.
        return RestService.INSTANCE.getCalls().fetchAllDealersPaginated((page - 1) * pageSize, pageSize);
    }

    public m_2<Dealer> fetchDealerById(int dealerId) {
        return RestService.INSTANCE.getCalls().fetchDealerWithId(dealerId);
    }

    public m_2<Bike> linkBikeToDealer(int dealerId, int bikeId) {
        return RestService.INSTANCE.getCalls().setDealer(new LinkDealerBody(Integer.valueOf(dealerId)), bikeId);
    }

    /**
     * Uses the same setDealer call as linking, only with no dealer id in the body.
     */
    public m_2<Bike> unlinkBikeFromDealer(int bikeId) {
        // Kotlin default-arguments constructor: body without a dealer id
        return RestService.INSTANCE.getCalls().setDealer(new LinkDealerBody(null, 1, null), bikeId);
    }
}
