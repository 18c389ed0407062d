package com.privalio.ctkit.sdk.data.pagination;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * OrderClause class. Used to specify an orderClause. An OrderClause has a fieldname
 * and an order
 */
public final class CTOrderClause {

    /**
     * This key is all lower case, unlike fieldName in CTFilter. Each must match the JSON exactly
     * for Gson to fill the field.
     */
    @SerializedName("fieldname")
    @Expose
    public String fieldName;

    @SerializedName("order")
    @Expose
    public String order;

    public final String getFieldName() {
        return this.fieldName;
    }

    public final String getOrder() {
        return this.order;
    }

    public final void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public final void setOrder(String order) {
        this.order = order;
    }
}
