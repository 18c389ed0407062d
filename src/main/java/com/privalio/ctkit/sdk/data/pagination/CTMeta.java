/*
 * Gson fills the three public fields straight from a list response by their JSON names; the
 * getters and setters only read and write those same fields.
 */
package com.privalio.ctkit.sdk.data.pagination;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Meta class. Describes one page of a paginated response: the total number of records on the
 * server, the page size and the offset of the first record.
 */
public final class CTMeta {

    /**
     * Example: totalRecords 45, limit 20 and offset 40 describe the third page, which holds the
     * last five records.
     */
    @SerializedName("total_records")
    @Expose
    public int totalRecords;

    @SerializedName("limit")
    @Expose
    public int limit;

    @SerializedName("offset")
    @Expose
    public int offset;

    public final int getTotalRecords() {
        return this.totalRecords;
    }

    public final int getLimit() {
        return this.limit;
    }

    public final int getOffset() {
        return this.offset;
    }

    public final void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public final void setLimit(int limit) {
        this.limit = limit;
    }

    public final void setOffset(int offset) {
        this.offset = offset;
    }
}
