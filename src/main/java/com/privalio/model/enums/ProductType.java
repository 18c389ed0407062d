/*
 * Maps product kinds to numeric ids; Gson reads and writes them as the strings "1" and "2".
 */
package com.privalio.model.enums;

import com.google.gson.annotations.SerializedName;

public enum ProductType {
    @SerializedName("1")
    CONNECTIVITY(1),
    @SerializedName("2")
    INSURANCE(2);

    private final int id;

    ProductType(int id) {
        this.id = id;
    }
}
