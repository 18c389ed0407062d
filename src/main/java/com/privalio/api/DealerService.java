/*
 * Declares a paged dealer fetch that returns an envelope around a dealer list, plus a static
 * helper that fills in defaulted arguments before delegating to it.
 */
package com.privalio.api;

import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.ctkit.sdk.data.pagination.Envelope;

import io.reactivex.Observable;

import java.util.List;

public interface DealerService  {
    Observable<Envelope<List<Dealer>>> fetchDealers(int page, int pageSize);

    public static final class DefaultImpls {
        // Default arguments: page 1 and page size 150 when the mask bit is set
        public static Observable fetchDealers(
                DealerService _this, int page, int pageSize, int mask, Object o) {
            // A non-null final argument is rejected, so the helper only serves direct calls.
            if(o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchAllPaginated");
            }
            // Bit 0 of mask marks page as defaulted and bit 1 page size; mask 3 turns any call
            // into fetchDealers(1, 150).
            if((mask & 1) != 0) {
                page = 1;
            }

            if((mask & 2) != 0) {
                pageSize = 150;
            }

            return _this.fetchDealers(page,pageSize);
        }
    }
}
