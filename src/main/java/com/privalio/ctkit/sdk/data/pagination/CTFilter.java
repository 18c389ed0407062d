/*
 * Holds one filter of a paginated request or response as four plain strings, which Gson maps to
 * JSON keys through the serialized name on each field. The public fields and the getters and
 * setters read and write the same values, and nothing here checks, converts or defaults what is
 * stored.
 */
package com.privalio.ctkit.sdk.data.pagination;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Filter class. Used to specify a filter. A filter has a field name, a type, an operator
 * and its filter value
 */
public final class CTFilter {

    @SerializedName("fieldName")
    @Expose
    public String fieldName;

    @SerializedName("operator")
    @Expose
    public String filterOperator;

    /**
     * The JSON keys mix styles: this one is filter_value while the field name key is fieldName, so
     * each must match the payload exactly or Gson leaves the field null.
     */
    @SerializedName("filter_value")
    @Expose
    public String filterValue;

    @SerializedName("type")
    @Expose
    public String type;

    public final String getFieldName() {
        return this.fieldName;
    }

    public final String getFilterOperator() {
        return this.filterOperator;
    }

    public final String getFilterValue() {
        return this.filterValue;
    }

    public final String getType() {
        return this.type;
    }

    public final void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public final void setFilterOperator(String filterOperator) {
        this.filterOperator = filterOperator;
    }

    public final void setFilterValue(String filterValue) {
        this.filterValue = filterValue;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
