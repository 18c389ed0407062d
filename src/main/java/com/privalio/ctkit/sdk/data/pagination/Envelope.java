package com.privalio.ctkit.sdk.data.pagination;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope class used for pagination.
 * Holds the data, meta, filters and order clauses of a paginated response.
 *
 * The type of the data varies, because of that it is generic.
 */
public final class Envelope<T> {
    /**
     * T is erased at runtime, so Gson needs the full parameterized type (for example a TypeToken)
     * to build data. With a raw Envelope it falls back to its default maps and lists.
     */
    @SerializedName("data")
    @Expose
    public T data;

    @SerializedName("meta")
    @Expose
    public CTMeta meta;

    /**
     * Filters are read from and written to exactly the key named here.
     */
    @SerializedName("filters")
    @Expose
    public List<CTFilter> filters;

    @SerializedName("order_clauses")
    @Expose
    public List<CTOrderClause> orderClauses;

    public final T getData() {
        return this.data;
    }

    public final List<CTFilter> getFilters() {
        return this.filters;
    }

    public final CTMeta getMeta() {
        return this.meta;
    }

    public final List<CTOrderClause> getOrderClauses() {
        return this.orderClauses;
    }

    public final void setData(T data) {
        this.data = data;
    }

    public final void setFilters(List<CTFilter> filters) {
        this.filters = filters;
    }

    public final void setMeta(CTMeta meta) {
        this.meta = meta;
    }

    public final void setOrderClauses(List<CTOrderClause> orderClauses) {
        this.orderClauses = orderClauses;
    }
}
