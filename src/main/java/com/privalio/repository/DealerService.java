/*
 * Implements the dealer API by forwarding each call to RestService's configured calls: a paginated
 * dealer list, one dealer by id, and linking or unlinking a bike and a dealer through the same
 * setDealer call.
 */
package com.privalio.repository;

import com.privalio.services.RestService;
import com.privalio.ctkit.sdk.data.Bike;
import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.ctkit.sdk.data.LinkDealerBody;
import com.privalio.ctkit.sdk.data.pagination.Envelope;

import io.reactivex.Observable;

import java.util.List;

public final class DealerService implements com.privalio.api.DealerService {

    @Override
    public Observable<Envelope<List<Dealer>>> fetchDealers(int page, int pageSize) {
        // Converts a 1-based page number into an offset. For example, page 3 with pageSize 20
        // gives offset 40, and page 1 gives offset 0.
        return RestService.configurator.getCalls().fetchAllDealersPaginated((page - 1) * pageSize, pageSize);
    }

    public Observable<Dealer> fetchDealerById(int dealerId) {
        return RestService.configurator.getCalls().fetchDealerWithId(dealerId);
    }

    public Observable<Bike> linkBikeToDealer(int dealerId, int bikeId) {
        return RestService.configurator.getCalls().setDealer(new LinkDealerBody(Integer.valueOf(dealerId)), bikeId);
    }

    public Observable<Bike> unlinkBikeFromDealer(int bikeId) {
        // Kotlin default-arguments constructor: body without a dealer id
        return RestService.configurator.getCalls().setDealer(new LinkDealerBody(), bikeId);
    }
}
