/*
 * Immutable snapshot of a paged dealer list: loading flags, current page, loaded dealers, paging
 * metadata, the selected dealer and the last error. Changes are made by building a new instance
 * through copy or copyDefaults rather than by changing fields. equals and hashCode cover all eight
 * fields, so two snapshots with the same contents count as equal.
 */
package com.privalio.state;

import com.privalio.ctkit.sdk.data.Dealer;
import com.privalio.ctkit.sdk.data.pagination.CTMeta;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DealerListState {

    private final boolean loading;
    private final boolean loaded;
    private final boolean allDealersLoaded;
    private final int pageNo;
    /**
     * The list is kept by reference as given, so changes made to it after construction show
     * through this state and its hash code.
     */
    private final ArrayList<Dealer> dealers;
    private final CTMeta meta;
    private final Dealer selectedDealer;
    private final Throwable error;

    public DealerListState(boolean loading, boolean loaded, boolean allDealersLoaded, int pageNo, ArrayList<Dealer> dealers,
                           CTMeta meta, Dealer selectedDealer, Throwable error) {
        this.loading = loading;
        this.loaded = loaded;
        this.allDealersLoaded = allDealersLoaded;
        this.pageNo = pageNo;
        this.dealers = dealers;
        this.meta = meta;
        this.selectedDealer = selectedDealer;
        this.error = error;
    }

    // Each set bit in defaultsMask keeps the current value of the matching field instead of the given one
    public static DealerListState copyDefaults(DealerListState dealerListState, boolean loading, boolean loaded,
                                               boolean allDealersLoaded, int pageNo, ArrayList dealers, CTMeta metaData,
                                               Dealer dealer, Throwable error, int defaultsMask, Object obj) {
        // Bit values are 1 for loading, 2 for loaded, 4 for allDealersLoaded, 8 for pageNo, 16 for
        // dealers, 32 for meta, 64 for selectedDealer and 128 for error. With mask 129 (128 + 1),
        // the result keeps the current loading and error and takes the other six from the
        // arguments; mask 0 uses every argument.
        return dealerListState.copy(
                (defaultsMask & 1) != 0 ? dealerListState.loading : loading,
                (defaultsMask & 2) != 0 ? dealerListState.loaded : loaded,
                (defaultsMask & 4) != 0 ? dealerListState.allDealersLoaded : allDealersLoaded,
                (defaultsMask & 8) != 0 ? dealerListState.pageNo : pageNo,
                (defaultsMask & 16) != 0 ? dealerListState.dealers : dealers,
                (defaultsMask & 32) != 0 ? dealerListState.meta : metaData,
                (defaultsMask & 64) != 0 ? dealerListState.selectedDealer : dealer,
                (defaultsMask & 128) != 0 ? dealerListState.error : error);
    }

    /**
     * Makes a new instance from all eight arguments; nothing is taken from this one.
     */
    public final DealerListState copy(boolean loading, boolean loaded, boolean allDealersLoaded,
                                      int pageNo, ArrayList<Dealer> dealers, CTMeta meta, Dealer selectedDealer,
                                      Throwable error) {
        return new DealerListState(loading, loaded, allDealersLoaded, pageNo, dealers, meta, selectedDealer, error);
    }

    public final boolean getAllDealersLoaded() {
        return allDealersLoaded;
    }

    public final ArrayList<Dealer> getDealers() {
        return dealers;
    }

    public final Throwable getError() {
        return error;
    }

    /**
     * Two states are equal when all eight fields match; the object fields use Intrinsics.areEqual,
     * which treats two nulls as equal and otherwise calls equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DealerListState)) {
            return false;
        }
        DealerListState dealerListState = (DealerListState) obj;
        if (this.loading != dealerListState.loading) {
            return false;
        }
        if (this.loaded != dealerListState.loaded) {
            return false;
        }
        if (this.allDealersLoaded != dealerListState.allDealersLoaded) {
            return false;
        }
        if (this.pageNo != dealerListState.pageNo) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dealers, dealerListState.dealers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.meta, dealerListState.meta)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedDealer, dealerListState.selectedDealer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, dealerListState.error)) {
            return false;
        }
        return true;
    }

    public final boolean getLoaded() {
        return this.loaded;
    }

    public final boolean getLoading() {
        return this.loading;
    }

    public final CTMeta getMeta() {
        return this.meta;
    }

    /**
     * Combines the fields in the same order as equals with the multiplier 31, so equal states hash
     * alike. dealers is hashed directly and must not be null, while meta, selectedDealer and error
     * count as 0 when null. For the factory's starting state, the first four steps give
     * ((0·31+0)·31+0)·31+1 = 1.
     */
    @Override
    public int hashCode() {
        int result = this.loading ? 1 : 0;
        result *= 31;
        result += this.loaded ? 1 : 0;
        result *= 31;
        result += this.allDealersLoaded ? 1 : 0;
        result *= 31;
        result += this.pageNo;
        result *= 31;
        result += this.dealers.hashCode();
        result *= 31;
        result += (this.meta != null) ? this.meta.hashCode() : 0;
        result *= 31;
        result += (this.selectedDealer != null) ? this.selectedDealer.hashCode() : 0;
        result *= 31;
        result += (this.error != null) ? this.error.hashCode() : 0;
        return result;
    }

    public final int getPageNo() {
        return this.pageNo;
    }

    public final Dealer getSelectedDealer() {
        return this.selectedDealer;
    }

    /**
     * The output includes the whole dealers list, so its length grows with the list.
     */
    @Override
    public String toString() {
        return "DealerListState(loading=" + this.loading + ", loaded=" + this.loaded + ", allDealersLoaded=" + this.allDealersLoaded
                + ", pageNo=" + this.pageNo + ", dealers=" + this.dealers + ", meta=" + this.meta + ", selectedDealer="
                + this.selectedDealer + ", error=" + this.error + ")";
    }
}
